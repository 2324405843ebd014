/*
 * Shows one announcement fetched by id through the presenter, and lets the viewer call its author,
 * open its pictures and video, mark it as resolved, or edit or delete it. initView reads aid,
 * atype and isOfficial from the launching Intent, asks the presenter for the details and sets a
 * first status label from atype. getAnnouncementDetailsSuc then fills the views and, for any atype
 * other than 1, resets the status label from the server's status string. Edit and delete are
 * offered in a popup built by initEditorPop and go through the presenter. Success callbacks post a
 * CommonEvent on EventBus and close the screen, and a RESULT_OK from the edit screen triggers a
 * reload.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.fcpermission.impl.FcPermissionsCallbacks;
import com.torvelio.base.glide.CircleImageView;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ShowLargerActivity;
import com.norvovel.android.tuba40.allActivity.auction.PlayVideoActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.AnnouncementDetailsBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.utils.CallPhoneUtil;
import com.norvovel.android.tuba40.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 需求和供给详情页面
 */

public class AnnouncementDetailsActivity extends BaseActivity<AnnouncementDetailsPresenter> implements AnnouncementDetailsView,FcPermissionsCallbacks {

    /**
     * Right-hand title-bar button that opens editorPop; it is hidden for atype 1 and for
     * announcements under review, the cases where no popup is built.
     */
    @BindView(R.id.act_announcement_details_iv_right)
    TextView iv_right_tv;
    @BindView(R.id.act_announcement_details_tv_title)
    TextView tv_title;
    @BindView(R.id.visibility_space_status)
    Space space_status;
    @BindView(R.id.act_announcement_details_status_tv)
    TextView status_tv;
    /**
     * Shows the audit failure reason; atype 3 makes it visible at once, and later the details make
     * it visible or hide it depending on whether an audit explanation is present.
     */
    @BindView(R.id.act_announcement_details_failure_tv)
    TextView failure_tv;
    @BindView(R.id.act_announcement_details_icon)
    CircleImageView details_icon;
    @BindView(R.id.act_announcement_details_name_tv)
    TextView details_name_tv;
    @BindView(R.id.act_announcement_details_title_tv)
    TextView title_tv;
    @BindView(R.id.act_announcement_details_time_tv)
    TextView time_tv;
    @BindView(R.id.act_announcement_details_release_addres)
    TextView release_addres;
    @BindView(R.id.act_announcement_details_author_liner)
    LinearLayout author_liner;
    @BindView(R.id.act_announcement_details_content_tv)
    TextView content_tv;
    @BindView(R.id.act_announcement_details_name_address_name)
    TextView name_address_name;
    @BindView(R.id.act_announcement_details_name_address)
    TextView name_address;
    /**
     * Confirm button for marking the announcement resolved; the details callback shows it only for
     * approved, unresolved announcements, or in mode 1 only to the logged-in author.
     */
    @BindView(R.id.act_announcement_details_sure_tv)
    TextView sure_tv;
    @BindView(R.id.act_announcement_details_video_rt)
    RelativeLayout video_rt;
    @BindView(R.id.act_announcement_details_video_img)
    ImageView video_img;
    @BindView(R.id.act_announcement_details_video_play_img)
    ImageView video_play_img;

    @BindView(R.id.act_announcement_details_img_lv)
    ListViewForScrollView img_lv;

    /**
     * Adapter bound to imgUrls; the details callback clears and refills that same list in place,
     * so the adapter and the item click handler always share one list object.
     */
    private CommonAdapter mLvAdapter;
    private ArrayList<String> imgUrls;
    /**
     * URL of the first video in the details, handed to the video player on tap; it is assigned
     * only when the details contain at least one video.
     */
    private String vidioUrls;

    /**
     * Replaced by a fresh popup each time initEditorPop runs, once from initView and again on each
     * details result, so the title-bar button shows the most recent one.
     */
    private PopupWindow editorPop;
    private UserLoginBiz mUserLoginBiz;
    /**
     * Announcement id from the Intent, used for the details request, delete and complete calls; it
     * stays null when the Intent has no extras.
     */
    private String aid;
    /**
     * Mode from the Intent: 1 is the public view with author row and publish time; 2 to 6 start as
     * under review, review failed, approved, taken down and expired.
     */
    private int atype;
    private String isOfficial;
    /**
     * Set to true just before the reload that follows a successful edit.
     */
    boolean isupdata = false;
    /**
     * Latest details from the presenter, null until the first result arrives; the phone and edit
     * actions read it.
     */
    private AnnouncementDetailsBean dataBean;
    @Override
    public void initPresenter() {
        mPresenter = new AnnouncementDetailsPresenter(this);
    }

    @Override
    public void initView() {
        tv_title.setText("需求");
        mUserLoginBiz = UserLoginBiz.getInstance(this);
        // Without extras, aid stays null, no details are requested, and only the picture list is
        // set up below.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            aid = bundle.getString("aid");
            atype = bundle.getInt("atype");
            isOfficial = bundle.getString("isOfficial");
            // The request is issued before imgUrls and mLvAdapter exist, so its result must arrive
            // after initView returns, since the callback clears imgUrls and notifies the adapter.
            mPresenter.getAnnouncementDetails(aid);
            // This label is provisional: for atype 2 to 6 the details callback may replace it from
            // the status string. An atype outside 1 to 6 leaves the layout defaults and builds no
            // popup.
            switch (atype){
                case 1:
                    iv_right_tv.setVisibility(View.GONE);
                    author_liner.setVisibility(View.VISIBLE);
                    release_addres.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    status_tv.setVisibility(View.VISIBLE);
                    status_tv.setText("审核中");
                    iv_right_tv.setVisibility(View.GONE);
                    break;
                case 3:
                    status_tv.setVisibility(View.VISIBLE);
                    status_tv.setText("审核失败");
                    failure_tv.setVisibility(View.VISIBLE);
                    initEditorPop(3);
                    break;
                case 4:
                    status_tv.setVisibility(View.VISIBLE);
                    status_tv.setText("审核成功");
                    initEditorPop(4);
                    break;
                case 5:
                    status_tv.setVisibility(View.VISIBLE);
                    status_tv.setText("已下架");
                    initEditorPop(5);
                    break;
                case 6:
                    status_tv.setVisibility(View.VISIBLE);
                    status_tv.setText("已过期");
                    initEditorPop(6);
                    break;

            }

        }

        imgUrls = new ArrayList<>();
        // Each row loads one picture URL with Glide, passing a default drawable resource for the
        // image view.
        mLvAdapter = new CommonAdapter<String>(this,imgUrls,R.layout.item_announcement_details) {
            @Override
            public void convert(ViewHolder holder, String s) {
                ImageView img_iv = holder.getView(R.id.item_announcement_details_img);
                GlideUtil.loadImg(mContext,s,img_iv,R.mipmap.group_purchase_default);
            }
        };

        img_lv.setAdapter(mLvAdapter);

        img_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Opens the large-image viewer with the whole URL list and the tapped position;
                // tapping the third row passes index 2.
                ShowLargerActivity.startActivity(mContext,imgUrls,i);
            }
        });
    }

    @OnClick({R.id.act_announcement_details_video_play_img, R.id.act_announcement_details_icon, R.id.act_announcement_details_phone_img, R.id.act_announcement_details_author_liner, R.id.act_announcement_details_iv_right, R.id.act_announcement_details_iv_left, R.id.act_announcement_details_sure_tv})
    public void onClick(View view){
        switch (view.getId()){
            // Going back posts the same event as a successful delete, so listeners refresh even
            // when nothing changed here.
            case R.id.act_announcement_details_iv_left:
                // 刷新监听信息
                EventBus.getDefault().post(new CommonEvent("ANNOUNCEMENT_RELEASE_OR_UPDATE_SUC"));
                finish();
                fininshActivityAnim();
                break;
            case R.id.act_announcement_details_iv_right:
                // The button is visible only in the modes that called initEditorPop, which is what
                // keeps editorPop set when this runs.
                editorPop.showAtLocation(iv_right_tv, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.act_announcement_details_phone_img:
                // 打电话
                if (!mUserLoginBiz.detectUserLoginStatus()) {
                    startActivity(LoginActivity.class);
                    return;
                }

                // dataBean is null until the details arrive, so tapping early only shows the
                // failure toast.
                if (dataBean != null) {
                    AnnouncementDetailsBean.MemberBean user = dataBean.getMember();
                    if (user != null) {
                        CallPhoneUtil.call(this, user.getMobile());
                    }
                } else {
                    showShortToast("需求信息获取失败");
                }
                break;
            case R.id.act_announcement_details_sure_tv:
                // On confirm, the presenter marks the announcement complete with aid and the
                // logged-in user's id; its success callback closes the screen.
                PromptDialog dialog = new PromptDialog(mContext,"请确定您的需求是否已落实，点击“已落实”之后我们认为您发布的需求已得到解决");
                dialog.setBtnText("再看看","已落实");
                dialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                    @Override
                    public void onClick() {
                        mPresenter.completeAnnouncement(aid, mUserLoginBiz.readUserInfo().getId());
                    }
                });
                dialog.show();
                break;
            case R.id.act_announcement_details_video_play_img:
                // The player is started only when a video URL came with the details; otherwise a
                // toast explains that it cannot play.
                if (!StringUtils.isEmpty(vidioUrls)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("video", vidioUrls);
                    startActivity(PlayVideoActivity.class, bundle);
                } else {
                    showShortToast("视频路径获取失败,无法播放");
                }
                break;
        }
    }

    /**
     * Builds a full-screen popup from a layout; type 3 shows the editor row and hides the second
     * delete button, while types 4, 5 and 6 hide the row and show only that second button. Any
     * other type leaves the layout's default visibility.
     */
    private void initEditorPop(final int type){
        View editor_pop_view = getLayoutInflater().inflate(R.layout.view_dialog_announcement_details_editor,null);
        LinearLayout editor_liner = editor_pop_view.findViewById(R.id.view_dialog_announcement_details_editor_liner);
        TextView editor_tv = editor_pop_view.findViewById(R.id.view_dialog_announcement_details_editor);
        TextView delete_tv = editor_pop_view.findViewById(R.id.view_dialog_announcement_details_editor_delete);
        TextView delete_tvs = editor_pop_view.findViewById(R.id.view_dialog_announcement_details_editor_deletes);
        TextView cancle_tv = editor_pop_view.findViewById(R.id.view_dialog_announcement_details_editor_cancle);


        switch (type){
            case 3:
                editor_liner.setVisibility(View.VISIBLE);
                delete_tvs.setVisibility(View.GONE);
                break;
            case 4:
            case 5:
            case 6:
                editor_liner.setVisibility(View.GONE);
                delete_tvs.setVisibility(View.VISIBLE);
                break;
        }

        editor_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editorPop.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("in_type",1);
                bundle.putParcelable("adetails", dataBean);
                // Opens the publish screen in edit mode (in_type 1) with the current details;
                // onActivityResult ignores the request code and reacts to any RESULT_OK.
                startActivityForResult(AnnouncementPublishActivity.class, bundle, 256);
            }
        });


        // Both delete buttons make the same presenter call with aid and the logged-in user's id;
        // which one is visible depends on the popup type.
        delete_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editorPop.dismiss();
                mPresenter.deleteAnnouncement(aid, mUserLoginBiz.readUserInfo().getId());
            }
        });

        delete_tvs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editorPop.dismiss();
                mPresenter.deleteAnnouncement(aid, mUserLoginBiz.readUserInfo().getId());
            }
        });

        cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editorPop.dismiss();
            }
        });

        // The last argument makes the popup focusable, so it takes the back key; MATCH_PARENT both
        // ways makes it cover the whole window.
        editorPop = new PopupWindow(editor_pop_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The popup gets a background drawable together with outside-touch handling, so a tap
        // outside its content can dismiss it.
        editorPop.setBackgroundDrawable(new BitmapDrawable());
        editorPop.setAnimationStyle(R.style.PickStyle);
        editorPop.setOutsideTouchable(true);
        editorPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen returning RESULT_OK causes this screen to report RESULT_OK to its own
        // caller and, when aid is known, to reload the details.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            if (aid != null) {
                isupdata = true;
                mPresenter.getAnnouncementDetails(aid);
            }
        }
    }

    /**
     * These three methods forward the presenter's loading and error signals to the base activity's
     * progress dialog and toast helpers.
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

    /**
     * Can run more than once, because an edit triggers a reload, so each pass overwrites the views
     * and rebuilds the popup where the status calls for one.
     */
    @Override
    public void getAnnouncementDetailsSuc(AnnouncementDetailsBean announcementDetailsBean) {
        dataBean = announcementDetailsBean;
        GlideUtil.loadImg(mContext,announcementDetailsBean.getMember().getHeadUrl(),details_icon,R.mipmap.login_header);
        details_name_tv.setText(announcementDetailsBean.getMember().getNickname());
        // This check follows only the audit explanation, so it can hide failure_tv even after
        // atype 3 made it visible.
        if(!StringUtils.isEmpty(announcementDetailsBean.getAuditExpln())){
            failure_tv.setVisibility(View.VISIBLE);
            failure_tv.setText("失败理由:"+announcementDetailsBean.getAuditExpln());
        }else {
            failure_tv.setVisibility(View.GONE);
        }
        title_tv.setText(announcementDetailsBean.getTitle());

        // Owner-side modes show the creation time cut to its first 16 characters; a 19-character
        // value loses its last 3, and a value of 16 or fewer characters is shown as is.
        if (atype != 1){
            String createtime = announcementDetailsBean.getCreateTime();
            if (!StringUtils.isEmpty(createtime) && createtime.length() > 16){
                createtime = createtime.substring(0,16);
            }
            time_tv.setText(createtime);
        }else {

            String locationAll = "";
            if (!StringUtils.isEmpty(announcementDetailsBean.getProvince())){
                locationAll += announcementDetailsBean.getProvince();
            }
            if (!StringUtils.isEmpty(announcementDetailsBean.getCity())){
                locationAll += announcementDetailsBean.getCity();
            }
            if (!StringUtils.isEmpty(announcementDetailsBean.getArea())){
                locationAll += announcementDetailsBean.getArea();
            }
            if (!StringUtils.isEmpty(announcementDetailsBean.getTown())){
                locationAll += announcementDetailsBean.getTown();
            }
            // Mode 1 shows the publish time instead, trimmed by the same 16-character rule.
            String pubTime = announcementDetailsBean.getPubTime();
            if (!StringUtils.isEmpty(pubTime) && pubTime.length() > 16){
                pubTime = pubTime.substring(0,16);
            }
            time_tv.setText(pubTime);
        }
        // The server status string decides the label here, overriding the one set from atype; an
        // unknown string leaves ianclstate at -1 and no case below runs.
        if (atype != 1){
            String status = announcementDetailsBean.getStatus();
            int ianclstate = -1;
            switch (status){
                case "WAIT_AUDIT"://审核中
                    ianclstate = 0;
                    break;
                case "UNPASS"://审核不通过
                    ianclstate = 1;
                    break;
                case "PUBED"://已发布
                    ianclstate = 2;
                    break;
                case "PUBOFF"://已下架
                    ianclstate = 3;
                    break;
                case "EXPIRED"://过期
                    ianclstate = 4;
                    break;
            }
            // Each state maps to the same label and popup type that initView uses for atype 2 to
            // 6, so a status change since launch shows its new label.
            switch (ianclstate){
                case 0:
                    status_tv.setVisibility(View.VISIBLE);
                    status_tv.setText("审核中");
                    iv_right_tv.setVisibility(View.GONE);
                    break;
                case 1:
                    status_tv.setVisibility(View.VISIBLE);
                    status_tv.setText("审核失败");
                    failure_tv.setVisibility(View.VISIBLE);
                    initEditorPop(3);
                    break;
                case 2:
                    status_tv.setVisibility(View.VISIBLE);
                    status_tv.setText("审核成功");

                    // An approved announcement that is already resolved hides the confirm button
                    // and greys out its title, content and status; an unresolved one restores the
                    // normal colours with a red status.
                    if (announcementDetailsBean.getIsComplete().equals("YES")){
                        sure_tv.setVisibility(View.GONE);
                        title_tv.setTextColor(ContextCompat.getColor(mContext,R.color.gray1));
                        content_tv.setTextColor(ContextCompat.getColor(mContext,R.color.gray1));
                        status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.gray1));
                    }else {
                        sure_tv.setVisibility(View.VISIBLE);
                        title_tv.setTextColor(ContextCompat.getColor(mContext,R.color.light_black));
                        content_tv.setTextColor(ContextCompat.getColor(mContext,R.color.light_black));
                        status_tv.setTextColor(ContextCompat.getColor(mContext,R.color.red));
                    }
                    initEditorPop(4);
                    break;
                case 3:
                    status_tv.setVisibility(View.VISIBLE);
                    status_tv.setText("已下架");
                    initEditorPop(5);
                    break;
                case 4:
                    status_tv.setVisibility(View.VISIBLE);
                    status_tv.setText("已过期");
                    initEditorPop(6);
                    break;

            }
        }else {

            // 判断是否已经落实,如果是已落实,则隐藏按钮
            if (announcementDetailsBean.getIsComplete().equals("YES")){
                sure_tv.setVisibility(View.GONE);
            }else {
                // 是自己的信息时显示按钮
                if (UserLoginBiz.getInstance(mContext).detectUserLoginStatus() &&
                        UserLoginBiz.getInstance(mContext).readUserInfo().getId().equals(announcementDetailsBean.getMember().getId()+"")){

                    sure_tv.setVisibility(View.VISIBLE);
                }
            }
        }
        // The content view is hidden when the text is empty and shown with the text otherwise.
        if (!StringUtils.isEmpty(announcementDetailsBean.getContent())){
            content_tv.setVisibility(View.VISIBLE);
            content_tv.setText(announcementDetailsBean.getContent());
        }else {
            content_tv.setVisibility(View.GONE);
        }
        // The address row is filled only when isOfficial is exactly "NO". The address parts are
        // joined without null checks, so an empty part shows as the text "null". When addr is
        // empty, this branch hides the address row.
        if("NO".equals(isOfficial)){
            if (!StringUtils.isEmpty(announcementDetailsBean.getAddr())){
                name_address_name.setVisibility(View.VISIBLE);
                name_address.setText(announcementDetailsBean.getProvince()+announcementDetailsBean.getCity()+
                        announcementDetailsBean.getArea()+announcementDetailsBean.getTown()+
                        announcementDetailsBean.getVillage()+announcementDetailsBean.getAddr());
            }else {
                name_address_name.setVisibility(View.GONE);
            }
        }

        // Only the first video is used, and the same URL is also passed to Glide to fill the
        // preview image.
        if (announcementDetailsBean.getVids() != null && announcementDetailsBean.getVids().size() > 0) {
            vidioUrls = announcementDetailsBean.getVids().get(0).getUrl(); // 点击时候传入
            video_rt.setVisibility(View.VISIBLE);
            GlideUtil.loadImg(this, announcementDetailsBean.getVids().get(0).getUrl(), video_img);
        } else {
            video_rt.setVisibility(View.GONE);
        }

        // The list is refilled in place and the adapter notified; with no pictures the whole list
        // view is hidden instead.
        if (announcementDetailsBean.getPics() != null && announcementDetailsBean.getPics().size() > 0){
            img_lv.setVisibility(View.VISIBLE);
            imgUrls.clear();
            for (int i = 0; i < announcementDetailsBean.getPics().size(); i++) {
                imgUrls.add(announcementDetailsBean.getPics().get(i).getUrl());
            }
            mLvAdapter.notifyDataSetChanged();
        }else {
            img_lv.setVisibility(View.GONE);
        }



    }

    @Override
    public void deleteAnnouncementSuc(String suc) {
        showShortToast("删除成功");
        EventBus.getDefault().post(new CommonEvent("ANNOUNCEMENT_RELEASE_OR_UPDATE_SUC"));
        finish();
        fininshActivityAnim();
    }

    @Override
    public void completeAnnouncementSuc(String suc) {
        showShortToast("落实成功");
        // Posts a different event name from delete and back, so only listeners for
        // ANNOUNCEMENT_COMPLETE_SUC react to a completion.
        EventBus.getDefault().post(new CommonEvent("ANNOUNCEMENT_COMPLETE_SUC"));
        finish();
        fininshActivityAnim();
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_announcement_details;
    }

    /**
     * Both permission callbacks are empty, so a grant or denial causes no action on this screen.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
