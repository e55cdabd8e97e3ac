// Stand-in for the ad SDK's obfuscated lifecycle proxy: resume flag and time.
package com.velvovik.internal.services;

public class c {
    public boolean c_3;
    public long b;
}
