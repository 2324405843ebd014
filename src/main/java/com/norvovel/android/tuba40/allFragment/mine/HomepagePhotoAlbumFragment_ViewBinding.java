/*
 * Finds the photo-album ListView and a LinearLayout in the given root view and stores both in the
 * fragment. Clicks on that layout go to the fragment's onClick. Unbind drops both references and
 * the listener.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvovel.android.tuba40.R;

/**
 * Binds the views of HomepagePhotoAlbumFragment and routes its clicks to the handler.
 */
public class HomepagePhotoAlbumFragment_ViewBinding implements Unbinder {
    private HomepagePhotoAlbumFragment target;

    /**
     * Kept so unbind can take the listener off the same view after the fragment's field is
     * cleared.
     */
    private View view_homepage_photo_album_sczp;

    public HomepagePhotoAlbumFragment_ViewBinding(final HomepagePhotoAlbumFragment target, View source) {
        this.target = target;

        View view;
        target.homepage_photo_album_list = Utils.findRequiredViewAsType(source, R.id.homepage_photo_album_list, "field 'homepage_photo_album_list'", ListView.class);
        // One lookup serves both the field and the click; the description string only names them
        // in the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.homepage_photo_album_sczp, "field 'homepagePhotoAlbumSczp' and method 'onClick'");
        target.homepagePhotoAlbumSczp = Utils.castView(view, R.id.homepage_photo_album_sczp, "field 'homepagePhotoAlbumSczp'", LinearLayout.class);
        view_homepage_photo_album_sczp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener holds the fragment through the final target, which is why unbind
                // removes it.
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomepagePhotoAlbumFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.homepage_photo_album_list = null;
        target.homepagePhotoAlbumSczp = null;

        view_homepage_photo_album_sczp.setOnClickListener(null);
        view_homepage_photo_album_sczp = null;
    }
}
