/*
 * Year statistics screen for one machine, in one of two modes chosen by the factoryType extra: 0
 * shows seedling-raising figures in trays and mu, and any other value shows drying figures in tons
 * and crop. initPresenter requests the yearly rows by machine id. The reply is filtered, prefixed
 * with a header row and stored in the shared list that both adapters read, and initView picks
 * which adapter shows that list. In drying mode a row with no crop can be tapped to choose one
 * from a dialog, and submitting it reloads the rows.
 */
package com.norvovel.android.tuba40.allActivity.grainDryingNew;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvelio.base.bases.BaseActivity;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.bean.DryingYearStatisticsBean;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.mvp.DryingRecordPresent;
import com.norvovel.android.tuba40.allActivity.grainDryingNew.mvp.DryingRecordView;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DryingYearStatisticsActivity extends BaseActivity<DryingRecordPresent> implements DryingRecordView {
    RecyclerView rv_drying_year_statistics;
    /**
     * Stays in drying mode until initView reads the extra.
     */
    int factoryType = 1;
    private String machId;

    /**
     * Passes the machine id as a string extra, so readers must use getStringExtra; total is the
     * year's figure shown in the title.
     */
    public static void start(Context c, int machId, String total, int factoryType){
        Intent intent = new Intent(c, DryingYearStatisticsActivity.class);
        intent.putExtra("MACH_ID", machId + "");
        intent.putExtra("TOTAL", total);
        intent.putExtra("factoryType", factoryType);
        c.startActivity(intent);
    }

    /**
     * Backing list for both adapters; once data has arrived, index 0 holds the header row.
     */
    LinkedList<DryingYearStatisticsBean> dryingYearStatisticsBeans = new LinkedList<>();
    @Override
    public void initPresenter() {
        mPresenter = new DryingRecordPresent(this);
        HashMap<String, String> params = new HashMap<>();
        machId = getIntent().getStringExtra("MACH_ID");
        // Sent as the "id" request parameter, and submitDryingGrainSuc reuses it for the reload.
        params.put("id", machId);
        mPresenter.getDryingYearStatistics(params);
    }

    @Override
    public void initView() {
        factoryType = getIntent().getIntExtra("factoryType", 1);
        rv_drying_year_statistics = (RecyclerView)findViewById(R.id.rv_drying_year_statistics);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_drying_year_statistics.setLayoutManager(linearLayoutManager);

        String stringExtra = getIntent().getStringExtra("TOTAL");
        if(factoryType == 0){
        	// In seedling mode the total is parsed and rounded to whole trays, e.g. "12.6" gives
        	// 13, and a missing or non-numeric total throws here; drying mode shows the text
        	// unchanged.
        	setTitle("年度育秧" + (int)Math.round(Double.parseDouble(stringExtra)) + "盘");
            rv_drying_year_statistics.setAdapter(adapter2);
        }
        else{
        	setTitle("年度烘干" + stringExtra + "吨");
            rv_drying_year_statistics.setAdapter(adapter);
        }
    }

    @Override
    public void getDryingYearStatisticsSuc(List<DryingYearStatisticsBean> beans) {
        DryingRecordView.super.getDryingYearStatisticsSuc(beans);
        // Old rows are cleared, so a reload after choosing a crop replaces the rows instead of
        // appending to them.
        dryingYearStatisticsBeans.clear();

        // 表头行
        if(factoryType == 0){
            dryingYearStatisticsBeans.add(new DryingYearStatisticsBean("育秧日期", "数量(盘)", "亩数"));
        }
        else{
            dryingYearStatisticsBeans.add(new DryingYearStatisticsBean("烘干日期", "数量(吨)", "烘干作物"));
        }
        // Rows with weight at or below 0.1 are removed from the received list itself, e.g. "0.1"
        // is dropped and "0.2" kept; a weight that does not parse as a float throws.
        Iterator<DryingYearStatisticsBean> dryingYearStatisticsBeanIterator = beans.iterator();
        while (dryingYearStatisticsBeanIterator.hasNext()) {
            float weight = Float.parseFloat(dryingYearStatisticsBeanIterator.next().getWeight());
            if(weight <= 0.1){
                dryingYearStatisticsBeanIterator.remove();
            }
        }
        dryingYearStatisticsBeans.addAll(beans);
        // Only the adapter attached in initView is notified, matching the mode chosen there.
        if(factoryType == 0)
        	adapter2.notifyDataSetChanged();
        else
        	adapter.notifyDataSetChanged();
    }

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

    @Override
    public void submitDryingGrainSuc(String msg) {
        DryingRecordView.super.submitDryingGrainSuc(msg);
        // Reloads the year rows so the row that was just given a crop shows it instead of the
        // placeholder.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", machId);
        mPresenter.getDryingYearStatistics(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_drying_year_statistics;
    }

    RecyclerView.Adapter<MyViewHodler> adapter = new RecyclerView.Adapter<MyViewHodler>() {
        @Override
        public MyViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drying_year_statistics, parent, false);
            MyViewHodler myViewHodler = new MyViewHodler(view);
            return myViewHodler;
        }

        @Override
        public void onBindViewHolder(MyViewHodler holder, int position) {
            DryingYearStatisticsBean dryingYearStatisticsBean = dryingYearStatisticsBeans.get(position);
            if(factoryType == 0){
                holder.tv_grain.setVisibility(View.GONE);
            }
            else{
                holder.tv_grain.setVisibility(View.VISIBLE);
            }
            // An empty crop shows a not-set placeholder; the header row's crop label is non-empty,
            // so the header never gets a listener.
            if(TextUtils.isEmpty(dryingYearStatisticsBean.getGrain())){
                holder.tv_grain.setText("未设置");

                holder.tv_grain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Holders are recycled and the listener is never removed, so the text is
                        // checked again at click time; this keeps a row that now shows a crop from
                        // opening the dialog.
                        if("未设置".equals(holder.tv_grain.getText().toString())){
                            showList(dryingYearStatisticsBean.getData_time());
                        }
                    }
                });
            }
            else{
                holder.tv_grain.setText(dryingYearStatisticsBean.getGrain());
            }
            holder.tv_weight.setText(dryingYearStatisticsBean.getWeight());
            holder.tv_data_time.setText(dryingYearStatisticsBean.getData_time());
        }

        @Override
        public int getItemCount() {
            return dryingYearStatisticsBeans.size();
        }
    };

    RecyclerView.Adapter<MyViewHodler> adapter2 = new RecyclerView.Adapter<MyViewHodler>() {
        @Override
        public MyViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rice_seedling_year_statistics, parent, false);
            MyViewHodler myViewHodler = new MyViewHodler(view);
            return myViewHodler;
        }

        @Override
        public void onBindViewHolder(MyViewHodler holder, int position) {
            DryingYearStatisticsBean dryingYearStatisticsBean = dryingYearStatisticsBeans.get(position);
            // Row 0 is the header, whose weight is a label, so it is shown as text and skips the
            // numeric parsing below.
            if(position == 0){
            	holder.tv_grain.setText(dryingYearStatisticsBean.getGrain());
                holder.tv_weight.setText(dryingYearStatisticsBean.getWeight());
            }
            else{
            	// With no crop the raw mu value is shown. Otherwise a non-empty mu value is
            	// formatted to one decimal, e.g. 12.34 gives "12.3" and 0.5 gives ".5" because the
            	// pattern forces no leading zero, and unparseable text shows "0.0".
            	if(TextUtils.isEmpty(dryingYearStatisticsBean.getGrain())){
                    holder.tv_grain.setText(dryingYearStatisticsBean.getMuValue());
                }
                else{
                    if(!TextUtils.isEmpty(dryingYearStatisticsBean.getMuValue())){
                    	try {
							double mu = Double.parseDouble(dryingYearStatisticsBean.getMuValue());
                            DecimalFormat decimalFormat = new DecimalFormat("#.0");
							holder.tv_grain.setText(decimalFormat.format(mu));
						} catch (NumberFormatException e) {
							holder.tv_grain.setText("0.0");
						}
                    }
                }
            	// Weight is rounded to whole trays, e.g. "35.6" gives 36.
            	int weight = (int) Math.round(Double.parseDouble(dryingYearStatisticsBean.getWeight()));
                holder.tv_weight.setText(weight + "");
            }
            holder.tv_data_time.setText(dryingYearStatisticsBean.getData_time());
        }

        @Override
        public int getItemCount() {
            return dryingYearStatisticsBeans.size();
        }
    };

    /**
     * One holder serves both row layouts, so each layout must provide the tv_grain, tv_weight and
     * tv_data_time ids.
     */
    static class MyViewHodler extends RecyclerView.ViewHolder{
        TextView tv_grain;
        TextView tv_weight;
        TextView tv_data_time;
        public MyViewHodler(View itemView) {
            super(itemView);
            tv_grain = (TextView)itemView.findViewById(R.id.tv_grain);
            tv_weight = (TextView)itemView.findViewById(R.id.tv_weight);
            tv_data_time = (TextView)itemView.findViewById(R.id.tv_data_time);
        }
    }

    /**
     * Kept in a field so the item listener, which is created before the dialog exists, can dismiss
     * it.
     */
    AlertDialog alertDialog1;
    public void showList(String dayTime) {
        // The chosen item's text is sent as the crop name, so the index in which maps straight to
        // one of these five entries.
        final String[] items = {"水稻","小麦","玉米","油菜籽","高粱"};
        AlertDialog.Builder builder=new AlertDialog.Builder(DryingYearStatisticsActivity.this);
        builder.setTitle("烘干类别");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(DryingYearStatisticsActivity.this,items[which], Toast.LENGTH_SHORT).show();
                alertDialog1.dismiss();

                HashMap<String, String> params = new HashMap<>();
                params.put("id", machId + "");
                params.put("grain", items[which]);
                // The request carries the machine id, the chosen crop and the date of the row that
                // was tapped.
                params.put("dayTime", dayTime);

                mPresenter.submitDryingGrain(params);
            }
        });
        alertDialog1 = builder.create();
        alertDialog1.show();
    }
}
