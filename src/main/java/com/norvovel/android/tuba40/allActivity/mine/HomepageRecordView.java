/*
 * The contract the presenter uses to deliver fetched record rows to the screen, in addition to the
 * BaseView methods.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allFragment.mine.bean.ReputationBaseBean;

import java.util.List;

public interface HomepageRecordView extends BaseView {

    /**
     * 记录详情数据
     * @param mransactionBean
     */
    void getDetailRecordDataSuccess(List<ReputationBaseBean> mransactionBean);
}
