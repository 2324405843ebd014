/*
 * Persists two one-time flags in the default MMKV store: privacy agreement and whether the
 * home-page permission dialog was shown. Each is written only as true and reads false until
 * written.
 */
package com.torvelio.base.manager;

import com.tencent.mmkv.MMKV;

/**
 * @Description:apponCreat 处理首次运行，app用户协议manager
 */
public class PrivacyManager {

    private static final String KEY_PRIVACY_AGREE_STATE = "agreement_state";

    private static final String KEY_SHOW_HOMEPAGE_PERMISSION_DIALOG = "home_page_permission_dialog";

    public static void onPrivacyAgreed() {
        MMKV.defaultMMKV().encode(KEY_PRIVACY_AGREE_STATE, true);
    }

    public static boolean hasPrivacyAgreed() {
        return MMKV.defaultMMKV().decodeBool(KEY_PRIVACY_AGREE_STATE, false);
    }

    public static void onHomePagePermissionDialogShowed() {
        MMKV.defaultMMKV().encode(KEY_SHOW_HOMEPAGE_PERMISSION_DIALOG, true);
    }

    public static boolean hasHomePagePermissionDialogShowed() {
        return MMKV.defaultMMKV().decodeBool(KEY_SHOW_HOMEPAGE_PERMISSION_DIALOG, false);
    }

    /**
     * Wipes every key in the default MMKV instance, not only these two flags.
     */
    public static void clearAll() {
        MMKV.defaultMMKV().clearAll();
    }

}
