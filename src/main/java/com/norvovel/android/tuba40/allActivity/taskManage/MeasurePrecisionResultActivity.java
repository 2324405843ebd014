/*
 * Scores the precision of a series of GPS fixes and shows a pass or fail report. initView asks the
 * presenter for the distance limits and copies the fixes held by MeasureGpsUtil. Only when there
 * are exactly 100 fixes, a pool thread computes each point's distances to the other 99, their max
 * and mean, and then the averages of those over all points. The thread posts the list to handler,
 * waits on paramsAnswered for the limits, and posts the verdict. handler runs on the main thread,
 * shows the verdict and stores it in preferences; flag, cleared in onDestroy, stops both the
 * thread and the handler.
 */
package com.norvovel.android.tuba40.allActivity.taskManage;

import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.utils.SpUtil3;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.utils.ToastUitl;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ViewHolder;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.farmerDirectory.bean.SugarcaneScissorsParamsBean;
import com.norvovel.android.tuba40.allActivity.taskManage.bean.MeasurePrecisionBean;
import com.norvovel.android.tuba40.ble.BleUtils;
import com.norvovel.android.tuba40.utils.MeasureGpsUtil;
import com.norvovel.android.tuba40.utils.ScheduledPoolUtils;
import com.yalantis.ucrop.util.FileUtils;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.DoubleSummaryStatistics;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.function.ToDoubleFunction;

public class MeasurePrecisionResultActivity extends BaseActivity<MeasurePrecisionPresenter> implements MeasurePrecisionView {


    @BindView(R.id.act_measure_lv)
    ListView measureLv;
    @BindView(R.id.tv_result)
    TextView resultView;
    @BindView(R.id.act_gps_max_result)
    TextView act_gps_max_result;
    @BindView(R.id.act_mean_gps_result)
    TextView act_mean_gps_result;

    private CommonAdapter<MeasurePrecisionBean> mRecordAdapter;
    /**
     * Replaced in initView by a shallow copy of the collected fixes, so the pool thread works on
     * its own list.
     */
    ArrayList<Location> locations = new ArrayList<>();

    /**
     * Backing list the adapter shows; it is changed only on the main thread, inside handler.
     */
    ArrayList<MeasurePrecisionBean> measurePrecisionBeans = new ArrayList<>();

    /**
     * Filled by the pool thread with one bean per location, then copied into measurePrecisionBeans
     * on the main thread.
     */
    ArrayList<MeasurePrecisionBean> beans = new ArrayList<>();
    /**
     * Two-decimal formatter with US symbols and HALF_UP, so 12.346 becomes "12.35" with a dot that
     * the parsers below read in any locale.
     */
    private DecimalFormat normalDf;

    /**
     * Cleared in onDestroy; the calculation loop and handler both check it so no work is done for
     * a closed screen.
     */
    private boolean flag = true;
    /**
     * Written only by the pool thread before it posts MESSAGE_PASS, which handler then reads.
     */
    private boolean isPass;

    private int invalidCount;

    /**
     * Default mean and max limits, compared against Location distances in metres;
     * querySugarcaneScissorsParamsSucc replaces them with the server's values.
     */
    private float MEAN_VALUE = 3;
    private float MAX_VALUE = 5;
    /**
     * Opened once the server parameters have answered, or failed, or the screen is destroyed; the
     * pass check waits for it.
     */
    private final CountDownLatch paramsAnswered = new CountDownLatch(1);


    @Override
    public void querySugarcaneScissorsParamsSucc(SugarcaneScissorsParamsBean bean) {
        MeasurePrecisionView.super.querySugarcaneScissorsParamsSucc(bean);

        // The background calculation waits for these before its pass check.
        MAX_VALUE = bean.getMaxDistance();
        MEAN_VALUE = bean.getAvgDistance();
        // The count-down comes after both writes, so the waiting thread sees the new limits; later
        // count-downs do nothing because the latch is already open.
        paramsAnswered.countDown();

    }

    @Override
    public int getLayoutId() {
        return R.layout.act_measure_precision_result;
    }

    @Override
    public void initPresenter() {
        mPresenter = new MeasurePrecisionPresenter(this);
    }

    @Override
    public void initView() {
        setTitle("精度测量报告");
        // The request runs alongside the calculation below; whichever finishes later decides when
        // the verdict appears.
        mPresenter.querySugarcaneScissorsParams();

        if (normalDf == null) {
            normalDf = new DecimalFormat("#.00", new DecimalFormatSymbols(Locale.US));
            normalDf.setRoundingMode(RoundingMode.HALF_UP);
        }


        // clone gives this screen its own list, so later changes to the util's list do not reach
        // the pool thread.
        locations = (ArrayList<Location>) MeasureGpsUtil.getInstance().getLocations().clone();
        // Exactly 100 fixes are required; any other count only shows the error toast, and nothing
        // is computed.
        if (locations != null && locations.size() == 100) {
            initListView();
            // The previously stored result, which handler uses to decide whether this run replaces
            // it.
            lastType = SpUtil3.init(getApplication()).readInt("measure_gps_value");
            lastMax = SpUtil3.init(getApplication()).readFloat("measure_gps_value_max");
            lastMean = SpUtil3.init(getApplication()).readFloat("measure_gps_value_mean");
            // Deleting the log file first means it holds only this run.
            FileUtils.deleteFile(BleUtils.path + fileName);
            startProgressDialog("正在计算中，请稍等...");
            ScheduledPoolUtils.getInstance().execute(new Runnable() {
                @Override
                public void run() {


                    // Logs every raw fix, one line per location, before any maths is done.
                    for (int i = 0; i < locations.size(); i++) {
                        String content = "lat :" + locations.get(i).getLatitude() + "   lon:" + locations.get(i).getLongitude() + "   time:" + locations.get(i).getTime();
                        BleUtils.writer(BleUtils.data("yyyy-MM-dd HH:mm:ss    ") + content, BleUtils.path, fileName);

                    }


                    // Each of the 100 points is compared with the other 99, so result has 99
                    // entries for this input.
                    for (int i = 0; i < locations.size(); i++) {
                        // Stops early once the screen is destroyed; handler then ignores the
                        // posted message, because flag is false.
                        if (!flag) {
                            handler.sendEmptyMessage(MESSAGE_PASS);
                            return;
                        }
                        float max = 0;
                        float mean = 0;

                        Location location = locations.get(i);

                        MeasurePrecisionBean measurePrecisionBean = new MeasurePrecisionBean();
                        measurePrecisionBean.setIndex(i);
                        measurePrecisionBean.setLocation(location);

                        ArrayList<Float> result = new ArrayList<>();
                        measurePrecisionBean.setList(result);

                        for (int j = 0; j < locations.size(); j++) {

                            if (i == j) {
                                continue;
                            }


                            Location location1 = locations.get(j);
                            float distanceTo = location.distanceTo(location1);
                            // Each distance is rounded to two decimals before it is stored, e.g.
                            // 3.14159 m becomes 3.14, so the per-point figures are built from
                            // rounded values.
                            double v = StringUtils.strToDouble(normalDf.format(distanceTo));
                            result.add((float) v);

                        }

                        if (result.size() == 0) {
                            measurePrecisionBean.setMaxDistance(0);
                            measurePrecisionBean.setMeanDistance(0);
                        } else {

                            // Both branches compute the max and mean of the point's distances,
                            // rounded to two decimals; the stream path needs API 24.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                DoubleSummaryStatistics statisticsMax = result.stream().mapToDouble(new ToDoubleFunction<Float>() {
                                    @Override
                                    public double applyAsDouble(Float value) {
                                        return value;
                                    }
                                }).summaryStatistics();

                                double max1 = statisticsMax.getMax();
                                double mean1 = statisticsMax.getAverage();
                                double v1 = StringUtils.strToDouble(normalDf.format(max1));
                                double v2 = StringUtils.strToDouble(normalDf.format(mean1));
                                measurePrecisionBean.setMaxDistance((float) v1);
                                measurePrecisionBean.setMeanDistance((float) v2);
                            } else {
                                for (int j = 0; j < result.size(); j++) {


                                    if (result.get(j) > max) {
                                        max = result.get(j);
                                    }

                                    mean += result.get(j);


                                    // The mean is divided out only at the last element, once every
                                    // distance is summed; e.g. distances 1, 2 and 3 give max 3 and
                                    // mean 2.
                                    if (j >= result.size() - 1) {
                                        mean = mean / result.size();

                                        double v1 = StringUtils.strToDouble(normalDf.format(max));
                                        double v2 = StringUtils.strToDouble(normalDf.format(mean));
                                        measurePrecisionBean.setMeanDistance((float) v2);
                                        measurePrecisionBean.setMaxDistance((float) v1);
                                    }

                                }
                            }


                        }
                        String content = BleUtils.data("yyyy-MM-dd HH:mm:ss    ") + measurePrecisionBean;
                        BleUtils.writer(content, BleUtils.path, fileName);


                        beans.add(measurePrecisionBean);

                    }

                    // The list can appear before the verdict, since the thread still has the
                    // overall averages and the wait ahead of it.
                    handler.sendEmptyMessage(MESSAGE_FLASH_ADAPTER);

                    // Overall max is the average of the per-point maxima, and overall mean the
                    // average of the per-point means; e.g. maxima 4 and 6 give 5.
                    MeasurePrecisionBean measurePrecisionBeanResult = new MeasurePrecisionBean();


                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                        DoubleSummaryStatistics statistics = beans.stream().mapToDouble(new ToDoubleFunction<MeasurePrecisionBean>() {
                            @Override
                            public double applyAsDouble(MeasurePrecisionBean value) {
                                return value.getMeanDistance();
                            }
                        }).summaryStatistics();

                        measurePrecisionBeanResult.setMaxDistance((float) beans.stream().mapToDouble(new ToDoubleFunction<MeasurePrecisionBean>() {
                            @Override
                            public double applyAsDouble(MeasurePrecisionBean value) {
                                return value.getMaxDistance();
                            }
                        }).summaryStatistics().getAverage());

                        measurePrecisionBeanResult.setMeanDistance((float) statistics.getAverage());

                    } else {

                        float max = 0;
                        float mean = 0;
                        for (int i = 0; i < beans.size(); i++) {

                            max += beans.get(i).getMaxDistance();
                            mean += beans.get(i).getMeanDistance();


                            if (i >= beans.size() - 1) {

                                mean = mean / beans.size();
                                max = max / beans.size();

                                measurePrecisionBeanResult.setMeanDistance(mean);
                                measurePrecisionBeanResult.setMaxDistance(max);

                            }
                        }
                    }


                    String content = BleUtils.data("yyyy-MM-dd HH:mm:ss  ---------  ") + measurePrecisionBeanResult;
                    BleUtils.writer(content, BleUtils.path, fileName);


                    // Blocks until the limits arrive, the request fails or the screen is
                    // destroyed, so the check below uses the server limits whenever they came.
                    try {
                        paramsAnswered.await();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // The shown values are rounded to two decimals, while the pass check uses the
                    // unrounded averages.
                    maxDis = Float.parseFloat(normalDf.format(measurePrecisionBeanResult.getMaxDistance()));
                    meanDis = Float.parseFloat(normalDf.format(measurePrecisionBeanResult.getMeanDistance()));
                    // Both values must be strictly below their limits; with the defaults, max 4.9
                    // and mean 2.9 pass, but max 5.0 fails.
                    if (measurePrecisionBeanResult.getMaxDistance() < MAX_VALUE && measurePrecisionBeanResult.getMeanDistance() < MEAN_VALUE) {
                        isPass = true;

                    }


                    handler.sendEmptyMessage(MESSAGE_PASS);
                }
            });

        } else {

            ToastUitl.showShort(this,"测量错误");

        }


    }

    private final int MESSAGE_FLASH_ADAPTER = 0x1112;
    private final int MESSAGE_PASS = 0x1113;
    private final int MESSAGE_INVALID = 0x1114;

    private float maxDis = 0;
    private float meanDis = 0;
    private float lastMax = 0;
    private float lastMean = 0;
    private int lastType = 0;
    private String fileName = "rizhi2.txt";


    /**
     * Created as a field on the main thread, so messages are handled there and may touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!flag) {
                return;
            }
            switch (msg.what) {
                case MESSAGE_FLASH_ADAPTER:
                    stopProgressDialog();
                    // Copies element by element, so the adapter keeps the same list object it was
                    // built with.
                    measurePrecisionBeans.clear();
                    for (MeasurePrecisionBean bean : beans
                    ) {
                        measurePrecisionBeans.add(bean);
                    }
                    mRecordAdapter.notifyDataSetChanged();
                    break;
                case MESSAGE_PASS:
                    act_gps_max_result.setText(maxDis + "");
                    act_mean_gps_result.setText(meanDis + "");
                    String result = "不合格";
                    // Stored type 1 means fail and 2 means pass; a stored 0 counts as no earlier
                    // result.
                    int type = 1;
                    if (isPass) {
                        result = "合格";
                        type = 2;
                    }


                    // Saves this run only when nothing usable is stored or both values beat the
                    // stored ones; e.g. stored 4.0/2.5 is replaced by 3.8/2.1 but not by 3.8/2.6.
                    if (lastType == 0 || lastMax <= 0 || lastMean <= 0 || (maxDis < lastMax && meanDis < lastMean)) {
                        SpUtil3.init(getApplicationContext()).commit("measure_gps_value", type);
                        SpUtil3.init(getApplicationContext()).commit("measure_gps_value_max", maxDis);
                        SpUtil3.init(getApplicationContext()).commit("measure_gps_value_mean", meanDis);
                    }


                    // A pass also sets CANGOOK in SHARE_APP_TAG; this screen only ever sets it to
                    // true.
                    if ("合格".equals(result)) {
                        //同时设置sp的值为 true
                        getApplication().getSharedPreferences("SHARE_APP_TAG", MODE_PRIVATE)
                                .edit().putBoolean("CANGOOK", true).commit();
                    }

                    resultView.setText(result);


                    break;
                case MESSAGE_INVALID:
                    ToastUitl.showShort(getApplication(), "无效数据,请重新自测");
                    break;


            }
        }
    };

    private void initListView() {


        // Each row shows a 1-based index and the point's rounded max and mean.
        mRecordAdapter = new CommonAdapter<MeasurePrecisionBean>(this, measurePrecisionBeans, R.layout.act_measure_gps_item) {
            @Override
            public void convert(ViewHolder holder, MeasurePrecisionBean item) {
                Log.e("jjjjjjjjj", item.toString());
                holder.setText(R.id.act_measure_gps_time, (item.getIndex() + 1) + "");
                holder.setText(R.id.act_max_gps, item.getMaxDistance() + "");
                holder.setText(R.id.act_mean_gps, item.getMeanDistance() + "");
            }
        };


        measureLv.setAdapter(mRecordAdapter);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // flag stops the loop and handler, the count-down frees a thread still waiting for the
        // limits, and removing messages drops any already posted.
        flag = false;
        paramsAnswered.countDown();
        stopProgressDialog();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * The parameters query is the only request here: when it fails, the defaults stand.
     */
    @Override
    public void showErrorTip(String msg) {
        // Opening the latch lets the calculation go on with the current limits instead of waiting
        // forever.
        paramsAnswered.countDown();
    }
}
