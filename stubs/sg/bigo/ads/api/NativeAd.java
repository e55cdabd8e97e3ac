// Stand-in for the Bigo Ads SDK's native ad (com.bigossp:bigo-ads is not served here).
package sg.bigo.ads.api;

public interface NativeAd {
    String getTitle();
    String getDescription();
    String getCallToAction();
    String getWarning();
    String getAdvertiser();
    CreativeType getCreativeType();
    boolean hasIcon();

    enum CreativeType { VIDEO }
}
