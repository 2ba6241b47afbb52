/*
 * Shows the end-of-quiz screen. It reads the "status" and "quiz" extras from the launching intent,
 * then plays a win or lose sound with matching text and animation. It wires five buttons that lead
 * back to the quiz, to settings, to the main menu or to the store listing. Each navigation button
 * starts the next screen and then finishes this one, so it does not stay on the back stack. Once
 * the views are set up, the ad SDK is initialized and a banner is placed at the bottom.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.selneren.logoquiz.common.Common;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

public class GameOverActivity extends AppCompatActivity {

    /**
     * Used only by the play button's listener; the other handlers build their own local intents.
     */
    private Intent intent;
    private ImageView imageViewBack, imageViewMenu, imageViewRestart, imageViewPlay, imageViewRateApp;
    private LottieAnimationView gameOverView;
    private TextView textViewGameOver;
    private String status;
    private String quiz;

    LinearLayout banner_ad;

    /**
     * Ad identifiers and test flag are read from resources in initiate, and LoadBannerAd depends
     * on them, so initiate must run first, as onCreate does.
     */
    String GameID;
    String BannerID;
    String InterID;
    Boolean TestMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_over);

        // Android 11 and later hide the status bar through the insets controller; older releases
        // fall back to the fullscreen window flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowInsetsController insetsController = getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.hide(WindowInsets.Type.statusBars());
            }
        } else {
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }

        initiate();

        LoadBannerAd();
    }

    public void initiate() {
        GameID = getResources().getString(R.string.game_id);
        BannerID = getResources().getString(R.string.bannar_ad_id);
        InterID = getResources().getString(R.string.interstitial_ad_id);
        TestMode = getResources().getBoolean(R.bool.test_mode);

        status = getIntent().getStringExtra("status");
        quiz = getIntent().getStringExtra("quiz");

        imageViewBack = findViewById(R.id.imageViewBack);
        imageViewMenu = findViewById(R.id.imageViewMenu);
        imageViewRestart = findViewById(R.id.imageViewRestart);
        imageViewPlay = findViewById(R.id.imageViewPlay);
        imageViewRateApp = findViewById(R.id.imageViewRateApp);
        gameOverView = findViewById(R.id.gameOverView);
        textViewGameOver = findViewById(R.id.textViewGameOver);

        // Only "passed" and "failed" change the display; any other status value leaves the
        // layout's default text and animation and plays no sound.
        switch (status) {
            case "passed":
                Common.GameWinSound(getApplicationContext());
                textViewGameOver.setText(R.string.game_win_text);
                gameOverView.setAnimation(R.raw.happy_face);
                break;
            case "failed":
                Common.GameLoseSound(getApplicationContext());
                textViewGameOver.setText(R.string.game_over_text);
                gameOverView.setAnimation(R.raw.sad_face);
                break;
        }

        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.ButtonClickSound(getApplicationContext());
                backToParent(view);
            }
        });

        imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.ButtonClickSound(getApplicationContext());
                Intent intent = new Intent(getApplicationContext(), SettingsActivity.class);
                startActivity(intent);
                finish();
            }
        });

        // Restart behaves exactly like back: both reopen MainActivity with the current quiz.
        imageViewRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.ButtonClickSound(getApplicationContext());
                backToParent(view);
            }
        });

        imageViewPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.ButtonClickSound(getApplicationContext());
                intent = new Intent(view.getContext(), MainMenuActivity.class);
                startActivity(intent);
                finish();
            }
        });

        imageViewRateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Common.ButtonClickSound(getApplicationContext());
                rateApp();
            }
        });
    }

    // Opens the Play Store app first, falling back to the web store page
    public void rateApp() {
        try {
            Intent rateIntent = rateIntentForUrl("market://details");
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = rateIntentForUrl("https://play.google.com/store/apps/details");
            startActivity(rateIntent);
        }
    }

    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        intent.addFlags(flags);
        return intent;
    }

    /**
     * Passes the quiz extra received on entry back to MainActivity, then finishes so pressing back
     * there does not return to this screen.
     */
    public void backToParent(View view) {
        Intent intent = new Intent(view.getContext(), MainActivity.class);
        intent.putExtra("quiz",quiz);
        startActivity(intent);
        finish();
    }

    /**
     * Initializes the SDK on each call, then requests a 320 by 50 banner and adds its view to the
     * layout right after the load request, without waiting for the ad to arrive.
     */
    public void LoadBannerAd() {

        // Find the LinearLayout where you want to place the ad
        banner_ad = findViewById(R.id.banner_ad);

        // Initialize the SDK
        UnityAds.initialize(this, GameID, TestMode);

        // Create a new banner view object.
        BannerView bottomBanner =
                new BannerView(this, BannerID, new UnityBannerSize(320, 50));

        // Load a banner ad.
        bottomBanner.load();

        banner_ad.addView(bottomBanner);
    }
}
