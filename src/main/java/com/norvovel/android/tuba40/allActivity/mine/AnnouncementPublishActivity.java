/*
 * Lets a user publish a new demand post or edit an existing one, with a title, a content text, up
 * to three photos, one video and the device's current address. It works in two modes chosen from
 * the launching intent: edit mode (`in_type` 1) pre-fills the form from a parcelled
 * `AnnouncementDetailsBean`, while other launches start empty and ask for location permission. The
 * photo and video grids are both driven by string lists in which an empty string marks the "add"
 * slot. The grid adapters, the picker result handler and the delete buttons all edit those same
 * lists. On submit, the title and address are checked, and the lists are turned into files and
 * sent through the presenter. The presenter calls back into the success methods, which post an
 * event bus notice and close the screen.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.AppManager;
import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ShowLargerActivity;
import com.norvovel.android.tuba40.allActivity.auction.PlayVideoActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.PurchaseServiceAnnoucementActivity;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.SelectAddressBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.AnnouncementDetailsBean;
import com.norvovel.android.tuba40.bean.TBLocation;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.LocationUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view, receiving loading, error and success callbacks, and also
 * receives the outcome of the location permission request.
 */
public class AnnouncementPublishActivity extends BaseActivity<AnnouncementPublishPresenter> implements AnnouncementPublishView, FcPermissionsCallbacks {
    /**
     * Request code handed to PictureSelector for photos and matched again in onActivityResult; it
     * must differ from `REQUEST_VIDEO`.
     */
    private static final int REQUEST_CLOSE_VIEW = 1;

    /**
     * Request code for the video camera, checked in onActivityResult and in selectPicOrVideo to
     * choose between camera and gallery.
     */
    private static final int REQUEST_VIDEO = 3;

    @BindView(R.id.act_announcement_publish_view_gv)
    ScrollGridView closeViewGv;
    /**
     * Holds the photo cells: local paths or http URLs, followed by one empty-string slot that
     * shows the add button. At three filled entries there is no slot.
     */
    private List<String> closeViewList;
    private CommonAdapter<String> closeViewAdapter;
    @BindView(R.id.act_announcement_publish_video_gv)
    ScrollGridView videoGv;
    /**
     * Always holds exactly one entry: either a video path or URL, or the empty string meaning no
     * video yet.
     */
    private List<String> videoList;
    private CommonAdapter<String> videoAdapter;
    /**
     * Set from the intent extras: 1 means edit an existing post, and 2 changes which screens are
     * closed and opened after a successful publish.
     */
    int in_type = 0;
    @BindView(R.id.act_announcement_publish_title_et)
    EditText title_et;
    @BindView(R.id.act_announcement_publish_content_et)
    EditText content_et;
    @BindView(R.id.act_announcement_publish_address)
    TextView publish_address;
    private List<SelectAddressBean> mOriginList = new ArrayList<>(3);
    private SelectAddressBean mOrigin = null;
    private List<SelectAddressBean> mOriginvideoList = new ArrayList<>(3);
    private SelectAddressBean mOriginvideobean = null;

    private LocationUtil mLocationUtil;

    private Bundle mBundle;

    private List<String> DeletePicList;//待删除的图片、视频id
    /**
     * Gate for getLocation: it is reset to true on each call, and only the first location fix
     * after that call is stored.
     */
    boolean isadd = true;
    //传递给接口的经纬度，省，市，区县
    String province, city, district, addressStr;
    String lng;
    String lat;
    /**
     * The post being edited. It is only set in edit mode and is the source of the ids for removed
     * server-side media.
     */
    private AnnouncementDetailsBean updateBean;

    @Override
    public int getLayoutId() {
        return R.layout.act_announcement_publish;
    }

    @Override
    public void initPresenter() {
        mPresenter = new AnnouncementPublishPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("发布需求");
        tv_right.setText("提交");
        closeViewList = new ArrayList<>();
        videoList = new ArrayList<>();

        // Any non-null extras bundle is later treated by the delete buttons as a sign that
        // existing http media may need to be recorded for deletion.
        mBundle = getIntent().getExtras();
        if (mBundle != null) {
            in_type = mBundle.getInt("in_type");
            if (in_type == 1) {
                setTitle("修改需求");
                DeletePicList = new ArrayList<>();
                // Read from the `adetails` extra, so an edit launch must supply both `in_type` 1
                // and that parcelable.
                updateBean = getIntent().getParcelableExtra("adetails");
                title_et.setText(updateBean.getTitle());
                if (updateBean.getPics() != null && updateBean.getPics().size() > 0) {
                    closeViewList.clear();
                    for (int i = 0; i < updateBean.getPics().size(); i++) {
                        closeViewList.add(updateBean.getPics().get(i).getUrl());
                    }
                    // With three photos already present, no add slot is appended, so the grid
                    // shows exactly three images. With fewer photos, one empty slot follows them.
                    if (updateBean.getPics().size() != 3) {
                        closeViewList.add("");
                    }
                } else {
                    closeViewList.add("");
                }
                if (updateBean.getVids() != null && updateBean.getVids().size() > 0) {
                    videoList.clear();
                    // Only the first server video is shown, which keeps videoList at a single
                    // entry.
                    videoList.add(updateBean.getVids().get(0).getUrl());
                } else {
                    videoList.add("");
                }
                // Edit mode takes its address from the saved post and does not request a new
                // location; submit checks these values the same way it checks a fresh location.
                province = updateBean.getProvince();
                city = updateBean.getCity();
                district = updateBean.getArea();
                addressStr = updateBean.getAddr();
                lng = updateBean.getLng();
                lat = updateBean.getLat();
            } else {
                // In new-post mode the location is fetched right away, so that province, city,
                // district and address are usually filled before the user submits.
                initPermission();
                videoList.add("");
                closeViewList.add("");
            }
        } else {
            initPermission();
            videoList.add("");
            closeViewList.add("");
        }
        // Must run after both lists have been filled, because the adapters are built on these
        // exact list instances and later only call notifyDataSetChanged.
        initGridView();
    }

    private void initGridView() {
        closeViewAdapter = new CommonAdapter<String>(this, closeViewList, R.layout.upload_pic_or_video_gv_item) {
            @Override
            public void convert(ViewHolder holder, String datas) {
                ImageView view = holder.getView(R.id.picture_or_video);
                // The filled count is recomputed on every bind. It decides whether an empty entry
                // is drawn as the add button and whether a delete must bring the slot back.
                int filledCount = 0;
                for (int i = 0; i < closeViewList.size(); i++) {
                    if (!closeViewList.get(i).equals("")) {
                        filledCount++;
                    }
                }
                // An empty entry is drawn as the camera placeholder with no delete icon. Any
                // filled entry gets a delete icon and its image loaded by path or URL.
                if (datas.equals("") && filledCount != 3) {
                    holder.setVisible(R.id.picture_or_video_delete, false);
                    GlideUtil.loadImg(mContext, R.mipmap.pm_photo, view);
                } else {
                    holder.setVisible(R.id.picture_or_video_delete, true);
                    holder.setImageResource(R.id.picture_or_video_delete, R.mipmap.icon_delete);
                    // Captures the count at bind time, so the click handler knows whether the list
                    // was full (three photos, no slot) when this cell was drawn.
                    int finalCount = filledCount;
                    holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mBundle != null) {
                                // Only http entries come from the server, so only they need an id
                                // added to DeletePicList. That id is found by matching the URL
                                // against the edited post's pictures.
                                if (datas.substring(0, 4).equals("http")) {
                                    // The id is looked up by matching the URL in
                                    // updateBean.getPics().
                                    for (int i = 0; i < updateBean.getPics().size(); i++) {
                                        if (datas.equals(updateBean.getPics().get(i).getUrl())) {
                                            DeletePicList.add("" + updateBean.getPics().get(i).getId());
                                            break;
                                        }
                                    }
                                }
                            }
                            // Removes by value, so the first entry equal to this path or URL is
                            // removed.
                            closeViewList.remove(datas);
                            // If the list was full there was no add slot. For example, three
                            // photos minus one leaves two, and an empty slot is appended so the
                            // user can add again.
                            if (finalCount == 3) {
                                closeViewList.add("");
                            }
                            closeViewAdapter.notifyDataSetChanged();
                        }
                    });
                    GlideUtil.loadImg(mContext, datas, view);
                }
            }
        };
        videoAdapter = new CommonAdapter<String>(this, videoList, R.layout.upload_pic_or_video_gv_item) {
            @Override
            public void convert(ViewHolder holder, String datas) {
                ImageView view = holder.getView(R.id.picture_or_video);
                if (datas.equals("")) {
                    holder.setVisible(R.id.picture_or_video_delete, false);
                    GlideUtil.loadImg(mContext, R.mipmap.pm_shipin, view);
                } else {
                    holder.setVisible(R.id.picture_or_video_delete, true);
                    holder.setImageResource(R.id.picture_or_video_delete, R.mipmap.icon_delete);
                    GlideUtil.loadImg(mContext, datas, view);
                    holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mBundle != null) {
                                if (datas.substring(0, 4).equals("http")) {
                                    DeletePicList.add("" + updateBean.getVids().get(holder.getPosition()).getId());
                                }
                            }
                            videoList.remove(datas);
                            // An empty entry is put back at once so the video list keeps its
                            // single-entry shape and shows the record button again.
                            videoList.add("");
                            videoAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        };
        closeViewGv.setAdapter(closeViewAdapter);
        videoGv.setAdapter(videoAdapter);
        closeViewGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the empty slot opens the picker sized by how many photos already exist.
                // Tapping a filled cell opens the large viewer instead.
                if (closeViewList.get(position).toString().equals("")) {
                    int filledCount = 0;
                    for (int i = 0; i < closeViewList.size(); i++) {
                        if (!closeViewList.get(i).equals("")) {
                            filledCount++;
                        }
                    }
                    selectPicOrVideo(filledCount, REQUEST_CLOSE_VIEW);
                } else {
                    // The viewer list leaves out the empty slot. The tapped position still lines
                    // up because the slot is always the last entry.
                    ArrayList<String> list = new ArrayList<>();
                    for (int i = 0; i < closeViewList.size(); i++) {
                        if (!StringUtils.isEmpty(closeViewList.get(i))) {
                            list.add(closeViewList.get(i));
                        }
                    }
                    ShowLargerActivity.startActivity(mContext, list, position);
                }
            }
        });
        videoGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only index 0 is checked because the video list always holds one entry: empty
                // opens the camera, filled plays it.
                if (videoList.get(0).equals("")) {
                    // The count argument has no effect for video, since that branch of
                    // selectPicOrVideo always uses a single selection.
                    selectPicOrVideo(2, REQUEST_VIDEO);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("video", videoList.get(0));
                    startActivity(PlayVideoActivity.class, bundle);
                }
            }
        });
        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                String title = title_et.getText().toString().trim();
                String content = content_et.getText().toString().trim();
                // Title checks happen in order: empty, then fewer than 3 characters after
                // trimming. Only after both pass is the address checked.
                if (StringUtils.isEmpty(title)) {
                    showShortToast("标题不能为空");
                } else if (title.length() < 3) {
                    showShortToast("标题最少3个字");
                } else {
                    // If any of the four address parts is missing, the submit is dropped, a new
                    // location fix is started and the user is asked to allow location and retry.
                    if (StringUtils.isEmpty(province) || StringUtils.isEmpty(city) || StringUtils.isEmpty(district) || StringUtils.isEmpty(addressStr)) {
                        getLocation(true);
                        showShortToast("定位失败,请同意获取定位权限后重试");
                    } else {
                        String userID = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                        // Edit mode uploads only new local files, because entries starting with
                        // `http` are already on the server. The removed ids are joined by
                        // stripping the brackets from the list's toString, so ids 12 and 15 become
                        // "12, 15".
                        if (in_type == 1) {
                            List<File> filesPic = new ArrayList<>();
                            for (int i = 0; i < closeViewList.size(); i++) {
                                String phtostr = closeViewList.get(i);
                                if (StringUtils.isNotEmpty(phtostr)) {
                                    if (!phtostr.substring(0, 4).equals("http")) {
                                        filesPic.add(new File(phtostr));
                                    }
                                }
                            }
                            List<File> fileVideo = new ArrayList<>();
                            for (int i = 0; i < videoList.size(); i++) {
                                String videostr = videoList.get(i);
                                if (StringUtils.isNotEmpty(videostr)) {
                                    if (!videostr.substring(0, 4).equals("http")) {
                                        fileVideo.add(new File(videostr));
                                    }
                                }
                            }
                            //修改数据
                            UpdataAuction("" + updateBean.getId(), userID, title, content, province, city, district, addressStr, lng, lat, filesPic, fileVideo, DeletePicList.toString().replaceAll("\\[|\\]",""));
                        } else {
                            // New-post mode turns every entry into a File, including any empty add
                            // slot, with no http filtering.
                            List<File> filesPic = new ArrayList<>();
                            for (int i = 0; i < closeViewList.size(); i++) {
                                filesPic.add(new File(closeViewList.get(i)));
                            }
                            List<File> fileVideo = new ArrayList<>();
                            for (int i = 0; i < videoList.size(); i++) {
                                fileVideo.add(new File(videoList.get(i)));
                            }
                            AddAuction(userID, title, content, province, city, district, addressStr, lng, lat, filesPic, fileVideo);
                        }
                    }
                }
            }
        });
    }

    /**
     * 发布需求接口
     */
    private void AddAuction(String uid, String title, String content, String province, String city, String region, String address, String
            longitude, String latitude, List<File> picList, List<File> videoList) {
        // The presenter reports back through showLoading, stopLoading, showErrorTip and
        // getAnnouncementPublishSuc.
        mPresenter.addAnnouncementPublish(uid, title, content, province, city, region, address, longitude, latitude, picList, videoList);
    }

    /**
     * 修改需求接口
     */
    private void UpdataAuction(String spId, String uid, String title, String content, String province, String city, String region, String address, String
            longitude, String latitude, List<File> picList, List<File> videoList, String old_pic_ids) {
        // A successful update comes back through getAnnouncementPublishUpdataSuc rather than the
        // publish callback.
        mPresenter.updataAnnouncementPublish(spId, uid, title, content, province, city, region, address, longitude, latitude, picList, videoList, old_pic_ids);
    }

    private void selectPicOrVideo(int num, int request) {
        // Maps filled photos to remaining picks: 0 gives 3, 1 gives 2, 2 gives 1, so the total
        // never goes above three.
        int thoose_pic_num = num == 1 ? 2 : num == 2 ? 1 : 3;
        if (request == REQUEST_VIDEO) {
            // Video is always recorded fresh with the camera, at most 15 seconds and one clip, not
            // picked from the gallery.
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofVideo())
                    .compress(true)
                    .recordVideoSecond(15)
                    .maxSelectNum(1)
                    .videoQuality(0)
                    .forResult(request);
        } else {
            // Photos come from the gallery, with the camera allowed. At least one must be picked,
            // and the maximum is the remaining capacity worked out above.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .isCamera(true)
                    .minSelectNum(1)
                    .compress(true)
                    .enableCrop(false)
                    .withAspectRatio(3, 4)
                    .freeStyleCropEnabled(true)
                    .rotateEnabled(true)
                    .scaleEnabled(true)
                    .maxSelectNum(thoose_pic_num)//需要选择的数量
                    .forResult(request);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored, so the lists stay as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                //照片
                case REQUEST_CLOSE_VIEW:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectListClose = PictureSelector.obtainMultipleResult(data);
                    List<File> list_file = new ArrayList<>();
                    for (int i = 0; i < selectListClose.size(); i++) {
                        // The compressed path is used when the picker produced one; otherwise the
                        // original path is used.
                        if (StringUtils.isEmpty(selectListClose.get(i).getCompressPath())) {
                            list_file.add(new File(selectListClose.get(i).getPath()));
                        } else {
                            list_file.add(new File(selectListClose.get(i).getCompressPath()));
                        }
                    }
                    // Drops the trailing empty slot that was tapped to open the picker. For
                    // example, ["a", ""] with two picks becomes ["a", "b", "c"].
                    closeViewList.remove(closeViewList.size() - 1);
                    for (int i = 0; i < list_file.size(); i++) {
                        closeViewList.add(list_file.get(i).getPath());
                    }
                    // A slot is added back only while there are at most two photos; at three the
                    // grid is full.
                    if (closeViewList.size() <= 2) {
                        closeViewList.add("");
                    }
                    closeViewAdapter.notifyDataSetChanged();
                    Log.e("onActivityResult+图片长度:", "" + mOriginList.size());
                    break;
                //视频
                case REQUEST_VIDEO:
                    List<LocalMedia> selectListVideo = PictureSelector.obtainMultipleResult(data);
                    // The single entry, empty or not, is replaced by the recorded clip's path.
                    videoList.clear();
                    for (int i = 0; i < selectListVideo.size(); i++) {
                        videoList.add(selectListVideo.get(i).getPath());
                    }
                    videoAdapter.notifyDataSetChanged();
                    Log.e("onActivityResult+图片长度:", "" + mOriginList.size());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showLoading(String msg) {
        startProgressDialog(msg);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }

    private void initPermission() {
        // Request code 9 must match the check in onPermissionsGranted, which starts the location
        // fix.
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc), 9, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest
                .permission.ACCESS_COARSE_LOCATION});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the system result to FcPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the location request uses code 9 here. Granting it starts a fix that fills the
        // address fields used by submit.
        if (requestCode == 9) {
            //定位
            getLocation(true);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Shows a prompt with settings and cancel buttons for the denied permissions.
        FcPermissions.checkDeniedPermissionsNeverAskAgain(this, getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The location helper is created lazily, so it may be null if no fix was ever requested.
        if (mLocationUtil != null) {
            mLocationUtil.destroy();
        }
    }

    /**
     * Logs the sizes of both address lists, then starts a location fix.
     */
    private void addClose(boolean add) {
        Log.e("addClose+图片长度:", "" + mOriginList.size());
        Log.e("addClose+视频长度:", "" + mOriginvideoList.size());
        //定位
        getLocation(add);
    }

    private void getLocation(final boolean last) {
        // Reset on every call so the next successful fix is stored, even when the same listener
        // was already used by an earlier call.
        isadd = true;
        // A single LocationUtil and listener is reused for every later call, so the `last`
        // argument of later calls does not reach it.
        if (mLocationUtil == null) {
            mLocationUtil = new LocationUtil(mContext, new LocationUtil.OnLocationListener() {
                @Override
                public void onSuccess(TBLocation location) {
                    // Updates stop after the first fix. Each call to getLocation restarts them
                    // with startLocation.
                    mLocationUtil.stopLocation();
                    if (isadd) {
                        isadd = false;
                        //传递给接口的经纬度，省，市，区县
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        // Strips the province suffix character from the province name before it is
                        // sent to the server.
                        province = location.getProvince().replace("省", "");
                        city = location.getCity();
                        district = location.getDistrict();
                        // Without a street name, only the location description is used. Otherwise
                        // the address is street plus number, followed by the description in
                        // parentheses.
                        if (StringUtils.isEmpty(location.getStreet())) {
                            addressStr = location.getLocationDescribe();
                        } else {
                            addressStr = location.getStreet() + location.getStreetNumber() + "(" + location.getLocationDescribe() + ")";
                        }
                        lng = String.valueOf(location.getLongitude());
                        lat = String.valueOf(location.getLatitude());
                        Log.e("onSuccess+addressStr1", ": " + addressStr);
                    } else {
                        Log.e("getLocation+false+图片长度:", "" + mOriginList.size());
                        Log.e("getLocation+false+视频长度:", "" + mOriginvideoList.size());
                    }
                }

                @Override
                public void onError() {
                    showShortToast("定位失败");
                }
            });
        }
        mLocationUtil.startLocation();
    }

    /**
     * 删除图片或视频地址
     *
     * @param position
     * @param isPicList
     */
    private void deleteClose(int position, boolean isPicList) {
        // Picks the photo or the video address list. In each list, a single entry is shown and
        // then the list is cleared. With two or more entries, the one at position is removed and
        // the new first entry is shown.
        if (isPicList) {
            // 删除图片地址
            if (mOriginList != null) {
                if (mOriginList.size() == 1) {
                    //只有一个地址的情况
                    mOriginvideobean = mOriginList.get(0);
                    publish_address.setText(mOriginvideobean.getAddressStr());
                    publish_address.setVisibility(View.VISIBLE);
                    mOriginList.clear();
                    mOrigin = null;
                } else if (mOriginList.size() >= 2) {
                    //有2个以上地址的情况
                    if (mOriginList.get(position) != null) {
                        mOriginList.remove(position);
                        SelectAddressBean origin = mOriginList.get(0);
                        if (origin != null) {
                            mOrigin = origin;
                            publish_address.setText(mOrigin.getAddressStr());
                            publish_address.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        } else {
            // 删除视频地址
            if (mOriginvideoList != null) {
                if (mOriginvideoList.size() == 1) {
                    //只有一个地址的情况
                    mOriginvideobean = mOriginvideoList.get(0);
                    publish_address.setText(mOriginvideobean.getAddressStr());
                    publish_address.setVisibility(View.VISIBLE);
                    mOriginvideoList.clear();
                    mOrigin = null;
                } else if (mOriginvideoList.size() >= 2) {
                    //有2个以上地址的情况
                    if (mOriginvideoList.get(position) != null) {
                        mOriginvideoList.remove(position);
                        SelectAddressBean origin = mOriginvideoList.get(0);
                        if (origin != null) {
                            mOrigin = origin;
                            publish_address.setText(mOrigin.getAddressStr());
                            publish_address.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void getAnnouncementPublishSuc(String msg) {
        showShortToast("发布成功");
        // Only the `in_type` 2 launch path closes the purchase announcement screen and opens the
        // announcement list instead.
        if (in_type == 2) {
            AppManager.getAppManager().finishActivity(PurchaseServiceAnnoucementActivity.class);
            startActivity(AnnouncementActivity.class);
        }
        //通知需求已发布或修改
        EventBus.getDefault().post(new CommonEvent("ANNOUNCEMENT_RELEASE_OR_UPDATE_SUC"));
        // Listeners of the event bus notice above refresh their data, and this screen then closes
        // with its exit animation.
        finish();
        fininshActivityAnim();
    }


    @Override
    public void getAnnouncementPublishUpdataSuc(String msg) {
        showShortToast("修改成功");
        // RESULT_OK lets a caller that used startActivityForResult know the edit went through, in
        // addition to the event bus notice.
        setResult(RESULT_OK);
        //通知需求已发布或修改
        EventBus.getDefault().post(new CommonEvent("ANNOUNCEMENT_RELEASE_OR_UPDATE_SUC"));
        finish();
        fininshActivityAnim();
    }
}
