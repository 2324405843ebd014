/*
 * Callbacks through which the presenter hands back the results of the address, land-info and
 * track-upload requests. Loading and error display come from BaseView.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.SceneForensicsBean;
import com.norvovel.android.tuba40.allFragment.taskManage.bean.YangAddrsBean;

import java.util.List;

public interface SelectForensicsAddressView extends BaseView {

    void queryBidAllAddressSuc(List<YangAddrsBean> data);// 根据标的id查询全部地址

    /**
     * Screens that never request land info may leave this empty.
     */
    void queryAddressAllLandInfoSuc(SceneForensicsBean data);// 根据标的id和取证地址id查询该地址的全部地块信息

    void addTrackImgSuc();// 添加轨迹坐标和图片
}
