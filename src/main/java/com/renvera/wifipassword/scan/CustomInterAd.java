/*
 * Shows a full-screen custom interstitial ad. onCreate inflates the layout, checks that each
 * required child view exists, wraps them in a binding and sets it as the content. It then fills
 * the image, title and description from the AdConfig.values map and loads the image with Glide. It
 * also starts an eight-second AdCloseTimer, which onDestroy cancels.
 */
package com.renvera.wifipassword.scan;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import adcallback.AdLoadCallback;

import base.BaseActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.internal.ads.CustomInterAdBinding;
import com.google.android.material.datepicker.l_2;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import adtimer.AdCloseTimer;

import adconfig.AdConfig;

public class CustomInterAd extends BaseActivity {

    /**
     * Assigned only after every required view has been found, so it stays null if onCreate throws.
     */
    public CustomInterAdBinding adBinding;

    /**
     * The switch below has only a default branch, so this value always routes into it.
     */
    public static final int DEFAULT_STATE = 0;

    /**
     * Stays null unless onCreate reaches the timer start, which is why onDestroy checks for null.
     */
    private AdCloseTimer countDownTimer;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, so the root is not attached until setContentView. A root that
        // is not a ConstraintLayout would fail the cast further down with ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.activity_custom_inter_ad, null, false);
        switch (DEFAULT_STATE) {
            default:
                // missingId tracks the id of the view being looked up, for the error below
                int missingId = R.id.ad_Close_bg;
                ImageView adCloseBg = ViewBindings.findChildViewById(view, R.id.ad_Close_bg);
                if (adCloseBg != null) {
                    missingId = R.id.ad_close_timer;
                    TextView adCloseTimer = ViewBindings.findChildViewById(view, R.id.ad_close_timer);
                    if (adCloseTimer != null) {
                        missingId = R.id.ad_description;
                        TextView adDescription = ViewBindings.findChildViewById(view, R.id.ad_description);
                        if (adDescription != null) {
                            missingId = R.id.ad_img;
                            ImageView adImg = ViewBindings.findChildViewById(view, R.id.ad_img);
                            if (adImg != null) {
                                missingId = R.id.ad_title;
                                TextView adTitle = ViewBindings.findChildViewById(view, R.id.ad_title);
                                if (adTitle != null) {
                                    missingId = R.id.custom_inter_bg_img;
                                    ImageView customInterBgImg = ViewBindings.findChildViewById(view, R.id.custom_inter_bg_img);
                                    if (customInterBgImg != null) {
                                        missingId = R.id.install_button;
                                        AppCompatButton installButton = ViewBindings.findChildViewById(view, R.id.install_button);
                                        if (installButton != null) {
                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                            // The root layout is passed both as the binding's root
                                            // and again as a later view argument.
                                            adBinding = new CustomInterAdBinding(constraintLayout, adCloseBg, adCloseTimer, adDescription, adImg, adTitle, customInterBgImg, installButton, constraintLayout, 8);
                                            setContentView(constraintLayout);
                                            // Registers an AdLoadCallback tied to this activity
                                            // before any ad content is filled in.
                                            adManagerHolder.get().addCallback(new AdLoadCallback(1, CustomInterAd.this, true));

                                            RequestManager requestManager = Glide.getRetriever(this).get(CustomInterAd.this);
                                            HashMap<String, String> values = AdConfig.values;
                                            String imageUrl = values.get("AD_IMG_PERSONAL_INTER");
                                            // If the config has no AD_IMG_PERSONAL_INTER entry,
                                            // get returns null and this throws before any Glide
                                            // request is made.
                                            Objects.requireNonNull(imageUrl);
                                            // The request builder is assembled from the manager's
                                            // own glide instance and context, then loads the URL
                                            // into the bound image view.
                                            new RequestBuilder<Drawable>(requestManager.glide, requestManager, Drawable.class, requestManager.context).load(imageUrl).into(adBinding.image);
                                            // The title and description keys are required in the
                                            // same way, so a missing one throws after the image
                                            // request has already been queued.
                                            adBinding.title.setText(Objects.requireNonNull(values.get("AD_TITLE_PERSONAL_INTER")));
                                            adBinding.description.setText(Objects.requireNonNull(values.get("AD_DESCRIPTION_PERSONAL_INTER")));

                                            // Eight seconds converts to 8000 milliseconds.
                                            long timerInMilliSeconds = TimeUnit.SECONDS.toMillis(8);
                                            countDownTimer = new AdCloseTimer(CustomInterAd.this, timerInMilliSeconds);
                                            countDownTimer.start();

                                            // The install button's click handler is an l_2 built
                                            // with 4 and this activity.
                                            adBinding.installButton.setOnClickListener(new l_2(4, this));
                                            // Returning here skips the missing-view error path
                                            // below.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup above returned null; missingId still holds the id of that
                // first missing view, so the message names it.
                String name = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(name));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where onCreate threw before the timer was created.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
