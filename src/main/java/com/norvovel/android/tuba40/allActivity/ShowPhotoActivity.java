/*
 * Pages through a user's photos with an optional description and address, and lets the owner
 * delete the visible one. initView reads the URL list, a parallel list of photo ids, the start
 * position and an owner id from extras. It hides the delete button for photos of other users and
 * builds one page view per URL. The index field follows the selected page, and a delete click
 * sends the matching id to ShowPhotoPresenter. On success, deletePhotoSuccess removes that entry
 * from the three parallel lists, refreshes the pager and closes the screen once no photos remain.
 */
package com.norvovel.android.tuba40.allActivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allAdapter.ShowLargerAdapter;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowPhotoActivity extends BaseActivity<ShowPhotoPresenter> implements View.OnClickListener,ShowPhotoView{

    /** 放大显示图像列表键*/
    public static final String TOUCH_IMAGE_LIST = "TouchImageList";
    /** 放大显示图像位置键*/
    public static final String TOUCH_IMAGE_POSITION = "TouchImagePosition";
    /**
     * 放大图片描述
     */
    public static final String IMAGE_DESCRIBE = "IMAGE_DESCRIBE";
    /**
     * 照片位置
     */
    public static final String IMAGE_ADDRESS = "IMAGE_ADDRESS";

    /**
     * This list of ids runs parallel to the TOUCH_IMAGE_LIST strings, so position i in both refers
     * to the same photo.
     */
    public static final String IMAGE_ID = "imageId";

    /**
     * Owner of the photos, compared with the logged-in user's id to decide whether deletion is
     * offered.
     */
    public static final String USER_ID = "user_id";

    private ArrayList<String> mLists;

    /** 图像id列表*/
    private ArrayList<String> imgIds;
    /** ViewPager*/
    private ViewPager mViewPager;
    /** ViewList*/
    private List<View> mViews;
    /**
     * Stays -1 until extras are read; a delete click does nothing while it is negative.
     */
    private int index = -1;
    private ShowLargerAdapter mAdapter;

    @Override
    public void initPresenter() {
        mPresenter = new ShowPhotoPresenter(this);
    }

    @Override
    public void initView() {
        disableSwipeBack();
        mViews = new ArrayList<>();
        mViewPager = (ViewPager) findViewById(R.id.act_show_larger_vp);
        ImageView mBack = (ImageView) findViewById(R.id.photo_return);
        TextView mDelete = (TextView) findViewById(R.id.delete_photo);
        TextView mdescribe = (TextView) findViewById(R.id.show_photo_describe);
        TextView mAddress = (TextView) findViewById(R.id.show_photo_address);
        mBack.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras, no adapter is set and index stays -1.
        if(bundle!=null) {
            mLists = bundle.getStringArrayList(TOUCH_IMAGE_LIST);
            imgIds = bundle.getStringArrayList(IMAGE_ID);
            int mPosition;
            mPosition = bundle.getInt(TOUCH_IMAGE_POSITION,0);
            String user_id = bundle.getString(USER_ID);
            // The delete button is hidden only when an owner id is given and differs from the
            // logged-in user's; a missing or empty owner id leaves it visible.
            if(!StringUtils.isEmpty(user_id)){
                if(!user_id.equals(UserLoginBiz.getInstance(MyApp.getAppContext()).readUserInfo().getId())){
                    mDelete.setVisibility(View.GONE);
                }
            }
            index = mPosition;
            String describe = bundle.getString(IMAGE_DESCRIBE);
            String address = bundle.getString(IMAGE_ADDRESS);
            if (!StringUtils.isEmpty(describe)) {
                mdescribe.setVisibility(View.VISIBLE);
                mdescribe.setText(describe);
            } else {
                mdescribe.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(address)) {
                mAddress.setVisibility(View.VISIBLE);
                mAddress.setText(address);
            } else {
                mAddress.setVisibility(View.GONE);
            }
            // A null URL list produces no page views, though the adapter is still built with it.
            if(mLists!=null) {
                for (int i = 0; i < mLists.size(); i++) {
                    View v = getLayoutInflater().inflate(R.layout.act_show_larger_item, null);
                    mViews.add(v);
                }
            }
            mAdapter = new ShowLargerAdapter(this,mViews,mLists);
            // The offscreen limit equals the page count, keeping every page alive.
            mViewPager.setOffscreenPageLimit(mViews.size());
            mViewPager.setAdapter(mAdapter);
            mViewPager.setCurrentItem(mPosition);
        }
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps index on the visible page, so a delete targets the photo the user sees.
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.photo_return:
                finish();
                fininshActivityAnim();
                break;
            case R.id.delete_photo:
                // Deletes only when index is a valid position in imgIds; with 3 ids, only indexes
                // 0 to 2 pass.
                if(index >=0 ){
                    if(imgIds!=null &&(imgIds.size()-1)>=index) {
                        String id = imgIds.get(index);
                        mPresenter.deletePhoto(id);
                    }
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_show_photo;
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
    public void deletePhotoSuccess() {
        // Tells other screens the photo set changed.
        EventBus.getDefault().post(new LoginEventBean(LoginEventBean.DELETE_PHOTO_SUC));
        // The same index is removed from all three lists so that ids, URLs and page views stay
        // aligned.
        imgIds.remove(index);
        mLists.remove(index);
        mViews.remove(index);
        // After deleting the first page, show the one that was next; otherwise step back one. For
        // example, deleting index 0 of 3 stays at index 0 of the new list.
        if(index == 0){
            index = 0;
        }else{
            index -=1;
        }
        // The adapter is refreshed before moving the pager, so setCurrentItem works against the
        // shortened list.
        mAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(index);
        // Deleting the last remaining photo closes the screen.
        if(mLists.size()<=0){
            finish();
            fininshActivityAnim();
        }
    }
}
