/*
 * Chat screen whose RecyclerView shows the message list that DeepseekClient sends with each
 * request, so the adapter and the client share one list object. Tapping send clears the input,
 * shows a progress dialog and calls DeepseekClient.getResponse on a new thread. That call appends
 * the user's message itself. If a choice comes back, the first one is appended on the UI thread,
 * then the dialog closes and the list redraws. The top bar has a back button and a report menu.
 */
package com.norvovel.android.tuba40.deepseek;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvelio.base.bases.BaseActivity;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialogx.interfaces.OnMenuItemSelectListener;
import com.norvovel.android.tuba40.R;

import java.util.List;

public class DeepSeekActivity extends BaseActivity<DeepSeekPresenter> implements DeepSeekView{
    private static final String TAG = "MainActivity";

    /**
     * Points at the client's static history, not a copy, so messages outlive this screen for as
     * long as the process runs.
     */
    private List<Msg> msgList = DeepseekClient.requestBody.messages;

    private EditText inputText;

    private Button send;

    private RecyclerView msgRecyclerView;

    private MsgAdapter adapter;
    private LinearLayoutManager layoutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN pans the window to keep the input field visible when the keyboard opens,
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initView() {
        msgRecyclerView = (RecyclerView) findViewById(R.id.msg_recycler_view);
        inputText = (EditText) findViewById(R.id.input_text);
        send = (Button) findViewById(R.id.send);
        layoutManager = new LinearLayoutManager(this);
         // getData returns that same shared list, so the adapter redraws whatever getResponse and
         // the reply handler add.
         msgList = getData();
         adapter = new MsgAdapter(msgList);
        msgRecyclerView.setLayoutManager(layoutManager);
        msgRecyclerView.setAdapter(adapter);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLoading("正在生成...");
                // The text is read before the box is cleared. With no emptiness check, an empty
                // box still sends an empty user message.
                final String content = inputText.getText().toString();
                inputText.setText("");
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        List<Choices> choices = DeepseekClient.getResponse(content);
                        // A null list from a failed request, an empty list or a null message each
                        // leave finalMessage null. Nothing is added then, yet the dialog still
                        // closes and the list redraws, showing the user message that getResponse
                        // already appended.
                        Msg finalMessage = null;
                        if (choices!=null){
                            if (choices.size()>0) {
                                if (choices.get(0).message != null) {
                                    finalMessage = choices.get(0).message;
                                }
                            }
                        }
                        // A final copy is needed because the anonymous Runnable can capture only
                        // final or effectively final locals.
                        final Msg finalMessage1 = finalMessage;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (finalMessage1 !=null){
                                    DeepseekClient.requestBody.messages.add(finalMessage1);
                                }
                                stopLoading();
                                adapter.notifyDataSetChanged();
                            }
                        });
                    }
                }.start();

            }
        });
        findViewById(R.id.iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows three report options with the first preselected, in a menu whose
                // cancelable flag is false.
                BottomMenu.show(new String[]{ "色情", "暴力", "不当言论"})
                        .setTitle("选择举报内容")
                        .setCancelable(false)
                        .setOnMenuItemClickListener(new OnMenuItemSelectListener<BottomMenu>() {
                            @Override
                            public void onOneItemSelect(BottomMenu dialog, CharSequence text, int which, boolean isSelected) {

                            }
                        })
                        .setCancelButton("确定", new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                return false;
                            }
                        }).setSelection(0);

            }
        });

    }

    private List<Msg> getData() {
        return  DeepseekClient.requestBody.messages;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void showErrorTip(String msg) {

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
    public int getLayoutId() {
        return R.layout.act_deep_seek;
    }
}
