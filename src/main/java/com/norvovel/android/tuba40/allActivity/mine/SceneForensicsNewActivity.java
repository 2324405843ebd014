/*
 * Shows an order's land plots as a paged list, where each row holds four evidence slots that are
 * filled in a fixed order: a before photo, an after photo, a video and a track image. Rows arrive
 * from the presenter's queryOrderEvidences call in queryOrderEvidencesSuc. Tapping a filled slot
 * opens a viewer. Tapping an empty slot first checks that the previous slot is filled, then starts
 * the matching capture; tempEviType, tempEviID and addrId carry the context across the camera or
 * permission round trip. A successful track-screen result or a FORENSIC_PHOTO_SUC event sets
 * isScroll and refreshes, so the reloaded list scrolls back to its top.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.DensityUtil;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.TUtil;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.SceneForensicsNewBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.SeceneForensicsNewAddress;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.dialog.PublicDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 现场取证新版
 */
public class SceneForensicsNewActivity extends BaseActivity<SelectForensicsNewPresenter> implements SelectForensicsNewView, OnRequestDataListener, FcPermissionsCallbacks {

    /**
     * 工单编号字段
     */
    public static final String O_ID = "o_id";
    /**
     * Request codes: the track code returns from the track-diagram screen and the photo code from
     * the camera opened by photograph. The video code is also passed to FcPermissions, and
     * onPermissionsGranted matches on it.
     */
    private static final int REQUEST_CODE_TRACK=11;
    private static final int REQUEST_CODE_PHOTO=22;
    private static final int REQUEST_CODE_VIDEO=33;
    @BindView(R.id.act_scene_forensics_address)TextView act_scene_forensics_address;
    @BindView(R.id.act_scene_forensics_lv)ListView act_scene_forensics_lv;
    @BindView(R.id.null_prompt_tv)TextView nullPromptv;

    /**
     * Order id read from the launching intent; while it is null, requestData sends nothing.
     */
    private String oId;
    /**
     * Square size shared by every row image, computed once in initListView before any row is
     * bound.
     */
    private LinearLayout.LayoutParams mImgParams;
    private FrameLayout.LayoutParams mVideoParams;
    private List<SceneForensicsNewBean.RowsBean> mLvData;
    private CommonAdapter<SceneForensicsNewBean.RowsBean> mLvAdapter;
    private PromptDialog mBeforeDialog;
    private PromptDialog mAfterDialog;
    private PromptDialog mImgDialog;
    /**
     * Evidence type and id for the capture in progress. They are written just before the camera or
     * permission request and read only when the result returns, so they must be set first.
     */
    private String tempEviType;
    private String tempEviID;
    /**
     * Land id for a before photo, set by a single-land result or a picker tap. photographSuc sends
     * it and then resets it to empty, and cancelling the picker also clears it.
     */
    private String addrId="";

    /**
     * 刷新数据后是否要自动定位到第一条位置
     */
    boolean isScroll=false;

    /**
     * 当前点击的列表位置
     */
    private int clickPos;

    /**
     * Puts the id under the same "o_id" key that initView reads through O_ID.
     */
    public static Bundle getBundle(String oid){
        Bundle bundle=new Bundle();
        bundle.putString("o_id",oid);
        return bundle;
    }

    @Override
    public void initPresenter() {
        mPresenter=new SelectForensicsNewPresenter(this);
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("现场取证");
        initRefresh(this);

        // Without extras there is no order id, so the screen closes and returns before the list is
        // built or any request is sent.
        Bundle extras=getIntent().getExtras();
        if (extras==null){
            showShortToast("数据错误");
            finish();
            fininshActivityAnim();
            return;
        }

        oId=extras.getString(O_ID);
        // The list and adapter must exist before requestData, because the success callback writes
        // into mLvData and notifies the adapter.
        initListView();
        requestData();
    }

    @Override
    public void requestData() {
        if (oId!=null){
            Map<String,String> map=new HashMap<>();
            map.put("oid",oId);
            map.put("page",getPage());
            map.put("rows",getPagesize());
            // The reply arrives in queryOrderEvidencesSuc.
            mPresenter.queryOrderEvidences(map);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK is handled, so a cancelled camera or track screen leaves the list
        // untouched.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case 7:
                    if (data != null) {
                        data.getStringExtra("selectedArea");
                    }
                    break;
                case REQUEST_CODE_TRACK:
                    //实况轨迹图保存成功，刷新列表并平滑滚动到第一个
                    isScroll=true;
                    startRefresh();
                    break;
                case REQUEST_CODE_PHOTO://现场取证-拍照
                    // The camera was opened with compress(true), so the compressed path of the
                    // first item is passed on; an empty or null list does nothing.
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images!=null&&images.size()>0){
                        LocalMedia localMedia = images.get(0);
                        photographSuc(localMedia.getCompressPath());
                    }
                    break;
                case REQUEST_CODE_VIDEO://现场取证-拍摄视频
                    List<LocalMedia> mSelectList = PictureSelector.obtainMultipleResult(data);

                    if (mSelectList!=null&&mSelectList.size()>0){
                        LocalMedia localMedia = mSelectList.get(0);
                        // Video results pass getPath rather than a compressed path.
                        videographSuc(localMedia.getPath());
                    }

                    break;
            }
        }
    }

    @OnClick(R.id.act_scene_forensics_add_land)
    public void onClick(View v){
        switch (v.getId()){
            case R.id.act_scene_forensics_add_land:
                addLand();
                break;
        }
    }

    private void initListView(){
        // Two square images fit side by side after 30dp of margin; for example, if 30dp is 90px on
        // a 1080px screen, each side is (1080 - 90) / 2 = 495px.
        int width = (TUtil.getScreenWidth(mContext) - DensityUtil.dp2px(30)) / 2;
        mImgParams = new LinearLayout.LayoutParams(width, width);
        mVideoParams = new FrameLayout.LayoutParams(width, width);

        mLvData=new ArrayList<>();
        // Every branch below sets both the image and the text of its slot, so a recycled row keeps
        // nothing from the row it showed before.
        mLvAdapter=new CommonAdapter<SceneForensicsNewBean.RowsBean>(mContext,mLvData,R.layout.act_scene_forensics_new_item) {
            @Override
            public void convert(ViewHolder holder, final SceneForensicsNewBean.RowsBean rowsBean) {
                holder.setText(R.id.act_scene_forensics_item_num,"地块"+rowsBean.getNumber());
                // The area appears only when both acreage and unit are non-empty; for example,
                // acreage "5" and unit "mu" give "(5mu)".
                if (StringUtils.isNotEmpty(rowsBean.getAcreage())&&StringUtils.isNotEmpty(rowsBean.getUnit())){
                    holder.setText(R.id.act_scene_forensics_item_mu, String.format("(%s%s)",rowsBean.getAcreage(),rowsBean.getUnit()));
                }else {
                    holder.setText(R.id.act_scene_forensics_item_mu, "");
                }
                // A non-empty address is shown; the empty case clears the recycled view's text.
                if (StringUtils.isNotEmpty(rowsBean.getFullAddr())){
                    holder.setText(R.id.act_scene_forensics_item_address, rowsBean.getFullAddr());
                }else {
                    holder.setText(R.id.act_scene_forensics_item_address, "");
                }
                final ImageView beforeImg=(ImageView)holder.getView(R.id.act_scene_forensics_item_before_img);
                final TextView beforeTime=(TextView)holder.getView(R.id.act_scene_forensics_item_before_time);
                final ImageView afterImg=(ImageView)holder.getView(R.id.act_scene_forensics_item_after_img);
                final TextView afterTime=(TextView)holder.getView(R.id.act_scene_forensics_item_after_time);
                final ImageView ingImg=(ImageView)holder.getView(R.id.act_scene_forensics_item_ing_img);
                final TextView ingTime=(TextView)holder.getView(R.id.act_scene_forensics_item_ing_time);
                final ImageView trackImg=(ImageView)holder.getView(R.id.act_scene_forensics_item_track_img);
                final TextView trackTime=(TextView)holder.getView(R.id.act_scene_forensics_item_track_time);
                trackImg.setLayoutParams(mImgParams);
                beforeImg.setLayoutParams(mImgParams);
                ingImg.setLayoutParams(mImgParams);
                afterImg.setLayoutParams(mImgParams);
                SceneForensicsNewBean.RowsBean.BeforeBean before=rowsBean.getBefore();
                if (before!=null){
                    // A filled slot with no media loads an empty URL with the error image
                    // resource, while an unfilled slot passes a capture-prompt image resource
                    // instead.
                    GlideUtil.loadImg(mContext, before.getMedia() == null ? "" : before.getMedia().getUrl(),beforeImg, R.mipmap.img_load_error);
                    beforeTime.setText(StringUtils.isEmpty(before.getFullAddr()) ? "" : before.getFullAddr());
                }else {
                    GlideUtil.loadImg(mContext, "",beforeImg, R.mipmap.qz_photo2);
                    beforeTime.setText("");
                }
                SceneForensicsNewBean.RowsBean.AfterBean after=rowsBean.getAfter();
                if (after!=null){
                    GlideUtil.loadImg(mContext, after.getMedia() == null ? "" : after.getMedia().getUrl(),afterImg, R.mipmap.img_load_error);
                    afterTime.setText(StringUtils.isEmpty(after.getFullAddr())?"":after.getFullAddr());
                }else {
                    GlideUtil.loadImg(mContext, "",afterImg, R.mipmap.qz_photo2);
                    afterTime.setText("");
                }

                SceneForensicsNewBean.RowsBean.VideoBean video=rowsBean.getVideo();
                if (video!=null){
                    // The video slot always shows one of two fixed icons depending on whether a
                    // video exists; no thumbnail is loaded.
                    holder.setImageResource(R.id.act_scene_forensics_item_ing_img, R.mipmap.qz_sp1);
                    ingTime.setText(StringUtils.isEmpty(video.getFullAddr()) ? "" : video.getFullAddr());
                }else {
                    holder.setImageResource(R.id.act_scene_forensics_item_ing_img, R.mipmap.qz_sp);
                    ingTime.setText("");
                }

                SceneForensicsNewBean.RowsBean.TrackBean track=rowsBean.getTrack();
                if (track!=null){
                    GlideUtil.loadImg(mContext, track.getMedia() == null ? "" : track.getMedia().getUrl(),trackImg, R.mipmap.img_load_error);
                    trackTime.setText(StringUtils.isEmpty(track.getFullAddr()) ? "" : track.getFullAddr());
                }else {
                    trackTime.setText("");
                    GlideUtil.loadImg(mContext, "",trackImg, R.mipmap.qz_photo1);
                }
                // Each listener stores the row's position in clickPos before calling its handler,
                // because every handler reads its row from mLvData by that index.
                beforeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickPos=holder.getPosition();
                        beforeClick();
                    }
                });
                afterImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickPos=holder.getPosition();
                        afterClick();
                    }
                });
                ingImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickPos=holder.getPosition();
                        ingClick();
                    }
                });
                trackImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickPos=holder.getPosition();
                        trackClick();
                    }
                });
            }
        };
        act_scene_forensics_lv.setAdapter(mLvAdapter);
    }

    /**
     * Both branches put the blank row at index 0, so a new plot appears above the loaded ones. The
     * row exists only locally and has no evidence or eviId yet.
     */
    private void addLand(){
        SceneForensicsNewBean.RowsBean rowsBean = new SceneForensicsNewBean.RowsBean();
        rowsBean.setNumber("");
        if (mLvData.size()>0){
            mLvData.add(0,rowsBean);
        }else {
            mLvData.add(rowsBean);
        }
        mLvAdapter.notifyDataSetChanged();
        act_scene_forensics_lv.smoothScrollToPosition(0);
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
    public void queryOrderEvidencesSuc(SceneForensicsNewBean addressBean) {
        // A refresh drops the old rows; any other load appends its page to the existing ones.
        if (isRefresh()){
            mLvData.clear();
        }
        mLvData.addAll(addressBean.getRows());
        mLvAdapter.notifyDataSetChanged();
        // This must follow notifyDataSetChanged, because it reads the count from the adapter.
        showEmptyLayout();
        successAfter(mLvAdapter.getCount());
    }

    @Override
    public void eviDetailSuc(SceneForensicsNewBean.RowsBean bean) {

    }

    List<SeceneForensicsNewAddress>addressListData=new ArrayList<>();
    @Override
    public void getOrderLandsSuc(List<SeceneForensicsNewAddress> list) {
        addressListData.clear();
        addressListData.addAll(list);
        if (addressListData.size()==1){//只有一个地址，直接拍照
            addrId=addressListData.get(0).getId()+"";
            photograph("","BEFORE");
        }else if (addressListData.size()>1){//大于一个地址，弹框选择一个地址，再去拍照
            initAddressDialog();
        }
    }

    public void showEmptyLayout(){
        // An empty result inserts a blank plot row, so the list is never left empty after a load;
        // the prompt view is hidden only on the non-empty branch.
        if (mLvAdapter.getCount()<=0){//空布局
            addLand();
        }else {
            // isScroll is consumed once, so later page loads don't jump back to the top.
            if (isScroll){
                act_scene_forensics_lv.smoothScrollToPosition(0);
                isScroll=false;
            }
            nullPromptv.setVisibility(View.GONE);
        }
    }

    /**
     * 点击前景照片
     */
    private void beforeClick(){
        // A before slot that already has a URL opens the viewer. Otherwise the order's lands are
        // fetched, and getOrderLandsSuc continues to the camera.
        if (showLargerImg(mLvData.get(clickPos),"BEFORE"))return;
        Map<String,String>map=new HashMap<>();
        map.put("oid",oId);
        mPresenter.getOrderLands(map);
    }
    PublicDialog addressListDialog;
    ListView addressListLv;
    private CommonAdapter<SeceneForensicsNewAddress>itmeListOrderAdapter;
    int select_address_position;
    private void initAddressDialog() {
        // The dialog and its buttons are built once and reused; later calls only refresh the list
        // and show it again.
        if (addressListDialog==null){
            addressListDialog=new PublicDialog(mContext,R.layout.dialog_scene_forensics_new_list,0.9d);
            addressListLv=(ListView) addressListDialog.findViewById(R.id.dialog_scene_forensics_new_list_itme_lv);
            LinearLayout.LayoutParams params= (LinearLayout.LayoutParams) addressListLv.getLayoutParams();
            params.height=DisplayUtil.dip2px(mContext,140);
            addressListLv.setLayoutParams(params);
            TextView cancle= (TextView) addressListDialog.findViewById(R.id.dialog_prompt_confirm);
            TextView cancel= (TextView) addressListDialog.findViewById(R.id.dialog_prompt_cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addressListDialog.dismiss();
                    addrId="";
                }
            });
            // The confirm button, held in cancle, requires an addrId from an item tap. Cancel
            // clears addrId so a stale pick is not reused.
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isEmpty(addrId)){
                        showShortToast("地址id获取失败，请重新选择地址");
                        return;
                    }
                    addressListDialog.dismiss();
                    photograph("","BEFORE");
                }
            });
        }
        initlistOrderListView();
        addressListDialog.show();
    }

    private void initlistOrderListView() {
        // The adapter is built once over addressListData; later opens only notify it, relying on
        // getOrderLandsSuc having refilled the same list.
        if(itmeListOrderAdapter==null){
            itmeListOrderAdapter=new CommonAdapter<SeceneForensicsNewAddress>(mContext,addressListData,R.layout.item_scene_forensics_new_address_list) {
                @Override
                public void convert(final ViewHolder holder, final SeceneForensicsNewAddress model) {
                    holder.setText(R.id.dialog_scene_forensics_new_list_address_cb,model.getAddress());
                    if (model.isSelect()){
                        holder.setChecked(R.id.dialog_scene_forensics_new_list_address_cb,true);
                    }else {
                        holder.setChecked(R.id.dialog_scene_forensics_new_list_address_cb,false);
                    }
                }
            };
            addressListLv.setAdapter(itmeListOrderAdapter);
            addressListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                                     @Override
                                                     public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                                         // Single choice: only the tapped entry is flagged
                                                         // and addrId takes its id. For example, tapping the
                                                         // second of three entries selects index 1 and
                                                         // unflags indexes 0 and 2.
                                                         for (int i=0;i<addressListData.size();i++){
                                                             if (i==position){
                                                                 select_address_position=position;
                                                                 addressListData.get(i).setSelect(true);
                                                             }else {
                                                                 addressListData.get(i).setSelect(false);
                                                             }
                                                         }
                                                         itmeListOrderAdapter.notifyDataSetChanged();
                                                         addrId=addressListData.get(select_address_position).getId()+"";
                                                     }
                                                 }
            );
        }else{
            itmeListOrderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击后景照片
     */
    private void afterClick(){
        SceneForensicsNewBean.RowsBean item=mLvData.get(clickPos);
        if (showLargerImg(item,"AFTER"))return;

        // An after photo requires a before photo, and the row's eviId ties the new photo to that
        // evidence.
        if (item.getBefore()==null){
            showShortToast("前面的操作完才能继续");
            return;
        }
        photograph(item.getEviId()+"","AFTER");
    }

    /**
     * 点击动态视频
     */
    private void ingClick(){
        SceneForensicsNewBean.RowsBean item=mLvData.get(clickPos);
        // A video entry with media opens the player; one without media does nothing but still
        // returns, so no new capture starts.
        if (item.getVideo()!=null){
            if (item.getVideo().getMedia()!=null){
                Bundle bundle=new Bundle();
                bundle.putParcelable("scene_forensics_rows_bean",item);
                startActivity(LookForensicVideoActivity.class,bundle);
            }
            return;
        }

        if (item.getAfter()==null){
            showShortToast("前面的操作完才能继续");
            return;
        }
        // Type and id are saved before asking for permissions, because onPermissionsGranted reads
        // them to start ShootingActivity.
        tempEviType = "BEFORE_VIDEO";
        tempEviID=item.getEviId()+"";
        initPermissionMkf();
    }

    /**
     * 申请拍摄视频所需的权限
     */
    private void initPermissionMkf() {
        // Camera, audio and storage permissions are all requested under the video request code.
        String[] perms = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        FcPermissions.requestPermissions(this, getString(R.string.receive_fc),
                REQUEST_CODE_VIDEO, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // 检查被拒绝的权限是否勾选了不再询问
        FcPermissions.checkDeniedPermissionsNeverAskAgain(mContext,
                getString(R.string.prompt_we_need_ps),
                R.string.setting, R.string.cancle, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to FcPermissions with this activity as the callback target, which implements
        // onPermissionsGranted and onPermissionsDenied.
        FcPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the video request code starts ShootingActivity; the saved type and id go with it.
        if (requestCode == REQUEST_CODE_VIDEO) {
            Bundle bundle=new Bundle();
            bundle.putString("tempEviType",tempEviType);
            bundle.putString("tempEviID",tempEviID);
            startActivity(ShootingActivity.class,bundle);
        }
    }

    /**
     * 点击轨迹图
     */
    private void trackClick(){
        SceneForensicsNewBean.RowsBean item=mLvData.get(clickPos);
        if (showLargerImg(item,"TRACK"))return;

        // A track requires a video. The row's eviId goes to the track screen, whose RESULT_OK
        // returns under REQUEST_CODE_TRACK and refreshes the list.
        if (item.getVideo()==null){
            showShortToast("前面的操作完才能继续");
            return;
        }
        int eviId = item.getEviId();
        startActivityForResult(ActualBlockDiagramNewActivity.class, ActualBlockDiagramNewActivity.getBundleNew(eviId+"") ,REQUEST_CODE_TRACK);
    }

    /**
     * 拍照
     */
    private void photograph(String eviID,String tempType) {
        // The temp fields are written before the camera opens, because photographSuc reads them
        // once the result returns.
        tempEviType=tempType;
        tempEviID=eviID;
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())// 图片
                .minSelectNum(1)// 最小选择数量
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE) // 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .enableCrop(false)
                .compress(true)// 是否压缩
                .forResult(REQUEST_CODE_PHOTO);
    }

    /**
     * 拍照成功
     */
    private void photographSuc(String path){
        // An empty path does nothing. Otherwise addrId is sent and then cleared, so a later after
        // photo or repeat capture does not carry an old land.
        if (StringUtils.isEmpty(path))return;
        startActivity(ForensicPhotoNewActivity.class,ForensicPhotoNewActivity.getBundle(tempEviID,addrId,tempEviType,path));
        addrId="";
    }

    /**
     * 拍摄视频成功
     */
    private void videographSuc(String path){
        if (StringUtils.isEmpty(path))return;
        startActivity(ForensicVideoNewActivity.class,ForensicVideoNewActivity.getBundle(tempEviID,tempEviType,path));
    }

    /**
     * 查看大图
     */
    private boolean showLargerImg(SceneForensicsNewBean.RowsBean bean,String type){
        // Holds the media URL. A missing media counts as an empty URL, as in convert. An empty URL
        // returns false so the caller goes on to capture.
        String mediaUrl=null;
        if ("BEFORE".equals(type)){
            if (bean.getBefore()!=null&&bean.getBefore().getMedia()!=null){
                mediaUrl=bean.getBefore().getMedia().getUrl();
            }
        }else if ("AFTER".equals(type)){
            if (bean.getAfter()!=null&&bean.getAfter().getMedia()!=null){
                mediaUrl=bean.getAfter().getMedia().getUrl();
            }
        }else if ("TRACK".equals(type)){
            if (bean.getTrack()!=null&&bean.getTrack().getMedia()!=null){
                mediaUrl=bean.getTrack().getMedia().getUrl();
            }
        }
        if (StringUtils.isEmpty(mediaUrl))return false;
        // The viewer receives the whole row together with the slot type, and returning true tells
        // the caller to stop there.
        Bundle bundle=new Bundle();
        bundle.putParcelable("scene_forensics_rows_bean",bean);
        bundle.putString("evi_type",type);
        startActivity(LookForensicPhotoNewActivity.class,bundle);
        return true;
    }

    /**
     * 拍摄视频
     */
    private void videograph(String tempEviID, String tempEviType) {
        this.tempEviType=tempEviType;
        this.tempEviID=tempEviID;
        // 录制视频 最长录制时长为10s
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofVideo())
                .isCamera(true)//是否显示拍照按钮
                .recordVideoSecond(10)//视频录制秒数
                .maxSelectNum(1)// 最大选择数量
                .videoQuality(1)// 视频录制质量
                .forResult(REQUEST_CODE_VIDEO);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registration comes after super.onCreate and is undone in onDestroy, so events reach only
        // a live screen.
        super.onCreate(savedInstanceState);
        //注册事件总线
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent event) {
        // Other flags are ignored. The MAIN thread mode lets startRefresh and the later scroll
        // touch views.
        if ("FORENSIC_PHOTO_SUC".equals(event.getFlag())){
            //拍照成功
            //定位到第一个
            isScroll=true;
            startRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_scene_forensics_new;
    }
}
