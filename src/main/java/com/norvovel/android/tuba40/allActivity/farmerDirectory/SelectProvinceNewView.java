/*
 * Callbacks through which the presenter hands fetched area data back to the selection screen.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.AreaBean;

public interface SelectProvinceNewView extends BaseView{
     void getlocalAreasSuccess(AreaBean bean);
     void getChildAreasSuccess(AreaBean bean);
}
