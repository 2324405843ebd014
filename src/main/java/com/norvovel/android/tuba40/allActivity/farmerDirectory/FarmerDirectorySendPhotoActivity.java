/*
 * Lets a farmer attach up to three gallery or camera images and a description, then submits them
 * as a new album entry for the farmer id passed in the extras. machineViewList backs the grid:
 * image paths come first, and an empty string at the end stands for the add tile, which is present
 * only while fewer than three images are chosen. Tapping the add tile opens PictureSelector with
 * the remaining quota, and onActivityResult appends the returned paths. The publish button hands
 * the local paths to FarmerDirectorySendPresenter, whose success callback posts an event and
 * closes the screen.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.GroupPurchaseDetailBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.FmerAlbumBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.CommonEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：农户相册发布相册内容
 */
public class FarmerDirectorySendPhotoActivity extends BaseActivity<FarmerDirectorySendPresenter> implements FarmerAlbumManageView {
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.send_photo_expln)
    EditText sendPhotoExpln;
    @BindView(R.id.act_farmer_directory_send_photo_add_view_gv)
    ScrollGridView cropsGv;
    Bundle bundle;
    private GroupPurchaseDetailBean groupDataBean;
    /**
     * Request code passed to PictureSelector and matched again in onActivityResult.
     */
    private static final int REQUEST_CLOSE_VIEW = 1;
    private CommonAdapter<String> closeViewAdapter;
    /**
     * Grid data: chosen image paths followed by one empty string for the add tile when there is
     * room. The empty entry is kept last so grid positions match indexes into the image-only list
     * built for preview.
     */
    private List<String> machineViewList = new ArrayList<>();
    private List<String> deletePicList = new ArrayList<>();
    /**
     * Farmer id from the launching extras; stays null when no extras were passed and is sent as is
     * to addFarmerAlbums.
     */
    String fid;

    @Override
    public int getLayoutId() {
        return R.layout.act_farmer_directory_send_photo;
    }

    @Override
    public void initPresenter() {
        mPresenter = new FarmerDirectorySendPresenter(this);
    }

    @Override
    public void initView() {
        bundle = getIntent().getExtras();
        if (bundle != null) {
            fid = bundle.getString("fid");
        }

        setTitle();
        tv_title.setText("");
        iv_left.setVisibility(View.GONE);
        tv_left.setVisibility(View.VISIBLE);
        tv_left.setText("取消");
        tv_right.setText("发布");
        // Starts with only the add tile, so a new screen shows one placeholder and no images.
        machineViewList.add("");

        closeViewAdapter = new CommonAdapter<String>(this, machineViewList, R.layout.upload_pic_or_video_gv_item) {
            @Override
            public void convert(ViewHolder holder, final String datas) {
                ImageView imageView = (ImageView) holder.getView(R.id.picture_or_video);
                // Counts real images on every bind to decide how the tile is drawn; for example
                // [a, b, ""] gives 2, so the empty entry shows the add icon with its delete button
                // hidden.
                int number = 0;
                for (int i = 0; i < machineViewList.size(); i++) {
                    if (!machineViewList.get(i).equals("")) {
                        number++;
                    }
                }
                //如果该图片是空
                if (datas.equals("") && number != 3) {
                    holder.setVisible(R.id.picture_or_video_delete, false);
                    GlideUtil.loadImg(mContext, R.mipmap.pm_photo, imageView);
                } else if (datas.equals("") && number == 3) {
                    holder.setVisible(R.id.picture_or_video_delete, true);
                    holder.setImageResource(R.id.picture_or_video_delete, R.mipmap.icon_delete);
                    final int finalNumber = number;
                    holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            machineViewList.remove(datas);
                            if (finalNumber == 3) {
                                machineViewList.add("");
                            }
                            closeViewAdapter.notifyDataSetChanged();
                        }
                    });
                    GlideUtil.loadImg(mContext, datas, imageView);
                } else {
                    // A real image: show its delete button and load the path into the tile.
                    holder.setVisible(R.id.picture_or_video_delete, true);
                    holder.setImageResource(R.id.picture_or_video_delete, R.mipmap.icon_delete);
                    final int finalNumber1 = number;
                    holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // remove(Object) drops the first entry equal to this path, so with two
                            // identical paths only one goes.
                            machineViewList.remove(datas);
                            // With three images no placeholder was in the list, so deleting one
                            // re-adds the add tile at the end; below three it is already present.
                            if (finalNumber1 == 3) {
                                machineViewList.add("");
                            }
                            closeViewAdapter.notifyDataSetChanged();
                        }
                    });
                    GlideUtil.loadImg(mContext, datas, imageView);
                }
            }
        };
        cropsGv.setAdapter(closeViewAdapter);
        cropsGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Add tile tapped: count the current images so the picker only allows the
                // remaining slots.
                if (machineViewList.get(position).toString().equals("")) {
                    int number = 0;
                    for (int i = 0; i < machineViewList.size(); i++) {
                        if (!machineViewList.get(i).equals("")) {
                            number++;
                        }
                    }
                    selectPicOrVideo(number, REQUEST_CLOSE_VIEW);
                } else {
                    // Image tapped: pass only non-empty paths to the preview; since the
                    // placeholder is last, position indexes the same image in this list.
                    ArrayList<String> read = new ArrayList<>();
                    for (int i = 0; i < machineViewList.size(); i++) {
                        if (!StringUtils.isEmpty(machineViewList.get(i))) {
                            read.add(machineViewList.get(i));
                        }
                    }
                    ShowLargerActivity.startActivity(mContext, read, position);
                }
            }
        });
    }

    /*选择图片和视频*/
    private void selectPicOrVideo(int number, int flag) {
        // Remaining quota is three minus the images already chosen: 0 gives 3, 1 gives 2, 2 gives
        // 1. The picker is only opened from the add tile, which exists only below three images.
        int total = 3;
        if (number == 1) {
            total = 2;
        } else if (number == 2) {
            total = 1;
        }
        // Images only, camera allowed, at least one and at most total picks, with compression on
        // and cropping off; the result returns to onActivityResult under flag.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .isCamera(true)
                .minSelectNum(1)
                .compress(true)
                .enableCrop(false)
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .maxSelectNum(total)
                .forResult(flag);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CLOSE_VIEW: // 图片选择结果回调
                    // Each pick contributes its compressed path when compression produced one,
                    // otherwise its original path.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    List<File> picList = new ArrayList<>();
                    for (int i = 0; i < selectList.size(); i++) {
                        if (StringUtils.isEmpty(selectList.get(i).getCompressPath())) {
                            picList.add(new File(selectList.get(i).getPath()));
                        } else {
                            picList.add(new File(selectList.get(i).getCompressPath()));
                        }
                    }
                    // Drops the trailing add tile before appending, so new paths land after
                    // existing ones; e.g. [a, ""] plus picks b and c becomes [a, b, c].
                    machineViewList.remove(machineViewList.size() - 1);
                    for (int i = 0; i < picList.size(); i++) {
                        machineViewList.add(picList.get(i).getPath());
                    }
                    // Re-adds the add tile only while fewer than three images are held: [a, b]
                    // gets it back, [a, b, c] does not.
                    if (machineViewList.size() <= 2) {
                        machineViewList.add("");
                    }
                    closeViewAdapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Cancel closes the screen with no result; publish validates the input and uploads.
     */
    @OnClick({R.id.tv_left, R.id.tv_right})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                fininshActivityAnim();
                break;
            case R.id.tv_right:
                if (StringUtils.isEmpty(sendPhotoExpln.getText().toString())) {
                    showShortToast("请对相片进行描述");
                    return;
                } else if (machineViewList.size() - 1 == 0) {
                    showShortToast("请至少选择一张图片上传");
                    return;
                }
                // Current user's id from the stored login info, sent along with the upload.
                String uId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                String albumDesc;
                if (StringUtils.isNotEmpty(sendPhotoExpln.getText().toString())) {
                    albumDesc = sendPhotoExpln.getText().toString();
                } else {
                    albumDesc = "";
                }
                List<File> filePath = new ArrayList<>();
                for (int i = 0; i < machineViewList.size(); i++) {
                    String contract_imgPath = machineViewList.get(i);
                    // Only local files are uploaded: empty placeholder entries and paths beginning
                    // with http are skipped.
                    if (StringUtils.isNotEmpty(contract_imgPath) &&
                            (!contract_imgPath.substring(0, 4).equals("http"))) {
                        filePath.add(new File(machineViewList.get(i)));
                    }
                }
                // Loading, success and error come back through showLoading, stopLoading,
                // addPhotoSuccess and showErrorTip.
                mPresenter.addFarmerAlbums(fid, uId, albumDesc, filePath);
                break;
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

    @Override
    public void getPhotoSuccess(FmerAlbumBean listBean) {

    }

    @Override
    public void addPhotoSuccess(String msg) {
        showShortToast("发布相册成功");
        // Tells screens listening on EventBus that an album was added, before closing this one.
        EventBus.getDefault().post(new CommonEvent("ADD_FARMER_OR_UPDATE_ALBUM_SUC"));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void deleteAlbumSuccess(String msg) {

    }
}
