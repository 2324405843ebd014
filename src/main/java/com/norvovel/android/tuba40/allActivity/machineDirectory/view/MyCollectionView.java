/*
 * Callbacks for a collection list view: the fetched MyCollectionBean plus the String results of
 * adding or cancelling a collection entry.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory.view;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.MyCollectionBean;

public interface MyCollectionView extends BaseView {
    void getMyCollectionSuc(MyCollectionBean bean);
    void addCollectSuc(String string);
    void cancelCollectSuc(String string);
}
