/*
 * Shows a grid of four emergency release categories and opens ReleaseFourEmergencyActivity with
 * the tapped category. initView sets the title and calls initGridView. initGridView builds one
 * EmergencyReleaseBean per title, hands the list to a CommonAdapter that fills each tile, and
 * attaches a click listener. The listener turns the grid position into an emergency_release_type
 * value in a Bundle, or sends a logged-out user to LoginActivity instead.
 */
package com.norvovel.android.tuba40.allActivity.emergency;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.bases.OnItemSafeClickListener;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.emergency.bean.EmergencyReleaseBean;
import com.norvovel.android.tuba40.allActivity.mine.LoginActivity;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.ArrayList;
import java.util.List;

/**
 * 应急发布Activity
 */
public class EmergencyReleaseActivity extends BaseActivity {
    @BindView(R.id.act_emergency_release_gv)
    GridView act_emergency_release_gv;
    /**
     * Adapter data, filled once in initGridView in the same order as titles, so a grid position
     * equals an array index.
     */
    private List<EmergencyReleaseBean> mReleaseBeen;
    private CommonAdapter<EmergencyReleaseBean> mCommonAdapter;
    /**
     * Parallel to titles: entry i is the icon for titles[i]. The loop runs over titles.length, so
     * this array needs at least as many entries.
     */
    private int[] imgUrls = {R.mipmap.ls_shougeji, R.mipmap.ls_gengdiji, R.mipmap.ls_zhibao, R.mipmap.ls_rengong};
    private String[] titles = {"收割机", "拖拉机", "无人植保机", "人工"};

    /**
     * Created in the constructor so the list exists before initGridView fills it and the adapter
     * receives it.
     */
    public EmergencyReleaseActivity() {
        mReleaseBeen = new ArrayList<>();
    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("发布应急");
        initGridView();
    }

    /**
     * 初始化GridView - 设置四个小方块
     */
    private void initGridView() {
        // 1.for循环设置图片
        for (int i = 0, l = titles.length; i < l; i++) {
            // 1.1创建对象
            EmergencyReleaseBean releaseBean = new EmergencyReleaseBean();
            // 1.2赋值
            releaseBean.setImg(imgUrls[i]);
            releaseBean.setTitle(titles[i]);
            // 1.3添加到集合中
            mReleaseBeen.add(releaseBean);
        }

        // 2.实例化GridView的适配器对象
        mCommonAdapter = new CommonAdapter<EmergencyReleaseBean>(this, mReleaseBeen, R.layout.item_emergency_release_gv) {
            // Runs for each tile: finds the image and text views in item_emergency_release_gv and
            // fills them from the bean at that position.
            @Override
            public void convert(ViewHolder helper, EmergencyReleaseBean item) {
                ImageView mImageView = helper.getView(R.id.item_emergency_release_img);
                TextView mTextView = helper.getView(R.id.item_emergency_release_tv);
                mImageView.setImageResource(item.getImg());
                mTextView.setText(item.getTitle());
            }
        };

        // 3.为我们的GridView设置适配器
        act_emergency_release_gv.setAdapter(mCommonAdapter);

        // 4.设置item点击事件
        act_emergency_release_gv.setOnItemClickListener(new OnItemSafeClickListener() {
            @Override
            public void safeClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Login gate: a logged-out user is sent to LoginActivity and the method returns
                // before any Bundle is built.
                if (!UserLoginBiz.getInstance(mContext).detectUserLoginStatus()) {
                    startActivity(LoginActivity.class);
                    return;
                }
                // 1.创建bundle对象
                Bundle bundle = new Bundle();

                // 2.根据点击的position，设置bundle存储的数据
                switch (position) {
                    // Case numbers follow the order of titles and imgUrls. For example, tapping
                    // the third tile (position 2, 无人植保机) stores wrzb_machine, so reordering either
                    // array changes which type each tile sends.
                    case 0:
                        // 收割机
                        bundle.putString("emergency_release_type", "sg_machine");
                        break;
                    case 1:
                        // 拖拉机
                        bundle.putString("emergency_release_type", "gd_machine");
                        break;
                    case 2:
                        // 无人机
                        bundle.putString("emergency_release_type", "wrzb_machine");
                        break;
                    case 3:
                        // 人工
                        bundle.putString("emergency_release_type", "artificial");
                        break;
                }

                // 3.跳转到ReleaseFourEmergencyActivity界面
                startActivity(ReleaseFourEmergencyActivity.class, bundle);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_emergency_release;
    }

    @Override
    public void initPresenter() {

    }
}
