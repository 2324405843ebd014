/*
 * Stand-in for com.amap.api.maps.MapsInitializer of the AMap 3D map SDK. The served jar
 * (com.amap.api:3dmap:8.0.0) lacks updatePrivacyShow/updatePrivacyAgree (added in 8.1.0, not
 * served) and carries native libraries that cannot load under Robolectric. Records the user's
 * privacy choices as the app reports them.
 */
package com.amap.api.maps;

import android.content.Context;

public final class MapsInitializer {

    private static volatile boolean privacyContains;
    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;

    private MapsInitializer() {
    }

    /** Whether the app's privacy policy names AMap (isContains) and was shown to the user (isShow). */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContains = isContains;
        privacyShown = isShow;
    }

    /** Whether the user agreed to the privacy policy. */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
