// Stand-in for an ad SDK callback type (obfuscated name) that MraidMethods hands to the expand task.
package androidx.privacysandbox.ads.adservices.java.internal

class a_2
