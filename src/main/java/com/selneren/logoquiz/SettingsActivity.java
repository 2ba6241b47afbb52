/*
 * Runs the settings screen: onCreate hides the status bar, initiate reads the ad settings from
 * resources and wires the close, mail, sound and more-apps buttons, and LoadBannerAd starts Unity
 * Ads and fills the banner container. Each button first plays the click sound through Common. The
 * sound button reads and writes the preference that Common stores, so its icon matches the value
 * the rest of the app reads.
 */
package com.selneren.logoquiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.selneren.logoquiz.common.Common;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class SettingsActivity extends AppCompatActivity {

    private ImageView imageViewClose, imageViewMail, imageViewSound, imageViewApps;

    LinearLayout banner_ad;
    String GameID, BannerID, InterID;
    /**
     * This is a boxed value that is unboxed when passed to UnityAds.initialize, so initiate must
     * set it before LoadBannerAd runs.
     */
    Boolean TestMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        //hiding default titlebars
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            //for API 30 or higher
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            // getInsetsController may return null, and then the status bar is left as it is.
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        }else {
            //for API lower than 30
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // initiate must come first, because LoadBannerAd reads GameID, BannerID and TestMode,
        // which initiate loads from resources.
        initiate();
        LoadBannerAd();
    }

    /**
     * Reads the ad ids and the test flag, finds the four buttons, sets the sound icon from the
     * stored preference and attaches one click listener to each button.
     */
    public void initiate() {
        GameID = getResources().getString(R.string.game_id);
        BannerID = getResources().getString(R.string.bannar_ad_id);
        InterID = getResources().getString(R.string.interstitial_ad_id);
        TestMode = getResources().getBoolean(R.bool.test_mode);

        imageViewClose = findViewById(R.id.imageViewClose);
        imageViewMail = findViewById(R.id.imageViewMail);
        imageViewSound = findViewById(R.id.imageViewSound);
        imageViewApps = findViewById(R.id.imageViewApps);

        // The starting icon follows the stored sound preference as the click handler below does:
        // unmute_button while sound is on, mute_button while it is off.
        if (Common.GetUserSoundPreference(getApplicationContext())) {
            imageViewSound.setImageResource(R.drawable.unmute_button);
        } else {
            imageViewSound.setImageResource(R.drawable.mute_button);
        }

        // Button click listeners
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.ButtonClickSound(getApplicationContext());
                // finish ends only this activity, so the one beneath it on the back stack shows
                // again.
                finish();
            }
        });
        imageViewMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.ButtonClickSound(getApplicationContext());
                contactAction();
            }
        });
        imageViewSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.ButtonClickSound(getApplicationContext());
                // Flips the stored value: whatever is read now, the opposite is saved and its icon
                // shown. For example, sound on leads to mute_button and false being stored.
                if (Common.GetUserSoundPreference(getApplicationContext())) {
                    imageViewSound.setImageResource(R.drawable.mute_button);
                    Common.SetUserSoundPreference(getApplicationContext(), false);
                } else {
                    imageViewSound.setImageResource(R.drawable.unmute_button);
                    Common.SetUserSoundPreference(getApplicationContext(), true);
                }
            }
        });
        imageViewApps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.ButtonClickSound(getApplicationContext());
                // The market: link opens the store app. If no app on the device handles that
                // scheme, ActivityNotFoundException is thrown and the same publisher search opens
                // as a web page instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:ExampleStudio")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=pub:ExampleStudio&c=apps")));
                }
            }
        });
    }

    /**
     * Opens an email app addressed to support with a prefilled subject, then closes settings.
     */
    public void contactAction() {
        // ACTION_SENDTO with a mailto URI is matched only by apps that handle email, so the
        // chooser lists email clients.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "support@mail.example", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, "Subject: ");
        startActivity(Intent.createChooser(intent, "Choose an Email client :"));
        // Settings ends as soon as the chooser starts, so leaving the email app leads back to the
        // screen below settings.
        finish();
    }

    //    ----------------------Unity banner ads Implementation-------------------
    public void LoadBannerAd() {
        //        Create Unity banner and load it into the banner layout
        banner_ad = findViewById(R.id.banner_ad);

        // The SDK is initialized with the game id and test flag before the banner is created.
        UnityAds.initialize(this, GameID, TestMode);
        // Builds a 320 by 50 banner for BannerID, asks it to load and places it in the banner_ad
        // layout.
        final BannerView bottomBanner = new BannerView(this, BannerID, new UnityBannerSize(320, 50));
        bottomBanner.load();
        banner_ad.addView(bottomBanner);
    }
}
