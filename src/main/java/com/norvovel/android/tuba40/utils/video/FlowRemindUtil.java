/*
 * Persists one boolean under the key FLOW_REMIND via SPUtilX: show() sets it, reset() clears it,
 * getStatus() reads it, defaulting to false.
 */
package com.norvovel.android.tuba40.utils.video;

import com.torvelio.base.utils.SPUtilX;

public class FlowRemindUtil {

    private FlowRemindUtil() {
    }

    public static void reset() {
        SPUtilX.put("FLOW_REMIND", false);
    }

    public static void show() {
        SPUtilX.put("FLOW_REMIND", true);
    }

    public static boolean getStatus() {
        return (boolean) SPUtilX.get("FLOW_REMIND", false);
    }
}
