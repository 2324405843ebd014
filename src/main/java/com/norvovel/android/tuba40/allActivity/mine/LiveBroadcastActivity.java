/*
 * Lists 4G live-stream devices in a two-column grid, shows the user's remaining free viewing time,
 * and lets the user search devices or apply for access through dialogs. initPresenter requests the
 * logged-in user's base info and the device list. The presenter answers through baseInfoSucc,
 * which stores the bean and updates the time label, and device4gGetListSucc, which refills the
 * list behind adapterDevice4GList. Tapping a device opens the player activity for a result, and
 * returning from it requests base info again so the remaining time is refreshed.
 */
package com.norvovel.android.tuba40.allActivity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastBaseInfoBean;
import com.norvovel.android.tuba40.allActivity.mine.bean.LiveBroadcastDeviceInfoBean;
import com.norvovel.android.tuba40.allActivity.mine.presenter.LiveBroadcastPresenter;
import com.norvovel.android.tuba40.allActivity.mine.view.LiveBroadcastView;
import com.norvovel.android.tuba40.bean.UserLoginBiz;

import java.util.ArrayList;
import java.util.List;

/**
 * 4g直播
 */
public class LiveBroadcastActivity extends BaseActivity<LiveBroadcastPresenter> implements LiveBroadcastView {

    public static final String TAG = "LiveBroadcastActivity";
    @BindView(R.id.device_time)
    TextView deviceTime;
    @BindView(R.id.tv_search)
    TextView tv_search;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rv_device4g_list)
    RecyclerView rv_device4g_list;
    @BindView(R.id.bt_application_record)
    Button bt_application_record;
    @BindView(R.id.bt_application)
    Button bt_application;
    /**
     * Latest base info from baseInfoSucc. It is null until the first response arrives, and each
     * device tap reads it for the remaining time and passes it to the player.
     */
    LiveBroadcastBaseInfoBean liveBroadcastBaseInfoBean;
    /**
     * Search field chosen in showDialog; it is reset to 0 each time that dialog opens.
     */
    int selectType = 0;  //0 手机号  1 终端号  2 合作社名称
    /**
     * The same kind of choice for showDialogForApplication, held apart from selectType so the two
     * dialogs keep their own selections.
     */
    int selectTypeForApply = 0;  //0 手机号  1 终端号  2 合作社名称

    /**
     * Backing list for adapterDevice4GList. It is cleared and refilled in place rather than
     * replaced, so the adapter always reads this same list object.
     */
    List<LiveBroadcastDeviceInfoBean> liveBroadcastDeviceInfoBeans = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.live_broadcast;
    }

    @Override
    public void initPresenter() {
        mPresenter = new LiveBroadcastPresenter(this);
        String user_id = UserLoginBiz.getInstance(this).readUserInfo().getId();
        mPresenter.baseInfo(user_id);
        // Empty second and third arguments leave the mobile and terminal filters unset, since the
        // search dialog puts those values in exactly these positions. tv_right sends these same
        // arguments to refresh the list.
        mPresenter.device4gGetList("", "", "", "1");
    }

    @Override
    public void initView() {
        setTitle("作业实况直播");
        // The adapter is a field initialised with the activity, so it already exists here; the
        // grid layout shows two devices per row.
        rv_device4g_list.setAdapter(adapterDevice4GList);
        rv_device4g_list.setLayoutManager(new GridLayoutManager(this, 2));

        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });

        bt_application.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialogForApplication();
            }
        });
        bt_application_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(LiveBroadcastApplyRecordActivity.class);
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPresenter.device4gGetList("", "", "", "1");
            }
        });
    }

    /**
     * Shows a search dialog with a transparent window background and wires its radio group and
     * button. Picking a radio option updates selectType, the input hint and the label. Pressing
     * search sends the text as the second argument for option 0 or the third for option 1, then
     * dismisses the dialog. Example: choosing the terminal option and entering ABC calls
     * device4gGetList("", "", "ABC", "").
     */
    private void showDialog() {
        AlertDialog alertDialog;
        // 创建对象 AlertDialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 设置背景
        alertDialog = builder.create();
        // A transparent window background leaves only the inflated layout visible as the dialog's
        // shape.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 添加布局.
        View ctrlView = View.inflate(this, R.layout.dialog_live_broadcast, null);
        alertDialog.setView(ctrlView);
        alertDialog.show();
        EditText et_content = ctrlView.findViewById(R.id.et_content);
        TextView tv_tips = ctrlView.findViewById(R.id.tv_tips);
        RadioGroup rg_black_call = ctrlView.findViewById(R.id.rg_black_call);
        Button bt_search = ctrlView.findViewById(R.id.bt_search);
        // Reset to the phone option on every opening, because the field outlives the dialog and
        // would otherwise keep the last choice.
        selectType = 0;

        rg_black_call.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_phone) {
                    selectType = 0;
                    et_content.setHint("请输入手机号码");
                    tv_tips.setText("手机号：");
                } else if (i == R.id.rb_camera_no) {
                    et_content.setHint("请输入终端号码");
                    tv_tips.setText("终端号：");
                    selectType = 1;
                } else if (i == R.id.rb_name) {
                    et_content.setHint("请输入合作社名称");
                    tv_tips.setText("合作社名称：");
                    selectType = 2;
                }
            }
        });
        bt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String et = et_content.getText().toString();
                if (selectType == 0) {
                    mPresenter.device4gGetList("", et, "", "");
                } else if (selectType == 1) {
                    mPresenter.device4gGetList("", "", et, "");
                }
                // The dialog is dismissed after the button is handled, whichever option is
                // selected.
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Uses the same dialog pattern as showDialog but with the application layout. The button
     * submits device4gApply with the logged-in user's id first, then the text in the second
     * argument for the phone option or the third for the terminal option.
     */
    private void showDialogForApplication() {
        AlertDialog alertDialog;
        // 创建对象 AlertDialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 设置背景
        alertDialog = builder.create();
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 添加布局.
        View ctrlView = View.inflate(this, R.layout.dialog_live_broadcast_application, null);
        alertDialog.setView(ctrlView);
        alertDialog.show();
        EditText et_content = ctrlView.findViewById(R.id.et_content);
        TextView tv_tips = ctrlView.findViewById(R.id.tv_tips);
        RadioGroup rg_black_call = ctrlView.findViewById(R.id.rg_black_call);
        Button bt_search = ctrlView.findViewById(R.id.bt_search);
        // Reset on every opening for the same reason as selectType in showDialog.
        selectTypeForApply = 0;

        rg_black_call.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_phone) {
                    selectTypeForApply = 0;
                    et_content.setHint("请输入手机号码");
                    tv_tips.setText("手机号：");
                } else if (i == R.id.rb_camera_no) {
                    et_content.setHint("请输入终端号码");
                    tv_tips.setText("终端号：");
                    selectTypeForApply = 1;
                } else if (i == R.id.rb_name) {
                    et_content.setHint("请输入合作社名称");
                    tv_tips.setText("合作社名称：");
                    selectTypeForApply = 2;
                }
            }
        });
        bt_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String et = et_content.getText().toString();
                // The user id is read at click time, so it reflects whoever is logged in when the
                // application is sent.
                String farmerId = UserLoginBiz.getInstance(LiveBroadcastActivity.this).readUserInfo().getId();
                if (selectTypeForApply == 0) {
                    mPresenter.device4gApply(farmerId, et, "");
                } else if (selectTypeForApply == 1) {
                    mPresenter.device4gApply(farmerId, "", et);
                }
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Renders liveBroadcastDeviceInfoBeans, and the item count follows that list's size. Any
     * change to the list must therefore be followed by notifyDataSetChanged, as
     * device4gGetListSucc does.
     */
    RecyclerView.Adapter<ViewHolder> adapterDevice4GList = new RecyclerView.Adapter<ViewHolder>() {
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live_broadcast, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            // The bean is captured by the click listener below, so each item opens the device it
            // was bound with.
            LiveBroadcastDeviceInfoBean bean = liveBroadcastDeviceInfoBeans.get(i);
            // Visibility is set in both branches because holders are recycled and would otherwise
            // keep the previous item's badge.
            if (bean.isAuth()) {
                viewHolder.iv_auth.setVisibility(View.VISIBLE);
            } else {
                viewHolder.iv_auth.setVisibility(View.GONE);
            }
            viewHolder.tv_cameraNo.setText(bean.getCameraNo());
            viewHolder.tv_name.setText(bean.getName());
            viewHolder.tv_phone.setText(bean.getMobile());
            viewHolder.rl_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The remaining-time string is parsed on every tap, and the player opens only
                    // when the value is above 3. For example, a deviceTime of "3" shows the
                    // used-up toast and returns, while "4" continues.
                    if (Integer.parseInt(liveBroadcastBaseInfoBean.getDeviceTime()) <= 3) {
                        Toast.makeText(LiveBroadcastActivity.this, "你的直播试用时间已用完，请联系客户增加时间", Toast.LENGTH_LONG).show();
                        return;
                    }

                    Intent intent = new Intent(LiveBroadcastActivity.this, LiveBroadcastPlayActivity.class);
                    intent.putExtra("liveBroadcastDeviceInfoBean", bean);
                    intent.putExtra("liveBroadcastBaseInfoBean", liveBroadcastBaseInfoBean);
                    // The request code 4660 is the one onActivityResult matches to reload base
                    // info.
                    startActivityForResult(intent, 4660);
                }
            });
        }

        @Override
        public int getItemCount() {
            return liveBroadcastDeviceInfoBeans.size();
        }
    };

    /**
     * Holds each item's child views, looked up once when the holder is created, so binding can
     * reuse them.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_auth;
        TextView tv_cameraNo;
        TextView tv_name;
        TextView tv_phone;
        RelativeLayout rl_all;


        public ViewHolder(View itemView) {
            super(itemView);
            iv_auth = itemView.findViewById(R.id.iv_auth);
            tv_cameraNo = itemView.findViewById(R.id.tv_cameraNo);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            rl_all = itemView.findViewById(R.id.rl_all);

        }

    }

    @Override
    public void device4gApplySucc(String bean) {
        // Runs the interface's default handling and then only logs the response; the device list
        // is not reloaded here.
        LiveBroadcastView.super.device4gApplySucc(bean);
        Log.d(TAG, "device4gApplySucc: " + bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so base info is reloaded for every result code,
        // including when the user backs out of the player.
        if (requestCode == 4660) {
            String user_id = UserLoginBiz.getInstance(this).readUserInfo().getId();
            mPresenter.baseInfo(user_id);
        }
    }

    @Override
    public void baseInfoSucc(LiveBroadcastBaseInfoBean bean) {
        LiveBroadcastView.super.baseInfoSucc(bean);
        Log.d(TAG, "baseInfoSucc: " + bean.toString());
        // The label shows the raw value followed by the seconds unit.
        deviceTime.setText("免费观看时长本月还剩：" + bean.getDeviceTime() + "秒");
        // Stored for later device taps, which compare its time and pass it to the player.
        liveBroadcastBaseInfoBean = bean;
    }

    @Override
    public void device4gGetListSucc(List<LiveBroadcastDeviceInfoBean> liveBroadcastDeviceInfoBeans) {
        LiveBroadcastView.super.device4gGetListSucc(liveBroadcastDeviceInfoBeans);
        Log.d(TAG, "device4gGetListSucc: " + liveBroadcastDeviceInfoBeans.toString());
        // Clearing first makes each response replace the grid contents; an empty response leaves
        // the grid empty.
        this.liveBroadcastDeviceInfoBeans.clear();
        this.liveBroadcastDeviceInfoBeans.addAll(liveBroadcastDeviceInfoBeans);
        adapterDevice4GList.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The loading and error callbacks map onto the base activity's progress dialog and short
     * toast.
     */
    @Override
    public void showLoading(String message) {
        startProgressDialog(message);
    }

    @Override
    public void stopLoading() {
        stopProgressDialog();
    }

    @Override
    public void showErrorTip(String msg) {
        showShortToast(msg);
    }
}
