// Stand-in for the ad SDK's obfuscated public-IP query: IPv6 and IPv4 results.
package com.velvovik.internal.services;

public class l {
    public String k_3;
    public String j;
}
