/*
 * Shows a paged list of a farm owner's photo albums, each row holding a time, an optional
 * description and a grid of pictures. initView reads fid and an identity flag from the intent,
 * then requestData sends fid with the page and page size to the presenter, and getPhotoSuccess
 * replaces or extends the list. When the identity flag is set, rows show a delete button.
 * Confirming a delete stores the row index in album_position and sends the request;
 * deleteAlbumSuccess removes that row and posts an EventBus event.
 */
package com.norvovel.android.tuba40.allActivity.farmerDirectory;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnRequestDataListener;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.RecyclerViewDivider;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.BaseRecyclerAdapter;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.RecyclerViewHolder;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ShowLargerActivity;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.FmerAlbumBean;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.dialog.PromptDialog;
import com.norvovel.android.tuba40.eventbean.CommonEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 获取农场相册
 */
public class FarmerAlbumListActivity extends BaseActivity<FarmerDirectorySendPresenter> implements FarmerAlbumManageView,OnRequestDataListener {

    @Override
    public void initPresenter() {
        // Binds this activity as the view of a new presenter; every request below goes through
        // mPresenter.
        mPresenter = new FarmerDirectorySendPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_farmer_album_list;
    }

    /**
     * Backing list shared with mLvAdapter; getPhotoSuccess and deleteAlbumSuccess change it in
     * place, so it must not be replaced once the adapter has been built.
     */
    List<FmerAlbumBean.RowsBean> mLvData=new ArrayList<>();
    private BaseRecyclerAdapter<FmerAlbumBean.RowsBean> mLvAdapter;
    /**
     * Read at bind time, so rows drawn after initView reflect the intent's value; false when no
     * extras are given.
     */
    boolean isIdentity=false;
    String fid;
    @Override
    public void initView() {
        setTitle();
        tv_title.setText("农场主相册");
        // Passes this activity as the OnRequestDataListener for the refresh helper that getPage
        // and getPagesize read from.
        initRefresh(this);
        initAlbumListView();
        // Extras are read after the adapter is built but before requestData, so the first request
        // already carries fid; without extras fid stays null and is still put into the map.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isIdentity=bundle.getBoolean("identity");
            fid=bundle.getString("fid");
        }
        requestData();
    }

    @Override
    public void requestData() {
        Map<String, String> params = new HashMap<>();
        params.put("fid",fid);
        params.put("page", getPage() );
        params.put("rows", getPagesize());
        mPresenter.getFarmerPhoto(params);
    }


    private void initAlbumListView() {
        mLvData=new ArrayList<>();
        // The cast holds because mLvData was just created as an ArrayList.
        mLvAdapter = new BaseRecyclerAdapter<FmerAlbumBean.RowsBean>(this, (ArrayList<FmerAlbumBean.RowsBean>) mLvData, R.layout.item_farmer_album) {
            @Override
            public void bindData(RecyclerViewHolder holder, int position, final FmerAlbumBean.RowsBean datas) {
                ScrollGridView item_farmer_album_grid=(ScrollGridView) holder.getView(R.id.item_farmer_album_grid);
                String time=datas.getCreateTime();
                // A null or empty time is passed through as is; a longer one is cut to its first
                // 16 characters, so a "yyyy-MM-dd HH:mm:ss" string shows as "yyyy-MM-dd HH:mm".
                holder.setText(R.id.item_farmer_album_time,StringUtils.isEmpty(time)?time:time.length()>16?time.substring(0,16):time);
                if (StringUtils.isEmpty(datas.getExpln())){
                    holder.setVisible(R.id.item_farmer_album_describe,false);
                }else {
                    holder.setVisible(R.id.item_farmer_album_describe,true);
                    holder.setText(R.id.item_farmer_album_describe,datas.getExpln());
                }
                // The delete button is only visible when the activity was opened with the identity
                // flag.
                if (isIdentity){
                    holder.setVisible(R.id.item_farmer_album_delete,true);
                }else {
                    holder.setVisible(R.id.item_farmer_album_delete,false);
                }
                holder.setOnClickListener(R.id.item_farmer_album_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PromptDialog TimeDialog = new PromptDialog(mContext, "确认删除相册？");
                        TimeDialog.setTitle("温馨提示");
                        TimeDialog.setBtnText("取消", "确定");
                        TimeDialog.setOnClickConfirmListener(new PromptDialog.OnClickConfirmListener() {
                            @Override
                            public void onClick() {
                                // The adapter position is remembered at confirm time;
                                // deleteAlbumSuccess later removes the row at this index, and only
                                // one pending deletion is tracked.
                                album_position=position;
                                // The request carries the album id and the logged-in user's id as
                                // mid.
                                String mId = UserLoginBiz.getInstance(mContext).readUserInfo().getId();
                                Map<String, String> params = new HashMap<>();
                                params.put("id",""+datas.getId());
                                params.put("mid", mId);
                                mPresenter.deleteFarmerAlbum(params);
                            }
                        });
                        TimeDialog.show();
                    }
                });
                // A new inner adapter is created on every bind, filling this row's grid from its
                // own pics list.
                CommonAdapter adapter = new CommonAdapter<FmerAlbumBean.RowsBean.PicsBean>(FarmerAlbumListActivity.this,
                        datas.getPics(), R.layout.frg_homepage_photo_album_item_grid_item) {
                    @Override
                    public void convert(ViewHolder holder, FmerAlbumBean.RowsBean.PicsBean o) {
                        GlideUtil.loadImg(FarmerAlbumListActivity.this, o.getUrl(), (ImageView) holder.getView(R.id.homepage_photo_album_item_grid_item_img));
                }
                };
                item_farmer_album_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Collects only the row's non-empty picture URLs and opens the viewer at
                        // the tapped grid position.
                        ArrayList<String> datalist = new ArrayList<>();
                        for (int i = 0; i < datas.getPics().size(); i++) {
                            if (!StringUtils.isEmpty(datas.getPics().get(i).getUrl())) {
                                datalist.add(datas.getPics().get(i).getUrl());
                            }
                        }
                        ShowLargerActivity.startActivity(mContext, datalist, position);
                    }
                });
                item_farmer_album_grid.setAdapter(adapter);
            }
        };
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 1dp horizontal divider in the default background colour between album rows.
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(
                this, RecyclerViewDivider.DIVIDER_HORIZONTAL, DisplayUtil.dip2px(this, 1),getResources().getColor(R.color.default_bg_color)));
        mRecyclerView.setAdapter(mLvAdapter);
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
        // Reports the failure to the refresh helper with the current item count.
        failureAfter(mLvAdapter.getItemCount());
    }

    @Override
    public void getPhotoSuccess(FmerAlbumBean bean) {
        // A refresh clears the old rows first, while a later page appends to them; a null bean
        // leaves the list alone but still calls successAfter.
        if(null!=bean){
            if (isRefresh()){
                mLvData.clear();
            }
            // Only a non-empty rows list is added, so an empty page just redraws the existing
            // data.
            if(StringUtils.isListNotEmpty(bean.getRows())){
                mLvData.addAll(bean.getRows());
            }
            mLvAdapter.notifyDataSetChanged();
        }
        successAfter(mLvAdapter.getItemCount());
    }



    @Override
    public void addPhotoSuccess(String bean) {

    }

    /**
     * Index of the album awaiting deletion, set by the confirm listener.
     */
    int album_position;
    @Override
    public void deleteAlbumSuccess(String bean) {
        showShortToast("删除相册成功");
        // Removes the remembered row and redraws the whole list, then posts
        // "ADD_FARMER_OR_UPDATE_ALBUM_SUC" on the default EventBus for its subscribers.
        mLvData.remove(album_position);
        mLvAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new CommonEvent("ADD_FARMER_OR_UPDATE_ALBUM_SUC"));
    }
}
