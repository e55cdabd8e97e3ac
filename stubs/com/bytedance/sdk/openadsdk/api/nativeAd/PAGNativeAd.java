// Stand-in for the Pangle SDK's native ad (vendor repository, not served here).
package com.bytedance.sdk.openadsdk.api.nativeAd;

public interface PAGNativeAd {
}
