/*
 * Screen for applying, or reapplying, for village-level certification: the user picks a five-part
 * address on another screen and one image as the written statement, and both go to the presenter
 * as a multipart body. initView reads the launch extras. A new application starts with one empty
 * image slot; a reapplication fills the address, image and button label from a passed
 * EviAuditoBean, or asks the presenter for the record by id and gets it back through
 * applyDetailByIdSuc. closeViewList is shared by the grid adapter, the picker result, the delete
 * button and submit, and the button label doubles as review state.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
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
import com.norvovel.android.tuba40.allActivity.farmerDirectory.SelectProvinceNewActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.EviAuditoBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.ApplyVillageEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class VillageAuthenticationActivity extends BaseActivity<VillageAuthenticationPresenter>
        implements VillageAuthenticationView {
    /**
     * 是否为新的认证申请
     */
    public static final String IS_AUTHENTICATION = "is_Authentication";
    /**
     * 认证bean信息
     */
    public static final String BUNDLE_BEAN = "bundle_bean";

    /**
     * With true, initView starts an empty application with one add-image slot and the confirm
     * label.
     */
    public static Bundle getBundle(boolean type) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_AUTHENTICATION, type);
        return bundle;
    }

    /**
     * With false and a non-null bean, initView reads status, id, address and image from the bean
     * and makes no presenter call.
     */
    public static Bundle getBundleNo(boolean type, EviAuditoBean eviAuditoBean) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(IS_AUTHENTICATION, type);
        bundle.putParcelable(BUNDLE_BEAN, eviAuditoBean);
        return bundle;
    }

    @BindView(R.id.act_village_authentication_gv)
    ScrollGridView cropsGv;
    @BindView(R.id.act_village_authentication_tv)
    TextView addressTv;

    @BindView(R.id.act_release_service_submit)
    TextView submitTv;

    private CommonAdapter<String> closeViewAdapter;
    /**
     * An empty string marks the add-image tile; an entry starting with http is a stored image, and
     * any other entry is a local file path.
     */
    private List<String> closeViewList = new ArrayList<>();
    /**
     * The image picker uses request code 1, so this separate code lets onActivityResult tell the
     * two results apart.
     */
    private final int SELECT_ADDRESS_REQUEST = 111;

    /**
     * true means a new application; false means a reapplication, which also sends auditorId as id.
     */
    boolean isAuthentication;
    /**
     * licenseUrl is set only when a stored image URL exists. Once it is set, every tile hides its
     * delete button, even after a new image is picked.
     */
    String auditorId, licenseUrl;
    EviAuditoBean eviBean;

    /**
     * These are filled from the bean, from the detail callback or from the address picker. Submit
     * checks only tempProvince; the other four parts are sent as they are, null included.
     */
    String tempProvince, tempCity, tempArea, tempTown, tempvillage;


    @OnClick({R.id.act_village_authentication_tv, R.id.act_release_service_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_village_authentication_tv:
                // The flag tells the province picker which screen it serves; the chosen parts come
                // back under SELECT_ADDRESS_REQUEST.
                Bundle bundle = new Bundle();
                bundle.putString("select_address_flag", "village_authentication");
                startActivityForResult(SelectProvinceNewActivity.class, bundle, SELECT_ADDRESS_REQUEST);

                break;
            case R.id.act_release_service_submit:
                // AUDITING and VALID only set these labels, and here the labels block a new
                // submit, so the label is the only record of review status.
                if (submitTv.getText().toString().trim().equals("正在审核中")) {
                    showShortToast("正在审核中,请耐心等待~");
                } else if (submitTv.getText().toString().trim().equals("已通过")) {
                    showShortToast("已通过,请在我的-作业补贴中查看~");
                } else if (closeViewList.isEmpty() || closeViewList.get(0).equals("")) {
                    showShortToast("书面说明不能为空");
                } else if (StringUtils.isEmpty(tempProvince)) {
                    showShortToast("所属村委不能为空");
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("mid", UserLoginBiz.getInstance(mContext).readUserInfo().getId());
                    map.put("level", "5");//5 村
                    map.put("province", tempProvince);
                    map.put("city", tempCity);
                    map.put("area", tempArea);
                    map.put("town", tempTown);
                    map.put("village", tempvillage);
                    File cropsSandPicFile = null;
                    for (int i = 0; i < closeViewList.size(); i++) {
                        String urlPath = closeViewList.get(i);
                        if (StringUtils.isNotEmpty(urlPath)) {
                            String urlStr = urlPath.substring(0, 4);
                            if (!urlStr.equals("http")) {
                                cropsSandPicFile = new File(closeViewList.get(i));
                            }
                        }
                    }
                    // A reapplication adds the existing id and calls reApplyVillage; a new
                    // application calls applyVillage. Both use the same body builder.
                    if (!isAuthentication) {
                        map.put("id", auditorId);
                        MultipartBody body = mPresenter.getMultipartBody(map, cropsSandPicFile);
                        mPresenter.reApplyVillage(body);
                    } else {
                        MultipartBody body = mPresenter.getMultipartBody(map, cropsSandPicFile);
                        mPresenter.applyVillage(body);
                    }
                }
                break;
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new VillageAuthenticationPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("村委认证");

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getBoolean returns false when the key is missing, so such extras are treated as a
            // reapplication.
            isAuthentication = extras.getBoolean(IS_AUTHENTICATION);
            if (!isAuthentication) {
                submitTv.setText("重新提交");
                // The id from the extras is overwritten below by the bean's own id whenever a bean
                // is present.
                auditorId = extras.getString("auditorId");
                eviBean = extras.getParcelable(BUNDLE_BEAN);
                if (eviBean != null) {
                    // Any status other than these two leaves the label at the resubmit text, so
                    // submitting stays possible.
                    if (eviBean.getStatus().equals("AUDITING")) {
                        submitTv.setText("正在审核中");
                    } else if (eviBean.getStatus().equals("VALID")) {
                        submitTv.setText("已通过");
                    }
                    // The string concatenation turns the bean id into the text that submit sends
                    // as id.
                    auditorId = "" + eviBean.getId();
                    tempProvince = eviBean.getRange().getProvince();
                    tempCity = eviBean.getRange().getCity();
                    tempArea = eviBean.getRange().getArea();
                    tempTown = eviBean.getRange().getTown();
                    tempvillage = eviBean.getRange().getVillage();
                    String address = tempProvince + "-" + tempCity + "-" + tempArea + "-" + tempTown + "-" + tempvillage;
                    addressTv.setText(address);

                    // With a stored URL the list becomes exactly that URL and licenseUrl is set;
                    // without one, a single add-image slot is added.
                    if (eviBean.getCredential() != null) {
                        if (StringUtils.isNotEmpty(eviBean.getCredential().getUrl())) {
                            licenseUrl = eviBean.getCredential().getUrl();
                            closeViewList.clear();
                            closeViewList.add(eviBean.getCredential().getUrl());
                        } else {
                            closeViewList.add("");
                        }
                    } else {
                        closeViewList.add("");
                    }
                } else {
                    // Without a bean, the record is fetched by id and the list stays empty until
                    // applyDetailByIdSuc fills it. Without an id as well, only a toast appears and
                    // the grid stays empty.
                    if (StringUtils.isNotEmpty(auditorId)) {
                        mPresenter.applyDetailById(auditorId);
                    } else {
                        showShortToast("申请id获取失败,请进入我的作业补贴~");
                    }

                }

            } else {
                closeViewList.add("");
                submitTv.setText("确定");
            }


        } else {
            showShortToast("数据错误");
            this.finish();
            fininshActivityAnim();
            // The return keeps the adapter and grid from being set up on a screen that is already
            // finishing.
            return;
        }

        closeViewAdapter = new CommonAdapter<String>(this, closeViewList, R.layout.upload_pic_or_video_gv_item) {
            @Override
            public void convert(ViewHolder holder, final String datas) {
                ImageView iv = (ImageView) holder.getView(R.id.picture_or_video);
                // A stored image makes every tile read-only: no delete button, just the image
                // loaded from its entry.
                if (StringUtils.isNotEmpty(licenseUrl)) {
                    holder.setVisible(R.id.picture_or_video_delete, false);
                    GlideUtil.loadImg(mContext, datas, iv);
                } else {
                    // The empty entry is drawn as the add-photo placeholder, and tapping it opens
                    // the picker.
                    if (datas.equals("")) {
                        holder.setVisible(R.id.picture_or_video_delete, false);
                        GlideUtil.loadImg(mContext, R.mipmap.pm_photo, iv);
                    } else {
                        holder.setVisible(R.id.picture_or_video_delete, true);
                        holder.setImageResource(R.id.picture_or_video_delete, R.mipmap.icon_delete);
                        holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // remove(Object) drops the first equal string, and an empty slot
                                // is appended in its place, so the grid keeps a tile the user can
                                // tap to pick again.
                                closeViewList.remove(datas);
                                closeViewList.add("");
                                closeViewAdapter.notifyDataSetChanged();
                            }
                        });
                        GlideUtil.loadImg(mContext, datas, iv);
                    }
                }

            }
        };
        cropsGv.setAdapter(closeViewAdapter);

        cropsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An empty slot opens the picker for one compressed image, with camera allowed,
                // under request code 1; a filled slot opens the larger viewer.
                if (closeViewList.get(position).toString().equals("")) {
                    PictureSelector.create(VillageAuthenticationActivity.this)
                            .openGallery(PictureMimeType.ofImage())
                            .isCamera(true)
                            .minSelectNum(1)
                            .compress(true)
                            .enableCrop(false)
                            .withAspectRatio(3, 4)
                            .freeStyleCropEnabled(true)
                            .rotateEnabled(true)
                            .scaleEnabled(true)
                            .maxSelectNum(1)
                            .forResult(1);
                } else {
                    // Empty entries are filtered out, so the viewer receives only real images.
                    ArrayList<String> imgList = new ArrayList<>();
                    for (int i = 0; i < closeViewList.size(); i++) {
                        if (StringUtils.isEmpty(closeViewList.get(i))) {
                            //do nothing
                        } else {
                            imgList.add(closeViewList.get(i));
                        }
                    }
                    ShowLargerActivity.startActivity(mContext, imgList, position);
                }
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, which leaves the list and address as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 图片选择结果回调
                    List<LocalMedia> picSelecctList = PictureSelector.obtainMultipleResult(data);
                    List<File> picList = new ArrayList<>();
                    for (int i = 0; i < picSelecctList.size(); i++) {
                        // Prefers the compressed file and falls back to the original path when
                        // compression produced none.
                        if (StringUtils.isEmpty(picSelecctList.get(i).getCompressPath())) {
                            picList.add(new File(picSelecctList.get(i).getPath()));
                        } else {
                            picList.add(new File(picSelecctList.get(i).getCompressPath()));
                        }
                    }
                    // The list is replaced, not appended to, so the picked file takes the place of
                    // any stored URL or empty slot.
                    closeViewList.clear();
                    for (int i = 0; i < picList.size(); i++) {
                        closeViewList.add(picList.get(i).getPath());
                    }
                    closeViewAdapter.notifyDataSetChanged();
                    break;
                case SELECT_ADDRESS_REQUEST:
                    // The address changes only when the picker returned data; otherwise the
                    // previous parts stay.
                    if (data != null) {
                        tempProvince = data.getStringExtra("province");
                        tempCity = data.getStringExtra("city");
                        tempArea = data.getStringExtra("area");
                        tempTown = data.getStringExtra("town");
                        tempvillage = data.getStringExtra("village");
                        // For parts A, B, C, D and E the label reads A-B-C-D-E, and a null part
                        // prints as null.
                        String address = tempProvince + "-" + tempCity + "-" + tempArea + "-" + tempTown + "-" + tempvillage;
                        addressTv.setText(address);
                    }
                    break;
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_village_authentication;
    }

    /**
     * The loading and error callbacks map onto the base activity's progress dialog and short
     * toast.
     */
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

    @Override
    public void villageAuthenticationSuc() {
        showShortToast("已提交申请,请耐心等待~");
        // Posts an ApplyVillageEvent carrying APPLY_VILLAGE_SUC on the default EventBus before the
        // screen closes.
        EventBus.getDefault().post(new ApplyVillageEvent("APPLY_VILLAGE_SUC"));
        this.finish();
    }

    @Override
    public void applyDetailByIdSuc(EviAuditoBean eviAuditoBean) {
        // Same steps as the bean branch of initView; a null result changes nothing, so the grid
        // stays empty.
        if (eviAuditoBean != null) {
            if (eviAuditoBean.getStatus().equals("AUDITING")) {
                submitTv.setText("正在审核中");
            } else if (eviAuditoBean.getStatus().equals("VALID")) {
                submitTv.setText("已通过");
            }
            auditorId = "" + eviAuditoBean.getId();
            tempProvince = eviAuditoBean.getRange().getProvince();
            tempCity = eviAuditoBean.getRange().getCity();
            tempArea = eviAuditoBean.getRange().getArea();
            tempTown = eviAuditoBean.getRange().getTown();
            tempvillage = eviAuditoBean.getRange().getVillage();
            String address = tempProvince + "-" + tempCity + "-" + tempArea + "-" + tempTown + "-" + tempvillage;
            addressTv.setText(address);

            // Here the list is empty when no stored image exists, so the empty slot is added; the
            // adapter already holds this list, so it is notified afterwards.
            if (eviAuditoBean.getCredential() != null) {
                if (StringUtils.isNotEmpty(eviAuditoBean.getCredential().getUrl())) {
                    licenseUrl = eviAuditoBean.getCredential().getUrl();
                    closeViewList.clear();
                    closeViewList.add(eviAuditoBean.getCredential().getUrl());
                } else {
                    closeViewList.add("");
                }
            } else {
                closeViewList.add("");
            }
            // The adapter exists only once initView has finished building it, so a callback that
            // arrives earlier skips the refresh.
            if (closeViewAdapter != null) {
                closeViewAdapter.notifyDataSetChanged();
            }
        }
    }
}
