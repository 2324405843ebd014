/*
 * Holds alert settings as four public strings: moisture and temperature thresholds, an activate
 * flag and an id. DryingRecordModel both sends and receives it, and its toString feeds the
 * presenter's debug log.
 */
package com.norvovel.android.tuba40.allActivity.grainDryingNew.bean;

public class DryingMachAlertConfig {

    public String moistureValue	;//string	水份预警值	optional
    public String activate	;//string	开启预警	optional
    public String id	;
    public String temperatureValue	;//string	温度预警值	optional

    @Override
    public String toString() {
        return "DryingMachAlertConfig{" +
                "moistureValue='" + moistureValue + '\'' +
                ", activate='" + activate + '\'' +
                ", id='" + id + '\'' +
                ", temperatureValue='" + temperatureValue + '\'' +
                '}';
    }
}
