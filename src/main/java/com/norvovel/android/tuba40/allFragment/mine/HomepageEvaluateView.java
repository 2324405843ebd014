/*
 * Success callback for the evaluation presenter; loading and errors go through BaseView.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allFragment.mine.bean.MyObtainEvalsBean;

public interface HomepageEvaluateView extends BaseView{

    void getEvaluateListSuccess(MyObtainEvalsBean bean);
}
