/*
 * Callback through which the factory search result reaches the screen.
 */
package com.norvovel.android.tuba40.allActivity.grainDrying;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.DryingFactoryBean;

import java.util.List;

public interface GrainFactoryView extends BaseView {

	void searchDrying(List<DryingFactoryBean> bean);
}
