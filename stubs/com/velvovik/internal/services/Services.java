// Stand-in for the ad SDK's service registry (CAS, renamed): the context service and the debug flag.
package com.velvovik.internal.services;

public final class Services {
    public static Object contextService;
    public static boolean isDebug;
}
