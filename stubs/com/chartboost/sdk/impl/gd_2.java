// Stand-in for an obfuscated Chartboost SDK class.
package com.chartboost.sdk.impl;

public class gd_2 {
    public static void a(gd_2 target) {
    }
}
