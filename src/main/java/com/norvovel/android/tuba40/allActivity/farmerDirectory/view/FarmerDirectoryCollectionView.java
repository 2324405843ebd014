/*
 * Callback contract for a collection screen, through which the results of adding, loading and
 * cancelling collections are delivered.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory.view;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allFragment.farmerDirectory.bean.FarmerDirectoryBean;

public interface FarmerDirectoryCollectionView extends BaseView {
    void addCollectSuc(String s);

    void getMyCollectionSuc(FarmerDirectoryBean bean);

    void cancelCollectSuc(String s);
}
