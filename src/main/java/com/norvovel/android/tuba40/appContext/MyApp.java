package com.norvovel.android.tuba40.appContext;

import com.baidu.mapapi.BMapManager;
import com.kongzue.dialogx.DialogX;
import com.tencent.mmkv.MMKV;
import com.torvelio.base.bases.BaseApplication;
import com.torvelio.base.manager.PrivacyManager;
import com.norvovel.android.tuba40.sdk.SdkManager;

/**
 * The application. getAppContext() (inherited from BaseApplication) is the context that code
 * without an activity at hand uses.
 */
public class MyApp extends BaseApplication {

    /**
     * The running application, set in onCreate.
     */
    public static MyApp INSTANCE;

    /**
     * What the next WeChat callback belongs to: "Login", "Account" (binding) or "Share". Set just
     * before the WeChat SDK is called, read by the WeChat entry activity.
     */
    public static String WexinTag = "";

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code run during the SDK start below can already reach INSTANCE.
        INSTANCE = this;
        // PrivacyManager keeps the agreement in MMKV, so MMKV must be ready before it is asked.
        MMKV.initialize(this);
        DialogX.init(this);
        // The SDKs collect device data, so they start here only after the user has agreed to the
        // privacy terms; on the first run WelcomeActivity starts them once the user agrees.
        if (PrivacyManager.hasPrivacyAgreed()) {
            SdkManager.initSdk(this);
        }
    }

    /**
     * Whether SdkManager.initSdk has already run in this process (the map SDK then holds the
     * application context).
     */
    public boolean checkSdkReady() {
        // Reads the map SDK's own state rather than a flag, so it also reports true when
        // WelcomeActivity started the SDKs.
        return BMapManager.getContext() != null;
    }
}
