/*
 * Shows a user's photo albums as a list. Each entry has a time, an optional description, a grid of
 * thumbnails and a delete button that only the owner sees. initView compares the userId argument
 * with the stored login to set visibility, registers with EventBus, builds the list adapter and
 * requests the first page. HomepagePhotoAlbumPresenter answers through getPhotoSuccess,
 * deleteAlbumSuccess or showErrorTip. An upload event, a delete event or a successful album delete
 * empties the list and starts a refresh. The EventBus registration is undone in onDestroy.
 */
package com.norvovel.android.tuba40.allFragment.mine;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseFragment;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ShowPhotoActivity;
import com.norvovel.android.tuba40.allActivity.mine.HomepageSendPhotoActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.HomepagePhotoAlbumBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LoginBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.Media;
import com.norvovel.android.tuba40.allFragment.mine.bean.QueryAlbumsBean;
import com.norvovel.android.tuba40.allFragment.mine.bean.RowsBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomepagePhotoAlbumFragment extends BaseFragment<HomepagePhotoAlbumPresenter>
        implements HomepagePhotoAlbumView, OnRequestDataListener {

    @BindView(R.id.homepage_photo_album_list)
    ListView homepage_photo_album_list;
    /**
     * Built over mLvData; the code changes mLvData and then calls notifyDataSetChanged to redraw.
     */
    private CommonAdapter<HomepagePhotoAlbumBean> mLvAdapter;
    private List<HomepagePhotoAlbumBean> mLvData;

    @BindView(R.id.homepage_photo_album_sczp)
    LinearLayout homepagePhotoAlbumSczp;
    private String userId;
    /**
     * Read once in initView; compared with userId, it decides whether the viewer owns the albums
     * shown.
     */
    private LoginBean loginBean;

    /**
     * 初始化presenter
     */
    @Override
    public void initPresenter() {
        mPresenter = new HomepagePhotoAlbumPresenter(this);
    }

    public static HomepagePhotoAlbumFragment newInstance(String userId) {

        HomepagePhotoAlbumFragment homepagePhotoAlbumFragment = new HomepagePhotoAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        homepagePhotoAlbumFragment.setArguments(bundle);
        return homepagePhotoAlbumFragment;
    }

    /**
     * 初始化View
     */
    @Override
    protected void initView() {
        loginBean = UserLoginBiz.getInstance(mContext).readUserInfo();
        // This local holds the same value as the field set on the next line, and the anonymous
        // adapters below capture it.
        String userId = getArguments().getString("userId");
        this.userId = userId;
        // Visibility cases: a login whose id equals userId shows both the upload entry and the
        // list; a login with a different id shows only the list; no login hides both; a login with
        // an empty userId leaves both as the layout sets them.
        if (loginBean != null) {
            if (!StringUtils.isEmpty(userId)) {
                if (userId.equals(loginBean.getId())) {
                    homepagePhotoAlbumSczp.setVisibility(View.VISIBLE);
                    homepage_photo_album_list.setVisibility(View.VISIBLE);
                } else {
                    homepagePhotoAlbumSczp.setVisibility(View.GONE);
                    homepage_photo_album_list.setVisibility(View.VISIBLE);
                }
            }
        } else {
            homepagePhotoAlbumSczp.setVisibility(View.GONE);
            homepage_photo_album_list.setVisibility(View.GONE);
        }

        initRefresh(this);
        // Stays registered from here until onDestroy, so onEventMainThread can only run between
        // those two points.
        EventBus.getDefault().register(this);

        mLvData = new ArrayList<>();
        mLvAdapter = new CommonAdapter<HomepagePhotoAlbumBean>(getActivity(), mLvData, R.layout.frg_homepage_photo_album_item) {
            @Override
            public void convert(ViewHolder holder, HomepagePhotoAlbumBean datas) {
                ScrollGridView scrollGridView = holder.getView(R.id.homepage_photo_album_item_grid);
                String time = datas.getTime();
                // A time that StringUtils treats as empty is shown unchanged; any other time keeps
                // at most its first 16 characters, so a 19-character time loses its last 3.
                holder.setText(R.id.homepage_photo_album_item_time, StringUtils.isEmpty(time) ? time : time.length() > 16 ? time.substring(0, 16) : time);
                if (StringUtils.isEmpty(datas.getDescribe())) {
                    holder.setVisible(R.id.photo_describe, false);
                } else {
                    holder.setVisible(R.id.photo_describe, true);
                    holder.setText(R.id.photo_describe, datas.getDescribe());
                }
                // The delete button shows only when the login id equals userId; with no login its
                // visibility is not touched here.
                if (loginBean != null) {
                    if (!StringUtils.isEmpty(userId) && userId.equals(loginBean.getId())) {
                        holder.setVisible(R.id.homepage_photo_album_item_delete, true);
                    } else {
                        holder.setVisible(R.id.homepage_photo_album_item_delete, false);
                    }
                }

                // The listener is set on every row; confirming the dialog asks the presenter to
                // delete this album by its id, and deleteAlbumSuccess then reloads the list.
                holder.setOnClickListener(R.id.homepage_photo_album_item_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PromptDialog dialog = new PromptDialog(mContext, "确认删除相册？");
                        dialog.setTitle("温馨提示");
                        dialog.setBtnText("取消", "确定");
                        dialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                mPresenter.deleteAlbum(datas.getId());
                            }
                        });
                        dialog.show();
                    }
                });
                CommonAdapter gridAdapter = new CommonAdapter<String>(getActivity(), datas.getMmList(), R.layout.frg_homepage_photo_album_item_grid_item) {
                    @Override
                    public void convert(ViewHolder holder, String s) {
                        Log.e("图片集合===", s + "");
                        GlideUtil.loadImg(getActivity(), s, (ImageView) holder.getView(R.id.homepage_photo_album_item_grid_item_img));
                    }
                };
                // A tapped thumbnail opens ShowPhotoActivity with its position, the album's
                // description and address, and the album's full URL and photo id lists.
                scrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Bundle bundle = new Bundle();
                        bundle.putString("user_id", userId);
                        bundle.putInt("TouchImagePosition", position);
                        bundle.putString("IMAGE_DESCRIBE", datas.getDescribe());
                        bundle.putString("IMAGE_ADDRESS", datas.getAddress());
                        // Both casts hold because getPhotoSuccess builds each list as an
                        // ArrayList; the same index in TouchImageList and imageId refers to one
                        // photo.
                        bundle.putStringArrayList("TouchImageList", (ArrayList<String>) datas.getMmList());
                        bundle.putStringArrayList("imageId", (ArrayList<String>) datas.getPhotoId());
                        startActivity(getActivity(), ShowPhotoActivity.class, bundle);
                    }
                });
                scrollGridView.setAdapter(gridAdapter);
            }
        };
        homepage_photo_album_list.setAdapter(mLvAdapter);
        requestData();
    }

    @OnClick({R.id.homepage_photo_album_sczp})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.homepage_photo_album_sczp:
                // Opens the upload screen only for the owner, by the same id comparison that
                // initView uses for visibility.
                if (loginBean != null && loginBean.getId().equals(userId)) {
                    startActivity(getActivity(), HomepageSendPhotoActivity.class);
                }

                break;
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.frg_homepage_photo_album;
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
        // The list is left as it was; only its current count is reported to failureAfter.
        failureAfter(mLvAdapter.getCount());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no events arrive after the fragment is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getPhotoSuccess(QueryAlbumsBean bean) {
        List<RowsBean> rows = bean.getRows();
        // On refresh the old albums are dropped; otherwise the new page is appended after the
        // existing ones. Each row becomes one HomepagePhotoAlbumBean whose URL list and photo id
        // list are built in media order, so index j in both refers to the same media. Example: an
        // album with 3 media gives two 3-element lists.
        if (isRefresh()) {
            mLvData.clear();
        }
        if (rows.size() > 0) {
            for (int i = 0; i < rows.size(); i++) {
                RowsBean rowsBean = rows.get(i);
                List<String> mmList = new ArrayList<>();
                List<String> photoIdList = new ArrayList<>();
                if (rowsBean.getMedias().size() > 0) {
                    for (int j = 0; j < rowsBean.getMedias().size(); j++) {
                        mmList.add(rowsBean.getMedias().get(j).getUrl());
                        photoIdList.add(String.valueOf(rowsBean.getMedias().get(j).getId()));
                    }
                }
                // The album id and each media id are turned into strings with String.valueOf
                // before they go into the bean.
                mLvData.add(new HomepagePhotoAlbumBean(String.valueOf(rowsBean.getId()), rowsBean.getCreateTime(), rowsBean.getExpln(), rowsBean.getAddr(), mmList, photoIdList));
            }
        }
        successAfter(mLvAdapter.getCount());
        // The adapter redraws only after the whole page has been added to mLvData.
        mLvAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteAlbumSuccess(String result) {
        showShortToast("相册删除成功");
        // The list is emptied at once and startRefresh reloads it, so the deleted album disappears
        // before the new data arrives.
        mLvData.clear();
        mLvAdapter.notifyDataSetChanged();
        startRefresh();
    }

    @Override
    public void upPhotoSuccess(String result) {

    }

    /**
     * 第一种EventBus订阅方式
     * <p>
     * 接收到分发到事件
     *
     * @param eventBean 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LoginEventBean eventBean) {
        // Status UP_PHOTO or DELETE_PHOTO_SUC reloads the album list from scratch; other statuses
        // are ignored. Runs on the main thread because it touches the adapter.
        if (eventBean.getLoginStatus() == LoginEventBean.UP_PHOTO) {
            // Clearing and notifying before startRefresh blanks the screen at once, instead of
            // leaving the old albums visible until the reload returns.
            mLvData.clear();
            mLvAdapter.notifyDataSetChanged();
            startRefresh();
        }
        if (eventBean.getLoginStatus() == LoginEventBean.DELETE_PHOTO_SUC) {
            mLvData.clear();
            mLvAdapter.notifyDataSetChanged();
            startRefresh();
        }
    }

    @Override
    public void requestData() {
        // Requests the current page of albums for userId, which may belong to someone other than
        // the logged-in user.
        mPresenter.getPhoto(userId, getPage(), getPagesize());
    }
}
