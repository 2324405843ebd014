/*
 * Result callbacks for the album screen, matching FarmerAlbumManageModel's calls: the fetched
 * album bean, then string replies to delete and add.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.FmerAlbumBean;

public interface FarmerAlbumManageView extends BaseView{
    void getPhotoSuccess(FmerAlbumBean result);
    void deleteAlbumSuccess(String s);
    void addPhotoSuccess(String s);
}
