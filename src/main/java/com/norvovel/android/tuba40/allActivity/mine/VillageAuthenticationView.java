/*
 * Callbacks the village authentication presenter drives: one for a successful apply or reapply,
 * one delivering the saved application for refilling.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.mine.bean.EviAuditoBean;

public interface VillageAuthenticationView extends BaseView {
    /**
     * 兔巴村认证成功
     */
    void villageAuthenticationSuc();

    /**
     * 审核回显查询【重新申请使用】
     * @param bean
     */
    void applyDetailByIdSuc(EviAuditoBean bean);
}
