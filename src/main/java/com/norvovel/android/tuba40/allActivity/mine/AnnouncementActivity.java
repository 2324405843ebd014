/*
 * Shows the signed-in user's announcements as a paged pull-to-refresh list, with
 * AnnouncementPresenter doing the loading and completion calls. initView builds the list and
 * adapter and fires the first requestData, which asks the presenter for a page using the user id.
 * Results come back through getAnnouncementSuccess or showErrorTip, which update mLvData and
 * toggle the empty-state layout. Tapping a row opens the details screen with a status-specific
 * atype, and the publish button opens the publish screen. Confirming an item as complete posts an
 * EventBus event that this same activity receives, which triggers a refresh.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.views.PullableListView;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.AnnouncementBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnnouncementActivity extends BaseActivity<AnnouncementPresenter> implements OnRequestDataListener, AnnouncementView {

    @BindView(R.id.view_pulltorefreshlayout)
    PullableListView view_pulltorefreshlayout;
    @BindView(R.id.null_layout)
    LinearLayout nullLayout;
    /**
     * Set in initView before the first request; requestData and the completion confirm both read
     * the current user's id from it.
     */
    private UserLoginBiz mUserLoginBiz;
    private CommonAdapter mLvAdapter;
    /**
     * This single list instance is handed to the adapter, so it is only mutated in place with
     * clear and addAll, never reassigned, and list positions index straight into it.
     */
    private List<AnnouncementBean.RowsBean> mLvData;


    @Override
    public void initPresenter() {
        mPresenter = new AnnouncementPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole activity lifetime, paired with the unregister in onDestroy; the
        // registration is also what lets this activity react to the completion event it posts
        // itself.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so startRefresh can touch the list directly; flags other than the
     * two checked here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommonEvent(CommonEvent commonEvent) {
        if ("ANNOUNCEMENT_RELEASE_OR_UPDATE_SUC".equals(commonEvent.getFlag())
                || "ANNOUNCEMENT_COMPLETE_SUC".equals(commonEvent.getFlag())) {
            startRefresh();
        }
    }

    @OnClick({R.id.publish_grouppurchase_tv})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.publish_grouppurchase_tv:
                Bundle bundle = new Bundle();
                bundle.putInt("in_type", 0);
                startActivity(AnnouncementPublishActivity.class, bundle);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_announcement;
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("需求");
        mUserLoginBiz = UserLoginBiz.getInstance(this);
        // Must exist before initPullableListView, because the adapter is built around this list
        // and the first requestData is issued there.
        mLvData = new ArrayList<>();
        // Passes this activity, which implements OnRequestDataListener and so supplies requestData
        // to the refresh setup.
        initRefresh(this);
        initPullableListView();
        view_pulltorefreshlayout.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putString("aid", mLvData.get(position).getId());
                // Each known status maps to its own atype value, for example a PUBED row opens
                // details with atype 4; a status not listed here leaves atype out of the bundle
                // and the details screen still opens.
                switch (mLvData.get(position).getStatus()) {
                    case "WAIT_AUDIT"://审核中
                        bundle.putInt("atype", 2);
                        break;
                    case "UNPASS"://审核不通过
                        bundle.putInt("atype", 3);
                        break;
                    case "PUBED"://审核通过
                        bundle.putInt("atype", 4);
                        break;
                    case "PUBOFF":
                        bundle.putInt("atype", 5);
                        break;
                    case "EXPIRED":
                        bundle.putInt("atype", 6);
                        break;
                }
                startActivity(AnnouncementDetailsActivity.class, bundle);
            }
        });
    }

    public void showEmptyLayout() {
        // An empty list after a refresh or a failed first load shows the empty layout; any loaded
        // row hides it.
        if (mLvData.size() <= 0) {
            nullLayout.setVisibility(View.VISIBLE);
        } else {
            nullLayout.setVisibility(View.GONE);
        }
    }

    private void initPullableListView() {
        mLvAdapter = new CommonAdapter<AnnouncementBean.RowsBean>(this, mLvData, R.layout.item_announcement_layout) {
            @Override
            public void convert(final ViewHolder holder, AnnouncementBean.RowsBean itemData) {
                ImageView announcementImg = holder.getView(R.id.item_announcement_img);
                // A picture is preferred over a video, and the last entry of that list is used, so
                // with three pictures the third one's URL is loaded; with neither, an empty URL is
                // passed with the same default resource.
                if (itemData.getPics() != null && itemData.getPics().size() > 0) {
                    GlideUtil.loadImg(mContext, itemData.getPics().get(itemData.getPics().size() - 1).getUrl(), announcementImg, R.mipmap.group_purchase_default);
                } else if (itemData.getVids() != null && itemData.getVids().size() > 0) {
                    GlideUtil.loadImg(mContext, itemData.getVids().get(itemData.getVids().size() - 1).getUrl(), announcementImg, R.mipmap.group_purchase_default);
                } else {
                    GlideUtil.loadImg(mContext, "", announcementImg, R.mipmap.group_purchase_default);
                }
                holder.setText(R.id.item_announcement_title_tv, itemData.getTitle());
                holder.setText(R.id.item_announcement_address_tv, itemData.getProvince() + itemData.getCity() + itemData.getArea() + itemData.getAddr());
                // Colors and visibility are reset on every bind, so each row starts from the same
                // state whatever the row view showed before, and only the PUBED branch below
                // changes them.
                holder.setTextColorRes(R.id.item_announcement_title_tv, R.color.light_black);
                holder.setTextColorRes(R.id.item_announcement_address_tv, R.color.light_black);
                holder.setTextColorRes(R.id.item_announcement_status_tv, R.color.red);
                holder.setVisible(R.id.item_announcement_complete_img, false);
                holder.setVisible(R.id.item_purchase_service_announcement_sure_liner, false);
                switch (itemData.getStatus()) {
                    case "WAIT_AUDIT"://审核中
                        holder.setText(R.id.item_announcement_status_tv, "审核中");
                        break;
                    case "UNPASS"://审核不通过
                        holder.setText(R.id.item_announcement_status_tv, "审核失败");
                        break;
                    case "PUBED"://审核通过
                        holder.setText(R.id.item_announcement_status_tv, "审核成功");
                        // A completed published item is grayed out and shows the complete marker;
                        // an uncompleted one keeps normal colors and shows the confirm bar, the
                        // only place that bar becomes visible.
                        if (itemData.getIsComplete().equals("YES")) {
                            holder.setTextColorRes(R.id.item_announcement_title_tv, R.color.gray1);
                            holder.setTextColorRes(R.id.item_announcement_address_tv, R.color.gray1);
                            holder.setTextColorRes(R.id.item_announcement_status_tv, R.color.gray1);
                            holder.setVisible(R.id.item_announcement_complete_img, true);
                            holder.setVisible(R.id.item_purchase_service_announcement_sure_liner, false);
                        } else {
                            holder.setTextColorRes(R.id.item_announcement_title_tv, R.color.light_black);
                            holder.setTextColorRes(R.id.item_announcement_address_tv, R.color.light_black);
                            holder.setTextColorRes(R.id.item_announcement_status_tv, R.color.red);
                            holder.setVisible(R.id.item_announcement_complete_img, false);
                            holder.setVisible(R.id.item_purchase_service_announcement_sure_liner, true);
                        }
                        break;
                    case "PUBOFF":
                        holder.setText(R.id.item_announcement_status_tv, "已下架");
                        break;
                    case "EXPIRED":
                        holder.setText(R.id.item_announcement_status_tv, "已过期");
                        break;
                }
                String time = itemData.getCreateTime();
                // Keeps at most the first 16 characters, so a 19-character timestamp loses its
                // last three; a null or empty value is passed through unchanged.
                holder.setText(R.id.item_announcement_time_tv, !StringUtils.isEmpty(time) ? time.length() > 16 ? time.substring(0, 16) : time : time);
                holder.setOnClickListener(R.id.item_purchase_service_announcement_sure_tv, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PromptDialog promptDialog = new PromptDialog(mContext, "请确定您的需求是否已落实，点击“已落实”之后我们认为您发布的需求已得到解决");
                        promptDialog.setBtnText("再看看", "已落实");
                        promptDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                // The id is looked up from mLvData at the holder's position when
                                // the user confirms, not captured when the row was bound, and the
                                // user id is read at that moment too.
                                mPresenter.completeAnnouncement(mLvData.get(holder.getPosition()).getId(), mUserLoginBiz.readUserInfo().getId());
                            }
                        });
                        promptDialog.show();
                    }
                });
            }
        };
        view_pulltorefreshlayout.setAdapter(mLvAdapter);
        registerForContextMenu(view_pulltorefreshlayout);
        // The first page is requested only after the adapter is attached, so the first results
        // land in a list that is already on screen.
        requestData();
    }

    @Override
    public void requestData() {
        String uid = mUserLoginBiz.readUserInfo().getId();
        // Paging values come from the base class, so the same call serves both a refresh and a
        // load of the next page.
        mPresenter.getlistAnnouncement(uid, getPagesize(), getPage());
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
        // Reports the current row count so the base class can end its refresh or load state even
        // when the request failed, and rows already shown stay in place.
        failureAfter(mLvAdapter.getCount());
        showEmptyLayout();
    }

    @Override
    public void getAnnouncementSuccess(AnnouncementBean mAnnouncement) {
        // A refresh replaces the list, otherwise the returned rows are appended as the next page;
        // for example, 10 existing rows plus a page of 10 gives 20.
        if (isRefresh()) {
            mLvData.clear();
        }
        mLvData.addAll(mAnnouncement.getRows());
        mLvAdapter.notifyDataSetChanged();
        successAfter(mLvAdapter.getCount());
        showEmptyLayout();
    }

    @Override
    public void completeAnnouncementSuc(String str) {
        showShortToast("落实成功");
        // This activity subscribes to the same flag, so the post comes back through onCommonEvent
        // and calls startRefresh, reloading the list so the item shows as completed.
        EventBus.getDefault().post(new CommonEvent("ANNOUNCEMENT_COMPLETE_SUC"));
    }
}
