/*
 * The callback the presenter uses to deliver a successful device search. The loading and error
 * callbacks come from BaseView.
 */
package com.norvovel.android.tuba40.allActivity.yuyang.mvp;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.yuyang.bean.YuyangDevice;

import java.util.List;

public interface ChooseSeedlingsDeviceView extends BaseView {

    void searchYuyangSuc(List<YuyangDevice> yuyangDevices);
}
