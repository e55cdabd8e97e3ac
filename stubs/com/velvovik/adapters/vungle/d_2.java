// Stand-in for the ad SDK's obfuscated Vungle native agent: the loaded ad, its size and content.
package com.velvovik.adapters.vungle;

import android.view.View;

public class d_2 {
    public Ad v;
    public View u;
    public e_2 w;
    public int size;

    public interface Ad {
        String getAdTitle();
        String getAdBodyText();
        String getAdCallToActionText();
        String getAdSponsoredText();
        String getAppIcon();
        Double getAdStarRating();
    }
}
