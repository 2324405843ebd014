/*
 * Lets the user edit up to three photos of a machine record and save the changes through the
 * presenter. initView reads the record from the intent and fills closeViewList with its photo URLs
 * plus an empty-string placeholder slot. The grid adapter draws each entry either as a photo with
 * a delete button or as the add icon. Tapping the add icon opens the picture selector, and
 * onActivityResult appends the picked files. Deleting a network photo records its server id.
 * Saving sends the user id, the record id, the deleted ids and the new local files to the
 * presenter, then posts an EditMachinePhotoEvent and closes the screen on success.
 */
package com.norvovel.android.tuba40.allActivity.machineDirectory;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.SafeClickListener;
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
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.MachPhotoItmeBean;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.PicsBean;
import com.norvovel.android.tuba40.allActivity.machineDirectory.bean.EditMachinePhotoEvent;
import com.norvovel.android.tuba40.allActivity.machineDirectory.presenter.MachineDirectoryEditPhotoPresenter;
import com.norvovel.android.tuba40.allActivity.machineDirectory.view.MachineDirectoryEditPhotoView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MachineDirectoryEditPhotoActivity extends BaseActivity<MachineDirectoryEditPhotoPresenter> implements MachineDirectoryEditPhotoView{
    @BindView(R.id.act_announcement_publish_view_gv)
    ScrollGridView closeViewGv;
    //关闭视角,图片
    private List<String> closeViewList;
    /**
     * Files picked while the screen was opened with extras are also collected here. The save path
     * builds its upload list from closeViewList instead.
     */
    private List<File> closeViewUpdataList;
    /**
     * Server ids, as strings, of network photos the user removed. They are joined into one
     * comma-separated string on save.
     */
    private List<String> DeletePicList;
    /**
     * Non-null when the screen was opened with extras. Deletion looks up server photo ids only in
     * that case.
     */
    private Bundle mBundle;
    private MachPhotoItmeBean updateBean;
    /**
     * Request code passed to the picture selector. onActivityResult handles only this code.
     */
    private static final int REQUEST_CLOSE_VIEW = 1;
    private CommonAdapter<String> closeViewAdapter;

    @Override
    public void initPresenter() {
        mPresenter = new MachineDirectoryEditPhotoPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_machine_directory_edit_photo;
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("图片");
        tv_right.setText("保存");
        closeViewList = new ArrayList<>();
        mBundle = getIntent().getExtras();
        if (null != mBundle) {
            DeletePicList = new ArrayList<>();
            closeViewUpdataList = new ArrayList<>();
            // The record arrives as a Parcelable under the key adetails. Its pics supply the
            // starting photo URLs.
            updateBean= getIntent().getParcelableExtra("adetails");
            if (updateBean.getPics().size()>0){
                closeViewList.clear();
                for (int i=0;i<updateBean.getPics().size();i++){
                    closeViewList.add(updateBean.getPics().get(i).getUrl());
                }
                // A placeholder is added only when there are fewer than three photos, which keeps
                // three as the grid's maximum. For example, two URLs give [u1, u2, ""] and three
                // give [u1, u2, u3].
                if (updateBean.getPics().size() !=3){
                    closeViewList.add("");
                }
            }else {
                closeViewList.add("");
            }
        }
        initGridView();
        tv_right.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View view) {
                // Only entries that are non-empty and do not start with http are uploaded. Those
                // are local paths from the picker, while http entries are photos already on the
                // server.
                List<File> mData=new ArrayList<>();
                for (int i=0;i<closeViewList.size();i++){
                    String mUrl=closeViewList.get(i);
                    if (StringUtils.isNotEmpty(mUrl)&&!mUrl.substring(0, 4).equals("http")){
                        mData.add(new File(closeViewList.get(i)));
                    }
                }
                String id = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                // List.toString gives, for example, "[12, 34]". Removing the brackets and spaces
                // turns it into "12,34", and an empty list becomes an empty string.
                mPresenter.editMachiePhoto(id,updateBean.getId()+"",
                        DeletePicList.toString().replaceAll("\\[|\\]", "").replaceAll(" ",""),mData);
            }
        });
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
    public void deleteMachiePhotoSucc(String result) {
        // Posts the refresh event but leaves the screen open, unlike editMachiePhotoSucc.
        EventBus.getDefault().post(new EditMachinePhotoEvent(true,updateBean.getSid()+""));
    }

    @Override
    public void editMachiePhotoSucc(String result) {
        EventBus.getDefault().post(new EditMachinePhotoEvent(true,updateBean.getSid()+""));
        finish();
    }


    /**
     * 初始化九宫格图片
     */
    private void initGridView(){
        closeViewAdapter =new CommonAdapter<String>(this,closeViewList,R.layout.upload_pic_or_video_gv_item) {
            @Override
            public void convert(ViewHolder holder, final String datas) {
                // The photo count is worked out again on every bind, because the list changes as
                // photos are added and deleted.
                ImageView pictureOrVideo=holder.getView(R.id.picture_or_video);
                //统计已有图片数量
                int number = 0;
                for (int i = 0; i < closeViewList.size(); i++) {
                    if (!closeViewList.get(i).equals("")) {
                        number += 1;
                    }
                }
                // An empty entry is drawn as the add icon. Every other entry gets a delete button
                // and is loaded with Glide from its URL or local path.
                if (datas.equals("") && number != 3) {
                    //当选图片为空时，不展示 删除按钮
                    holder.setVisible(R.id.picture_or_video_delete,false);
                    GlideUtil.loadImg(mContext, R.mipmap.pm_photo,pictureOrVideo);
                } else {
                    //当图片不为空，展示 删除按钮
                    holder.setVisible(R.id.picture_or_video_delete,true);
                    holder.setImageResource(R.id.picture_or_video_delete,R.mipmap.common_jian);
                    // finalNumber captures the photo count at bind time. The click handler uses it
                    // to tell whether the list was full before this deletion.
                    final int finalNumber = number;
                    holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                           // The list size includes the placeholder when there is one, so a size
                           // of two or less means only one photo is left, as in [u1, ""]. Removal
                           // is refused in that case.
                           if ((closeViewList.size() - 2)<=0){
                               showShortToast("最后一张图片无法删除");
                           }else {
                               //当编辑界面走过来时，拿图片链接
                               if (null != mBundle){
                                   //http开头是网络连接图片
                                   if (datas.substring(0, 4).equals("http")) {
                                       // Matches the URL against the record's pics to find the
                                       // server id to delete. Local paths never reach this lookup.
                                       for (PicsBean pic : updateBean.getPics()) {
                                           if (datas.equals(pic.getUrl())) {
                                               DeletePicList.add(pic.getId()+"");
                                               break;
                                           }
                                       }
                                   }
                               }
                               //不为空说明点击的不是加号 可以执行删除操作
                               closeViewList.remove(datas);
                               //当剩余图片为3张时，恢复 加号图
                               if (finalNumber  == 3) {
                                   // A full list has no placeholder, so removing one of three
                                   // photos adds an empty entry back. For example, [a, b, c]
                                   // becomes [a, c, ""].
                                   closeViewList.add("");
                               }
                               closeViewAdapter.notifyDataSetChanged();
                           }
                        }
                    });
                    GlideUtil.loadImg(mContext, datas, pictureOrVideo);
                }
            }
        };
        closeViewGv.setAdapter(closeViewAdapter);
        closeViewGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Tapping the placeholder opens the picker with the current photo count. Tapping a
                // photo opens the full-size viewer on the non-empty entries.
                if (closeViewList.get(position).toString().equals("")) {
                    int number = 0;
                    for (int i = 0; i < closeViewList.size(); i++) {
                        if (!closeViewList.get(i).equals("")) {
                            number += 1;
                        }
                    }
                    selectPicOrVideo(number, 1);
                } else {
                    ArrayList<String> mList = new ArrayList<>();
                    for (int i = 0; i < closeViewList.size(); i++) {
                        if (!StringUtils.isEmpty(closeViewList.get(i))) {
                            mList.add(closeViewList.get(i));
                        }
                    }
                    // The grid position is used as the viewer index. It lines up with the filtered
                    // list because the placeholder, when present, is always the last entry.
                    ShowLargerActivity.startActivity(mContext, mList, position);
                }
            }
        });
    }
    /**
     * editType is the number of photos already shown, and the mapping caps the total at three. A
     * count of 1 allows 2 more, a count of 2 allows 1 more, and any other count, such as 0, allows
     * 3.
     */
    private void selectPicOrVideo(int editType, int requestCode) {
        //按已有图片数量决定还可选择的张数
        int maxNum;
        if (editType == 1) {
            maxNum = 2;
        } else if (editType == 2) {
            maxNum = 1;
        } else {
            maxNum = 3;
        }
        //单张图片的多选
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .minSelectNum(1)
                .isCamera(true)
                .compress(true)
                .enableCrop(false)
                .withAspectRatio(3, 4)
                .freeStyleCropEnabled(true)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .maxSelectNum(maxNum)
                .forResult(requestCode);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the list unchanged.
        if (resultCode == RESULT_OK) {
            List<File> files;
            List<LocalMedia> selectType;
            switch (requestCode) {
                case REQUEST_CLOSE_VIEW:
                    selectType = PictureSelector.obtainMultipleResult(data);
                    files = new ArrayList<>();
                    for (int i = 0; i < selectType.size(); i++) {
                        // The compressed file is preferred. The original path is used only when
                        // compression produced no path.
                        if (StringUtils.isEmpty(selectType.get(i).getCompressPath())) {
                            files.add(new File(selectType.get(i).getPath()));
                        } else {
                            files.add(new File(selectType.get(i).getCompressPath()));
                        }
                    }
                    // Removes the trailing placeholder, appends the picked paths, and adds the
                    // placeholder back only while two or fewer entries remain. For example, [a,
                    // ""] plus one pick becomes [a, b, ""], and [""] plus three picks becomes [x,
                    // y, z].
                    closeViewList.remove(closeViewList.size() - 1);
                    for (int i = 0; i < files.size(); i++) {
                        closeViewList.add(files.get(i).getPath());
                    }
                    //添加完图片 在后面添加1个空的字段，用来添加 加号
                    if (closeViewList.size() <= 2) {
                        closeViewList.add("");
                    }
                    closeViewAdapter.notifyDataSetChanged();
                    if (null != mBundle){
                        for (int i=0;i<files.size();i++){
                            closeViewUpdataList.add(new File(files.get(i).getPath()));
                        }
                    }
                    break;
            }
        }
    }
}
