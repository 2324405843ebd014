package com.norvovel.android.tuba40.allActivity.machineForecast;

import android.os.Bundle;

/**
 * 预约下单: the booking screen opened from a forecast row of MachineForecastFragment. That row
 * passes the forecast's own id as "id" (with "dateType"); the booking requests take the forecast
 * id as "oid", so it is handed on under that key and the booking runs as in
 * MachineForecastOrderNewActivity.
 */
public class MachineForecastOrderActivity extends MachineForecastOrderNewActivity {

    @Override
    public void initView() {
        Bundle bundle = getIntent().getExtras();
        // An "oid" that is already present is kept, so a start that passes both keys uses "oid"
        // and ignores "id".
        if (bundle != null && bundle.getString("oid") == null) {
            // If "id" is also missing, "oid" is put in as null.
            getIntent().putExtra("oid", bundle.getString("id"));
        }
        super.initView();
    }
}
