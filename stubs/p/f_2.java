// Stand-in for the ad SDK's obfuscated ad type.
package p;

public enum f_2 { Interstitial }
