/*
 * Lets the user pick up to nine photos, add a caption and upload them to their album together with
 * an address from a location lookup. Location starts in onCreate and fills addr from the first
 * fix. A "duophoto" string on the event bus requests camera and storage permission, a grant opens
 * the photo picker, and onActivityResult copies the picked paths into urls. Tapping upload
 * compresses each path on a worker thread into a list made for that tap. A MyHandler message on
 * the main thread then passes user id, caption, address and files to the presenter, and success
 * posts an album-changed event and closes the screen.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.photopick.PhotoPicker;
import com.torvelio.base.photopick.widget.MultiPickResultView;
import com.torvelio.base.utils.CompressHelper;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.LogUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.mine.HomepagePhotoAlbumPresenter;
import com.norvovel.android.tuba40.allFragment.mine.HomepagePhotoAlbumView;
import com.norvovel.android.tuba40.allFragment.mine.bean.QueryAlbumsBean;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.utils.LocationUtil;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上传相册
 */

public class HomepageSendPhotoActivity extends BaseActivity<HomepagePhotoAlbumPresenter> implements FcPermissionsCallbacks, HomepagePhotoAlbumView {

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.homepage_send_photo_img)
    MultiPickResultView homepage_send_photo_img;
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.send_photo_expln)
    EditText sendPhotoExpln;
    /**
     * Created empty in initView; the only change made to it here is the removal on an
     * "updatephoto" event.
     */
    private ArrayList<String> updateUrls;
    /**
     * Local file paths of the current picker selection, replaced in full on each picker result;
     * upload only runs when this holds at least one path, and the compression thread reads it.
     */
    private List<String> urls;
    /**
     * Cleared on each picker result, while each upload builds its own file list in upPhoto
     * instead.
     */
    private List<File> mFile;
    /**
     * Created in onCreate, stopped after its first successful fix and destroyed in onDestroy.
     */
    private LocationUtil mLocationUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is what lets onEventMainThread receive the string actions; it is paired
        // with unregister in onDestroy.
        EventBus.getDefault().register(this);
        //获取定位信息
        mLocationUtil = new LocationUtil(mContext, new LocationUtil.OnLocationListener() {
            @Override
            public void onSuccess(TBLocation tbLocation) {
                LogUtil.eSuper(JsonUtil.toJSONString(tbLocation));
                // Stopping here means addr keeps the first fix only, and later moves do not change
                // the shown address.
                mLocationUtil.stopLocation();
                // Joins province, city, district, street and number, then the location description
                // in parentheses; by Java string concatenation a null part shows as the text
                // "null".
                addr = tbLocation.getProvince() + tbLocation.getCity() + tbLocation.getDistrict() + tbLocation.getStreet() + tbLocation.getStreetNumber() + "(" + tbLocation.getLocationDescribe() + ")";
                addressText.setText(addr);
            }

            @Override
            public void onError() {
                // On failure the label keeps the locating text and addr is left as it was, so an
                // upload before any fix sends an empty address.
                addressText.setText("定位中...");
            }
        });
        //开始定位
        mLocationUtil.startLocation();
        addressText.setText("定位中...");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (myHandler != null) {
            myHandler.removeCallbacksAndMessages(null);
        }
        if (mLocationUtil != null) {
            mLocationUtil.destroy();
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new HomepagePhotoAlbumPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_homepage_send_photo;
    }

    @Override
    public void initView() {
        updateUrls = new ArrayList<>();
        urls = new ArrayList<>();
        mFile = new ArrayList<>();
        setTitle();
        tv_title.setText("传照片");
        iv_left.setVisibility(View.GONE);
        tv_left.setVisibility(View.VISIBLE);
        tv_left.setText("取消");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("上传");
        // Nine matches the photo count given to the picker in onPermissionsGranted.
        homepage_send_photo_img.init(HomepageSendPhotoActivity.this, 1, null);
        homepage_send_photo_img.setMaxCount(9);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onEventMainThread(String action) {
        // The action must be non-null, since equals is called on it.
        if (action.equals("duophoto")) {
            this.requestPermission();
        } else if (action.equals("updatephoto")) {
            // An entry is removed only when the list holds exactly one; with two or more entries
            // it is left unchanged.
            if (updateUrls.size() > 0) {
                if (updateUrls.size() == 1) {
                    updateUrls.remove(0);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns early and leaves urls and the shown selection unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // PhotoPicker.REQUEST_CODE is handled by the picker result view; the picked paths replace
            // urls in full.
            case PhotoPicker.REQUEST_CODE:
                // The view takes the result first, so the getPhotos call below reads the selection
                // the view now shows.
                homepage_send_photo_img.onActivityResult(requestCode, resultCode, data);
                urls.clear();
                mFile.clear();
                urls.addAll(homepage_send_photo_img.getPhotos());
                break;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this as the callbacks target, which is how onPermissionsGranted and
        // onPermissionsDenied below are reached.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 权限请求
     */
    private void requestPermission() {
        // Camera and external storage read are requested together under request code 1.
        FcPermissions.requestPermissions(
                this,
                getString(R.string.receive_fc),
                1,
                new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE});
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        // The picker's result comes back through onActivityResult under PhotoPicker.REQUEST_CODE.
        PhotoPicker.builder()
                .setPhotoCount(9)
                .setShowCamera(true)
                .setShowGif(false)
                .start(this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this,
                getString(R.string.prompt_we_need_ps),
                R.string.setting,
                R.string.cancle,
                list);
    }

    @OnClick({R.id.tv_left, R.id.tv_right, R.id.address_text})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                // The exit animation is started right after finish so it applies to this screen
                // closing.
                fininshActivityAnim();
                break;
            case R.id.tv_right:
                Log.e("上传***********", "********");
                // Upload needs at least one picked path; otherwise only a toast is shown.
                if (urls != null && urls.size() > 0) {
                    upPhoto();
                } else {
                    showShortToast("请至少选择一张图片上传");
                }
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    /**
     * Holds the handler of the latest upload so onDestroy can drop its queued messages.
     */
    private MyHandler myHandler;

    @Override
    public void upPhotoSuccess(String msg) {
        showShortToast("上传相册成功");
        // Tells other screens through the event bus that the album changed; type code UP_PHOTO is what
        // they listen for.
        EventBus.getDefault().post(new LoginEventBean(LoginEventBean.UP_PHOTO));
        // The event is posted before finishing, so listeners hear of the new photos while this
        // screen closes.
        finish();
    }

    // 上传数据
    private void upPhoto() {
        // Compression runs on a worker thread. It appends to a new list for this tap, the same
        // list object this tap's handler holds, and message 1 is only sent after every file has been added.
        final List<File> files = new ArrayList<>();
        // User id, caption and address are read at tap time; an empty caption or address is sent
        // as an empty string.
        final MyHandler handler = new MyHandler(this, UserLoginBiz.getInstance(this).readUserInfo().getId(),
                StringUtils.isEmpty(sendPhotoExpln.getText().toString()) ? "" : sendPhotoExpln.getText().toString(),
                StringUtils.isEmpty(addr) ? "" : addr,
                files);
        myHandler = handler;
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                if (urls.size() > 0) {
                    for (int i = 0; i < urls.size(); i++) {
                        // Paths are compressed one by one in order, so three picks give files 0 to
                        // 2 in the same order as urls.
                        File file = CompressHelper.getDefault(HomepageSendPhotoActivity.this).compressToFile(new File(urls.get(i)));
                        files.add(file);
                    }
                }
                // Message 1 is sent even when urls is empty, after the loop has finished.
                handler.sendEmptyMessage(1);
            }
        });
        // Message 0 is queued before the thread starts, so the main looper always handles it, and
        // shows the compression dialog, ahead of message 1.
        myHandler.sendEmptyMessage(0);
        t.start();
    }

    /**
     * Set only by the location success callback; null until the first fix arrives.
     */
    private String addr;

    /**
     * Static with a weak reference to the activity, so a message still queued does not keep a
     * closed activity in memory.
     */
    private static class MyHandler extends Handler {
        private WeakReference<HomepageSendPhotoActivity> activityRef;
        private String mid;
        private String expln;
        private String addr;
        /**
         * The same list the worker thread fills; it is only read when message 1 arrives.
         */
        private List<File> files;

        private MyHandler(HomepageSendPhotoActivity activity, String mid, String expln, String addr, List<File> files) {
            activityRef = new WeakReference<>(activity);
            this.mid = mid;
            this.addr = addr;
            this.expln = expln;
            this.files = files;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            HomepageSendPhotoActivity activity = activityRef.get();
            // Messages are ignored once the activity has been collected.
            if (activity != null) {
                if (what == 0) {
                    activity.startProgressDialog("正在压缩图片");
                } else if (what == 1) {
                    // Closes the compression dialog before the files are handed to the presenter.
                    activityRef.get().stopLoading();
                    // The view callbacks such as upPhotoSuccess are where this screen reacts to
                    // the presenter's outcome.
                    activityRef.get().mPresenter.upPhoto(mid, expln, addr, files);
                }
            }
        }
    }

    @Override
    public void getPhotoSuccess(QueryAlbumsBean albumsBean) {

    }

    @Override
    public void deleteAlbumSuccess(String msg) {

    }

    @OnClick(R.id.address_text)
    public void onViewClicked() {
    }
}
