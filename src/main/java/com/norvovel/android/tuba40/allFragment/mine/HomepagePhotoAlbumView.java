/*
 * Success callbacks, one per presenter request; the loading and error display calls come from
 * BaseView.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import com.torvelio.base.bases.BaseView;
import com.norvovel.android.tuba40.allFragment.mine.bean.QueryAlbumsBean;

public interface HomepagePhotoAlbumView extends BaseView {
    void upPhotoSuccess(String bean);

    void getPhotoSuccess(QueryAlbumsBean bean);

    void deleteAlbumSuccess(String bean);
}
