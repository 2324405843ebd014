package com.norvovel.android.tuba40.allFragment.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.easyrecyclerview.EasyRecyclerView;
import com.torvelio.base.easyrecyclerview.adapter.BaseViewHolder;
import com.torvelio.base.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.torvelio.base.easyrecyclerview.decoration.DividerDecoration;
import com.torvelio.base.utils.ACache;
import com.torvelio.base.utils.DisplayUtil;
import com.torvelio.base.utils.JsonUtil;
import com.torvelio.base.utils.StringUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.message.MessageContentActivity;
import com.norvovel.android.tuba40.allActivity.message.bean.BaseMessageBean;
import com.norvovel.android.tuba40.allActivity.message.bean.MessageBean;
import com.norvovel.android.tuba40.appContext.MyApp;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.eventbean.LoginEventBean;
import com.norvovel.android.tuba40.widget.MaterialBadgeTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Shows two fixed rows, notices and related messages, filled from the last websocket message
 * cached under "info_websocket" and refreshed after a login event.
 */
public class MessageActivity extends BaseActivity {
    @BindView(R.id.view_easyrecycler)
    EasyRecyclerView viewEasyrecycler;
    /**
     * Index 0 is the notice row and index 1 the related row; refreshMsgData and the click handler
     * rely on this order.
     */
    private final String[] TITLES = {
            "通知消息",
            "与你相关",
    };

    private final int[] IMAGES = new int[]{
            R.mipmap.message_notice,
            R.mipmap.message_need,
    };

    private List<MessageBean> messageBeanList;

    private MyAdapter mMyAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.frg_message;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy so MessageSuccess can receive login events
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initPresenter() {

    }


    @Override
    public void initView() {
        setTitle();
        tv_title.setText("消息");
        // The two rows are built once and then only updated in place; the "请登录" text stays when no
        // user is logged in, because refreshMsgData changes nothing then.
        if (messageBeanList == null) {
            messageBeanList = new ArrayList<>();
            MessageBean bean1 = new MessageBean();
            bean1.setTitle(TITLES[0]);
            bean1.setContent("请登录");
            bean1.setTimes("");
            bean1.setImgUrl(IMAGES[0]);
            messageBeanList.add(bean1);

            MessageBean bean2 = new MessageBean();
            bean2.setTitle(TITLES[1]);
            bean2.setContent("请登录");
            bean2.setTimes("");
            bean2.setImgUrl(IMAGES[1]);
            messageBeanList.add(bean2);
        }
        // The data must be filled before initRecyclerViw, because that method copies
        // messageBeanList into the adapter.
        refreshMsgData();
        initRecyclerViw();
    }

    private void refreshMsgData() {
        // Both rows are first reset to "暂无消息" with no badge, so a category missing from the cache
        // shows as empty instead of keeping older content.
        if (UserLoginBiz.getInstance(mContext.getApplicationContext()).detectUserLoginStatus()) {
            messageBeanList.get(0).setContent("暂无消息");
            messageBeanList.get(0).setNum("");
            messageBeanList.get(1).setContent("暂无消息");
            messageBeanList.get(1).setNum("");

            String baseMsgStr = ACache.get(mContext).getAsString("info_websocket");
            // If nothing is cached or the text cannot be parsed, baseMsg is null and the else
            // branch keeps both rows empty.
            BaseMessageBean baseMsg = JsonUtil.getObject(baseMsgStr, BaseMessageBean.class);
            if (baseMsg != null) {
                if (baseMsg.getInfos() != null && baseMsg.getInfos().size() > 0) {
                    for (int i = 0; i < baseMsg.getInfos().size(); i++) {
                        BaseMessageBean.InfosBean infosBean = baseMsg.getInfos().get(i);
                        // Categories other than NOTICE and RELATION are ignored. If a category
                        // appears twice, the later entry overwrites the earlier one.
                        if ("NOTICE".equals(infosBean.getCategory())) {
                            MessageBean msgBean = messageBeanList.get(0);
                            msgBean.setTitle(TITLES[0]);
                            msgBean.setImgUrl(IMAGES[0]);
                            if (infosBean.getMsg() != null) {
                                msgBean.setContent(infosBean.getMsg().getTitle());
                                msgBean.setTimes(infosBean.getMsg().getCreateTime());
                                // The count is stored as text; MyHolder parses it back with
                                // Integer.parseInt.
                                msgBean.setNum(String.valueOf(infosBean.getNum()));
                            } else {
                                msgBean.setContent("暂无消息");
                            }
                        } else if ("RELATION".equals(infosBean.getCategory())) {
                            MessageBean msgBean = messageBeanList.get(1);
                            msgBean.setTitle(TITLES[1]);
                            msgBean.setImgUrl(IMAGES[1]);
                            if (infosBean.getMsg() != null) {
                                msgBean.setContent(infosBean.getMsg().getTitle());
                                msgBean.setTimes(infosBean.getMsg().getCreateTime());
                                msgBean.setNum(String.valueOf(infosBean.getNum()));
                            }else {
                                msgBean.setContent("暂无消息");
                            }
                        }
                    }
                }
            } else {
                messageBeanList.get(0).setContent("暂无消息");
                messageBeanList.get(0).setNum("");
                messageBeanList.get(1).setContent("暂无消息");
                messageBeanList.get(1).setNum("");
            }
        }
    }


    private void initRecyclerViw() {
        mMyAdapter = new MyAdapter(this);
        viewEasyrecycler.setAdapter(mMyAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        viewEasyrecycler.setLayoutManager(linearLayoutManager);
        DividerDecoration dividerDecoration = new DividerDecoration(ContextCompat.getColor(this, R.color.gray3), DisplayUtil.dip2px(this, 0.5f), 0, 0);
        dividerDecoration.setDrawLastItem(false);
        viewEasyrecycler.addItemDecoration(dividerDecoration);
        // The adapter gets a copy of the list contents, so later changes need clear and addAll, as
        // done in MessageSuccess.
        mMyAdapter.addAll(messageBeanList);
        mMyAdapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Clicks do nothing while logged out; otherwise the row position picks the title
                // passed to MessageContentActivity.
                if (UserLoginBiz.getInstance(MyApp.getAppContext()).detectUserLoginStatus()) {
                    Bundle bundle = new Bundle();
                    switch (position) {
                        case 0:
                            bundle.putString("title", "通知消息");
                            startActivity(MessageContentActivity.class, bundle);
                            break;
                        case 1:
                            bundle.putString("title", "与你相关");
                            startActivity(MessageContentActivity.class, bundle);
                            break;
                    }
                }

            }
        });
    }


    private class MyAdapter extends RecyclerArrayAdapter<MessageBean> {
        public MyAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyHolder(parent, R.layout.item_message_recycler);
        }
    }


    public class MyHolder extends BaseViewHolder<MessageBean> {

        ImageView item_message_recycler_image = (ImageView) $(R.id.item_message_recycler_image);
        TextView item_message_recycler_nickname = (TextView) $(R.id.item_message_recycler_nickname);
        TextView item_message_recycler_timer = (TextView) $(R.id.item_message_recycler_timer);
        TextView item_message_recycler_content = (TextView) $(R.id.item_message_recycler_content);
        MaterialBadgeTextView item_message_recycler_num = (MaterialBadgeTextView) $(R.id.item_message_recycler_num);


        public MyHolder(ViewGroup parent, int res) {
            super(parent, res);
        }

        @Override
        public void setData(MessageBean data) {
            super.setData(data);
            item_message_recycler_image.setImageResource(data.getImgUrl());
            item_message_recycler_nickname.setText(data.getTitle());
            item_message_recycler_content.setText(data.getContent());
            final String time = data.getTimes();

            if (StringUtils.isEmpty(time)) {
                item_message_recycler_timer.setText("");
            } else {
                // Times longer than 16 characters are cut to the first 16; for example,
                // "2020-01-02 03:04:05" would show as "2020-01-02 03:04".
                if (time.length() > 16) {
                    item_message_recycler_timer.setText(time.substring(0, 16));
                } else {
                    item_message_recycler_timer.setText(time);
                }
            }
            // The badge is hidden for an empty count or "0". A count above 99 shows as "99+", so
            // 150 displays as "99+". A non-numeric count would throw in parseInt.
            if (!StringUtils.isEmpty(data.getNum())) {
                if (!data.getNum().equals("0")) {
                    item_message_recycler_num.setVisibility(View.VISIBLE);
                    if (Integer.parseInt(data.getNum()) > 99) {
                        item_message_recycler_num.setText("99+");
                    } else {
                        item_message_recycler_num.setText(String.valueOf(data.getNum()));
                    }
                } else {
                    item_message_recycler_num.setVisibility(View.GONE);
                }
            } else {
                item_message_recycler_num.setVisibility(View.GONE);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MessageSuccess(LoginEventBean loginEventBean) {
        // Only login status MESSAGE_GET_SUCCESS triggers a refresh; other login events leave the
        // rows as they are.
        if (loginEventBean.getLoginStatus() == LoginEventBean.MESSAGE_GET_SUCCESS) {
            refreshMsgData();
            // The adapter is cleared before adding the refreshed rows, which keeps exactly two
            // entries shown.
            mMyAdapter.clear();
            mMyAdapter.addAll(messageBeanList);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
