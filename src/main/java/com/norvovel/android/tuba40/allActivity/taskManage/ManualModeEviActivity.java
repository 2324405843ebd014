package com.norvovel.android.tuba40.allActivity.taskManage;

import android.os.Bundle;

import com.norvovel.android.tuba40.R;

/**
 * 手动模式取证：the plot is measured by hand. After start, each tap on the add-point button adds
 * the latest GPS fix as a corner of the plot; pausing, partly finishing and finishing, the map
 * capture and the upload of the record are those of the automatic screen.
 */
public class ManualModeEviActivity extends ActualBlockDiagramAutoActivity2 {

    /**
     * Extras of the plot to measure: its id, order id and work type.
     */
    public static Bundle getBundle(String bidId, String oid, int workType) {
        // These extras are meant for the intent that starts this screen. A key renamed here alone
        // no longer reaches the screen.
        Bundle bundle = new Bundle();
        bundle.putString("bid_id", bidId);
        bundle.putString("oid", oid);
        bundle.putInt("work_type", workType);
        return bundle;
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_manual_mode_evi;
    }

    @Override
    boolean autoCollect() {
        return false;
    }
}
