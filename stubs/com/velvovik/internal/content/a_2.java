// Stand-in for an obfuscated class of the ad SDK: its pending task.
package com.velvovik.internal.content;

public class a_2 {
    public Object f;
}
