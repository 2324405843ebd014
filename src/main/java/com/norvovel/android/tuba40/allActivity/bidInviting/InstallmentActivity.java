/*
 * Lets the user edit up to three installments, each with a date picked through one shared
 * SelectTimeDialog and a percentage typed into an EditText, all held in one InstallmentBean. The
 * bean arrives as a Parcelable extra under INSTALLMENT, or is created empty if that extra is
 * absent. Every date pick and every percentage edit runs showTotal, which copies the three
 * percentages into the bean and then shows the bean's total periods and total percent. On submit
 * the bean must pass several checks before it is returned under RESULT_DATA with RESULT_OK:
 * periods not "0", percent exactly 100, and each set date strictly before the next. flagType links
 * the tapped date field to the dialog callback.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.bean.InstallmentBean;
import com.norvovel.android.tuba40.widget.time.SelectTimeDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class InstallmentActivity extends BaseActivity implements TextWatcher {

    /**
     * Extras key for the incoming InstallmentBean; RESULT_DATA is the key for the bean placed in
     * the result Intent.
     */
    public static final String INSTALLMENT = "installment";
    public static final String RESULT_DATA = "result_data";

    @BindView(R.id.act_installment_one_time)
    TextView act_installment_one_time;
    @BindView(R.id.act_installment_one_percent)
    EditText act_installment_one_percent;
    @BindView(R.id.act_installment_two_time)
    TextView act_installment_two_time;
    @BindView(R.id.act_installment_two_percent)
    EditText act_installment_two_percent;
    @BindView(R.id.act_installment_three_time)
    TextView act_installment_three_time;
    @BindView(R.id.act_installment_three_percent)
    EditText act_installment_three_percent;
    @BindView(R.id.act_installment_periods)
    TextView act_installment_periods;
    @BindView(R.id.act_installment_percent)
    TextView act_installment_percent;

    private SelectTimeDialog selectTimeDialog;
    /**
     * Which installment (1, 2 or 3) the next date from selectTimeDialog belongs to. onClick sets
     * it just before showing the dialog, and any other value makes the callback store nothing.
     */
    private int flagType = 1;
    /**
     * Holds the edited state and is non-null after initView, because a missing extra leads to a
     * fresh bean.
     */
    private InstallmentBean bean;

    @Override
    public int getLayoutId() {
        return R.layout.act_installment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setTitle();
        tv_title.setText("分期方式");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bean = bundle.getParcelable(INSTALLMENT);
        }
        // Only dates and percentages are copied into the views here; the totals are filled in by
        // the showTotal call at the end of initView.
        if (bean != null) {
            act_installment_one_time.setText(bean.getOneTime());
            act_installment_one_percent.setText(bean.getOnePercent());
            act_installment_two_time.setText(bean.getTwoTime());
            act_installment_two_percent.setText(bean.getTwoPercent());
            act_installment_three_time.setText(bean.getThreeTime());
            act_installment_three_percent.setText(bean.getThreePercent());
        } else {
            bean = new InstallmentBean();
        }
        // One dialog serves all three date fields, so its callback must read flagType to know
        // which date to fill.
        selectTimeDialog = new SelectTimeDialog(mContext, false);
        selectTimeDialog.setOnGetTimeListener(new SelectTimeDialog.OnGetTimeListener() {
            @Override
            public void onGetTime(String time) {
                if(flagType == 1) {
                    bean.setOneTime(time);
                    act_installment_one_time.setText(time);
                } else if(flagType == 2) {
                    bean.setTwoTime(time);
                    act_installment_two_time.setText(time);
                } else if(flagType == 3) {
                    bean.setThreeTime(time);
                    act_installment_three_time.setText(time);
                }
                // After a date changes, the displayed totals are recomputed from the bean.
                showTotal();
            }
        });
        // The listeners are added after the saved percentages were set above, so restoring them
        // does not fire showTotal; the explicit call below covers that.
        act_installment_one_percent.addTextChangedListener(this);
        act_installment_two_percent.addTextChangedListener(this);
        act_installment_three_percent.addTextChangedListener(this);
        showTotal();
    }

    @OnClick({R.id.act_installment_one_time, R.id.act_installment_two_time, R.id.act_installment_three_time, R.id.act_installment_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.act_installment_one_time:
                flagType = 1;
                selectTimeDialog.show();
                break;
            case R.id.act_installment_two_time:
                flagType = 2;
                selectTimeDialog.show();
                break;
            case R.id.act_installment_three_time:
                flagType = 3;
                selectTimeDialog.show();
                break;
            case R.id.act_installment_submit:
                // Submit checks run in this order and stop at the first failure with a toast,
                // leaving the screen open. A total-periods value of "0" blocks submission.
                if("0".equals(bean.getTotalPeriods())) {
                    showShortToast("请设置");
                    return;
                }
                // The total percent from the bean must be exactly 100; for example, a total of 90
                // or 110 is rejected.
                if(Integer.parseInt(bean.getTotalPercent()) != 100) {
                    showShortToast("总比例应等于100");
                    return;
                }
                // Only neighbouring pairs where both dates are filled are compared: one against
                // two, and two against three. Equal dates are rejected because judgeTime returns
                // true on >=. If date two is empty, dates one and three are never compared.
                if(!StringUtils.isEmpty(bean.getOneTime()) && !StringUtils.isEmpty(bean.getTwoTime())) {
                    if(judgeTime(bean.getOneTime(), bean.getTwoTime())) {
                        showShortToast("时间设置有误");
                        return;
                    }
                }
                if(!StringUtils.isEmpty(bean.getTwoTime()) && !StringUtils.isEmpty(bean.getThreeTime())) {
                    if(judgeTime(bean.getTwoTime(), bean.getThreeTime())) {
                        showShortToast("时间设置有误");
                        return;
                    }
                }
                // Runs only after every check has passed, just before the bean goes into the
                // result Intent.
                bean.removeUselessData();
                Intent intent = new Intent();
                intent.putExtra(RESULT_DATA, bean);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Edits to any of the three percentage fields end up here; the other two TextWatcher callbacks
     * are left empty.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        showTotal();
    }

    /**
     * Reads the trimmed text of all three percentage fields into the bean before reading the
     * totals, so the totals follow what is typed now and not the bean's earlier values. A "%" is
     * appended for display only.
     */
    private void showTotal() {
        bean.setOnePercent(act_installment_one_percent.getText().toString().trim());
        bean.setTwoPercent(act_installment_two_percent.getText().toString().trim());
        bean.setThreePercent(act_installment_three_percent.getText().toString().trim());
        act_installment_periods.setText(bean.getTotalPeriods());
        act_installment_percent.setText(bean.getTotalPercent() + "%");
    }

    /**
     * 判断两个时间的大小
     * @return 开始时间不早于结束时间时返回true
     */
    private boolean judgeTime(String startTime,String endTime) {
        // Both dates go through getTimeStamp, so a date that fails to parse counts as 0 seconds.
        // The same day on both sides gives equal stamps and therefore true.
        if (getTimeStamp(startTime) >= getTimeStamp(endTime)) {
            return true;
        }
        return false;
    }

    /**
     * 得到时间戳 以秒为单位
     */
    private long getTimeStamp(String date) {
        // Parses the yyyy-MM-dd pattern with the default locale and time zone, so only whole days
        // matter. Date.getTime gives milliseconds, which are divided by 1000 to give seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        Date parse = null;
        long ts = 0;
        try {
            parse = formatter.parse(date);
            ts = parse.getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return ts;
    }

}
