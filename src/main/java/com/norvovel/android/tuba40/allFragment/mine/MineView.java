package com.norvovel.android.tuba40.allFragment.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.EviAuditoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.ShareInfoBean;

/**
 * Callbacks of the "mine" tab.
 */
public interface MineView extends BaseView {

    /**
     * Fresh member details of the logged-in user.
     */
    void getUserInfoSuccess(LoginBean data);

    /**
     * The user's village approver application.
     */
    void applyDetailByMidSuc(EviAuditoBean data);

    /**
     * The approver application could not be read (none exists, or the request failed).
     */
    void applyDetailByMidError();

    /**
     * The user's service station application.
     */
    void detailByMidSuccess(ServiceSiteBean data);

    /**
     * The station lookup failed; "记录没有找到" means the user has not applied yet.
     */
    void detailByMidErrorTip(String msg);

    /**
     * What the app share shows: page address, title and description.
     */
    void getShareInfoSuccess(ShareInfoBean data);
}
