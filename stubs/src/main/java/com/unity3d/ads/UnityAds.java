package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Unity Ads SDK, an ad service that is not rebuilt here: it shows no ad, it only
 * keeps what the app asked of it. Only the members the app calls.
 */
public class UnityAds {

    private static boolean initialized;
    /** The interstitial placements last asked to load and to show. */
    public static String loadedPlacement, shownPlacement;

    public static void initialize(Context context, String gameId, boolean testMode) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void load(String placementId) {
        loadedPlacement = placementId;
    }

    public static void show(Activity activity, String placementId) {
        shownPlacement = placementId;
    }
}
