// Stand-in for the ad SDK's mediation manager (obfuscated name). No ad network is reached here, so it
// never finishes start-up and loads nothing: isInterstitialReady() is false unless a test sets the
// public field interstitialReady; a ready interstitial is "shown" once (onShown, then onClosed).
package com.velvovik.internal.impl;

import adconfig.AdLoadListener;
import adconfig.CasInitListener;
import ads.AdCallback;
import ads.AdInfo;
import android.app.Activity;
import com.velvovik.internal.services.n_2;
import common.MediationManager;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class h implements MediationManager {
    /** Start-up finished. */
    public boolean h;
    /** Listeners waiting for the end of start-up. */
    public final Waiting j = new Waiting();
    public boolean interstitialReady;
    private final String id;
    private final List<AdLoadListener> loadEvents = new ArrayList<>();

    public h(f_2 builder) {
        id = builder.c;
        if (builder.b != null) j.j(builder.b);
        // registered under its id, so a later build with the same id reuses this manager
        n_2.v.put(id, new WeakReference<>(this));
    }

    /** Ad types this manager serves (a_2.kt asks before it shows one). */
    public final Set<p.f_2> enabledTypes = EnumSet.noneOf(p.f_2.class);

    public boolean u(p.f_2 type) {
        return enabledTypes.contains(type);
    }

    public void b(int delayMillis, Activity activity, Object listener) {
    }

    /** The start-up error; null when there was none. */
    public String d() {
        return null;
    }

    @Override
    public String getManagerId() {
        return id;
    }

    @Override
    public List<AdLoadListener> adLoadEvents() {
        return loadEvents;
    }

    @Override
    public boolean isInterstitialReady() {
        return interstitialReady;
    }

    @Override
    public void showInterstitial(Activity activity, AdCallback callback) {
        if (!interstitialReady) {
            if (callback != null) callback.onShowFailed("No ad loaded");
            return;
        }
        interstitialReady = false;
        if (callback != null) {
            callback.onShown(new AdInfo("DSPExchange"));
            callback.onClosed();
        }
    }

    public static final class Waiting {
        private final List<CasInitListener> listeners = new ArrayList<>();

        public void j(CasInitListener listener) {
            listeners.add(listener);
        }
    }
}
