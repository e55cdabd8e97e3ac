// Stand-in for an obfuscated Chartboost SDK class.
package com.chartboost.sdk.impl;

public class o9_2 {
    public static void a(o9_2 target) {
    }
}
