package com.norvovel.android.tuba40.allActivity.mine.view;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastApplyInfoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastBaseInfoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastDeviceInfoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastLivePreviewBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastLiveTimeUsingBean;

import java.util.List;

/**
 * Callbacks of LiveBroadcastPresenter. The live broadcast screens each show only some of these
 * results, so every callback has an empty default body and an implementer overrides the ones it
 * uses.
 */
public interface LiveBroadcastView extends BaseView {

    /**
     * 用户的直播基本信息（剩余直播时长等）
     */
    default void baseInfoSucc(LiveBroadcastBaseInfoBean bean) {

    }

    /**
     * 4G设备列表
     */
    default void device4gGetListSucc(List<LiveBroadcastDeviceInfoBean> beans) {

    }

    /**
     * 申请查看设备直播
     */
    default void device4gApplySucc(String result) {

    }

    /**
     * 申请记录（我的申请和待我处理的申请）
     */
    default void device4gApplyListSucc(LiveBroadcastApplyInfoBean bean) {

    }

    /**
     * 处理别人的申请
     */
    default void device4gApplyDealSucc(String result) {

    }

    /**
     * 上报直播使用的时长
     */
    default void device4gtimeUsingSucc(LiveBroadcastLiveTimeUsingBean bean) {

    }

    /**
     * 直播预览地址
     */
    default void livePreviewSucc(LiveBroadcastLivePreviewBean bean) {

    }
}
