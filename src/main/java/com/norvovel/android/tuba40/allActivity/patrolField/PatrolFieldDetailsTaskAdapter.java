/*
 * Shows a patrol field record's tasks as rows in a RecyclerView. Each row shows the task text, an
 * optional voice note, the planned date with a morning or afternoon label, the assignee's name and
 * phone, and the progress status. Each task row holds a nested vertical list of replies built by
 * ReplayAdapter. Each reply holds a horizontal list of pictures built by PicsAdapter from a
 * comma-separated URL string. Pictures are wrapped in UserViewInfo so the preview library can open
 * them full screen. Tapping the phone number dials it once CALL_PHONE is granted, and tapping the
 * reply button starts TaskReplayActivity for a result.
 */
package com.norvovel.android.tuba40.allActivity.patrolField;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvelio.base.fcpermission.FcPermissions;
import com.torvelio.base.glide.GlideUtil;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.GPreviewBuilder.IndicatorType;
import com.previewlibrary.enitity.IThumbViewInfo;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.bean.UserLoginBiz;
import com.norvovel.android.tuba40.record.PlayTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Outer adapter with one row per task. The inner ReplayAdapter is a non-static inner class, so it
 * reads this adapter's patrolFieldFileBean to get the admin name it shows on manager replies.
 */
public class PatrolFieldDetailsTaskAdapter extends RecyclerView.Adapter<PatrolFieldDetailsTaskAdapter.PatrolFieldDetailsTaskViewHodler> {
    /**
     * This is the same list object as patrolFieldFileBean.task, not a copy. Changes made to the
     * bean's list show up here after a notify call.
     */
    private List<PatrolFieldTaskBean> patrolFieldTaskBeans;
    private PatrolFieldFileBean patrolFieldFileBean;

    public PatrolFieldDetailsTaskAdapter(PatrolFieldFileBean patrolFieldFileBean) {
        // The task list must not be null, because getItemCount calls size() on it without a null
        // check.
        this.patrolFieldTaskBeans = patrolFieldFileBean.task;
        this.patrolFieldFileBean = patrolFieldFileBean;

    }

    @NonNull
    @Override

    public PatrolFieldDetailsTaskViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, because RecyclerView adds the row view to its parent
        // itself.
        return new PatrolFieldDetailsTaskViewHodler(LayoutInflater.from(parent.getContext()).inflate(R.layout.page_file_patrol_field_details_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PatrolFieldDetailsTaskViewHodler holder, int position) {
        final PatrolFieldTaskBean patrolFieldTaskBean = patrolFieldTaskBeans.get(position);
        // A new layout manager is built on every bind, with both scroll directions turned off. The
        // reply list then lays out all its rows at full height, and the outer list does all the
        // scrolling.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.rv_replay.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };

        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.rv_replay.setLayoutManager(linearLayoutManager);
        holder.rv_replay.setItemAnimator(new DefaultItemAnimator());
        // Turning off nested scrolling stops the inner list from taking fling and scroll events
        // away from the outer list.
        holder.rv_replay.setNestedScrollingEnabled(false);


        if (!TextUtils.isEmpty(patrolFieldTaskBean.content)) {
            holder.tv_content.setText(patrolFieldTaskBean.content);
            holder.tv_content.setVisibility(View.VISIBLE);
        } else {
            holder.tv_content.setVisibility(View.GONE);
        }
        // The voice URL is not passed directly. PlayTextView gets a callback that returns this
        // task's voiceUrl, captured through the final local patrolFieldTaskBean.
        if (!TextUtils.isEmpty(patrolFieldTaskBean.voiceUrl)) {
            holder.playTextView.setVisibility(View.VISIBLE);
            holder.playTextView.setOnGetNetworkAudioUrl(new PlayTextView.OnGetNetworkAudioUrl() {
                @Override
                public String onGetUrl() {
                    return patrolFieldTaskBean.voiceUrl;
                }
            });
        } else {
            holder.playTextView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(patrolFieldTaskBean.planTime)) {
            // planTime is split on a space into a date part and a time part. Only a time of
            // exactly 09:00:00 is labelled 上午 (morning); any other time gets 下午 (afternoon). For
            // example, "X 14:00:00" becomes "X 下午". A value with no space leaves the text view
            // unchanged.
            String planTime[] = patrolFieldTaskBean.planTime.split(" ");
            if (planTime.length >= 2) {
                if ("09:00:00".equals(planTime[1])) {
                    holder.tv_planTime.setText(planTime[0] + " 上午");

                } else {
                    holder.tv_planTime.setText(planTime[0] + " 下午");
                }
            }
            Log.d(TAG, "onBindViewHolder: planTime内容" + patrolFieldTaskBean.planTime);
        }
        holder.tv_mName.setText(patrolFieldTaskBean.getmName());
        holder.tv_number.setText(patrolFieldTaskBean.getmPhone());
        holder.tv_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check uses the holder's context, while the request below uses the clicked
                // view's context. When the permission is missing, this tap only asks for it, with
                // request code 1, and does not dial.
                if (ContextCompat.checkSelfPermission(holder.tv_number.getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

                    // The cast means this list must be inflated from an Activity context. The
                    // first string is the explanation shown to the user for why the permission is
                    // needed.
                    FcPermissions.requestPermissions("拨打电话需要电话权限",(Activity) v.getContext(), v.getContext().getString(R.string.receive_fc),
                            1, Manifest.permission.CALL_PHONE);
                } else {
                    PhoneUtils.dialNum(v.getContext(), patrolFieldTaskBean.getmPhone());
                }
            }
        });
        // progress 0 shows 待开始 (not started) and 1 shows 进行中 (in progress). Every other value,
        // negatives included, shows 已完成 (done).
        if (patrolFieldTaskBean.progress == 0) {
            holder.tv_status.setText("待开始");
        } else if (patrolFieldTaskBean.progress == 1) {
            holder.tv_status.setText("进行中");
        } else {
            holder.tv_status.setText("已完成");

        }
        // A fresh ReplayAdapter is made for this task on each bind, and only when the task has at
        // least one reply.
        if (patrolFieldTaskBean.replay != null && !patrolFieldTaskBean.replay.isEmpty()) {
            holder.rv_replay.setVisibility(View.VISIBLE);
            Log.d(TAG, "onBindViewHolder: replay内容" + patrolFieldTaskBean.replay.toString());
            ReplayAdapter replayAdapter = new ReplayAdapter(patrolFieldTaskBean);
            holder.rv_replay.setAdapter(replayAdapter);
        } else {
            holder.rv_replay.setVisibility(View.GONE);
            Log.d(TAG, "onBindViewHolder: replay内容为空");
        }
        // Runs after the reply check above and overrides its visibility. With more than one task,
        // the reply list is hidden and the task container wraps its content. With exactly one
        // task, the reply list is shown even when it has no adapter.
        if (patrolFieldTaskBeans.size() > 1) {
            holder.rv_replay.setVisibility(View.GONE);
            ViewGroup.LayoutParams layoutParams = holder.ll_task_all.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.ll_task_all.setLayoutParams(layoutParams);

        } else {
            holder.rv_replay.setVisibility(View.VISIBLE);
        }
        holder.tv_replay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task id, the record id and the whole file bean go to TaskReplayActivity. For
                // putExtra to accept the bean, it must be Parcelable or Serializable.
                Intent intent = new Intent(v.getContext(), TaskReplayActivity.class);
                intent.putExtra("taskId", patrolFieldTaskBean.id);
                intent.putExtra("recordId", patrolFieldFileBean.id);
                intent.putExtra("patrolFieldFileBean", patrolFieldFileBean);
                ((Activity) v.getContext()).startActivityForResult(intent, PatrolFieldDetailsActivity.REQUEST_REPLAY);

            }
        });


    }

    @Override
    public int getItemCount() {
        return patrolFieldTaskBeans.size();
    }


    /**
     * Holds the row's views, found once when the row is created, so binding does no findViewById
     * lookups.
     */
    static class PatrolFieldDetailsTaskViewHodler extends RecyclerView.ViewHolder {
        TextView tv_content;
        TextView tv_planTime;
        TextView tv_mName;
        TextView tv_number;
        TextView tv_status;
        TextView tv_replay;
        LinearLayout ll_task_all;
        RecyclerView rv_replay;
        PlayTextView playTextView;


        public PatrolFieldDetailsTaskViewHodler(View view) {
            super(view);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            tv_planTime = (TextView) view.findViewById(R.id.tv_planTime);
            tv_mName = (TextView) view.findViewById(R.id.tv_mName);
            tv_number = (TextView) view.findViewById(R.id.tv_number);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            tv_replay = (TextView) view.findViewById(R.id.tv_replay);
            rv_replay = (RecyclerView) view.findViewById(R.id.rv_replay);
            ll_task_all = (LinearLayout) view.findViewById(R.id.ll_task_all);
            playTextView = (PlayTextView) view.findViewById(R.id.act_want_auction_record_play);

        }

    }

    /**
     * 回复
     */
    class ReplayAdapter extends RecyclerView.Adapter<ReplayViewHolder> {
        /**
         * Points to the task's replay list, which may be null; getItemCount treats null as zero
         * rows.
         */
        List<PatrolFieldTaskBean.PlotRecordTaskReplay> recordTaskReplays;
        private PatrolFieldTaskBean patrolFieldTaskBean;

        public ReplayAdapter(PatrolFieldTaskBean patrolFieldTaskBean) {
            this.recordTaskReplays = patrolFieldTaskBean.replay;
            this.patrolFieldTaskBean = patrolFieldTaskBean;
        }

        @NonNull
        @Override
        public ReplayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ReplayViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.page_file_patrol_field_details_replay_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ReplayViewHolder holder, int position) {
            final PatrolFieldTaskBean.PlotRecordTaskReplay plotRecordTaskReplay = recordTaskReplays.get(position);
            // createTime and content are shown exactly as received, with no formatting.
            holder.tv_time.setText(plotRecordTaskReplay.createTime);
            holder.tv_content.setText(plotRecordTaskReplay.content);
            // The last reply hides its timeline connector line. INVISIBLE is used rather than GONE
            // so the line keeps its space and the row layout does not shift.
            if (position == getItemCount() - 1) {
                holder.left_line.setVisibility(View.INVISIBLE);
            }
            // Each reply gets its own PicsAdapter, built from the reply's comma-separated picUrl.
            // An empty or null picUrl gives an adapter with no items.
            PicsAdapter picsAdapter = new PicsAdapter(plotRecordTaskReplay.picUrl);
            holder.rv_pics.setAdapter(picsAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.rv_pics.getContext()) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }

                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };
            // Tapping anywhere on the reply opens every picture in the preview, starting at the
            // first one. Tapping a single thumbnail is handled in PicsAdapter and starts at that
            // thumbnail instead.
            holder.ll_all.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(plotRecordTaskReplay.picUrl)) {
                        // Splits the string the same way as PicsAdapter, so both open the same set
                        // of images. For example, "a,b" gives two preview entries.
                        String pics[] = plotRecordTaskReplay.picUrl.split(",");

                        ArrayList<UserViewInfo> urls = new ArrayList<>();
                        for (String pic : pics) {
                            urls.add(new UserViewInfo(pic));
                        }
                        Log.d(TAG, "PicsAdapter: 图片数量" + urls);
                        // The preview shows a numeric page indicator and allows dragging to
                        // dismiss. Its context must be an Activity.
                        GPreviewBuilder.from((Activity) v.getContext())
                                .setData(urls)
                                .setCurrentIndex(0)
                                .setSingleFling(true)
                                .setDrag(true)
                                .setType(IndicatorType.Number)
                                .start();
                    }

                }
            });
//禁止父布局接受RecyclerView的滑动事件
            holder.ll_all.requestDisallowInterceptTouchEvent(true);
            // The picture strip runs horizontally, but it cannot scroll because of the overrides
            // above.
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rv_pics.setLayoutManager(linearLayoutManager);
            holder.rv_pics.setItemAnimator(new DefaultItemAnimator());
            //没有图片时隐藏图片列表
            if (TextUtils.isEmpty(plotRecordTaskReplay.picUrl)) {
                // Only hides the strip; nothing here sets it back to VISIBLE.
                holder.rv_pics.setVisibility(View.GONE);
            }
            UserLoginBiz.getInstance(holder.rv_pics.getContext()).readUserInfo().getId();
            //该回复是管理回复而不是执行者        管理回复id 执行者回复id不一样
            if (AgentStatusBean.getAgentStatusBean().siteManagerMid != null && AgentStatusBean.getAgentStatusBean().siteManagerMid.equals("" + plotRecordTaskReplay.mid)) {
                holder.iv_replay_icon.setBackgroundResource(R.mipmap.jd_gl);
                holder.tv_replay_person.setText("任务发起人:" + patrolFieldFileBean.adminName + "回复 执行者：" + patrolFieldTaskBean.mName);
            } else {

                // Any reply not matched to the site manager is shown as written by the task's
                // executor.
                holder.iv_replay_icon.setBackgroundResource(R.mipmap.jd_zx);
                holder.tv_replay_person.setText("执行者：" + patrolFieldTaskBean.mName);
            }
            // When a voice URL is present, PlayTextView gets a callback returning it. Otherwise
            // the player is hidden.
            if (!TextUtils.isEmpty(plotRecordTaskReplay.remarkVoiceUrl)) {
                holder.act_want_auction_record_play.setOnGetNetworkAudioUrl(new PlayTextView.OnGetNetworkAudioUrl() {
                    @Override
                    public String onGetUrl() {
                        return plotRecordTaskReplay.remarkVoiceUrl;
                    }
                });

            } else {
                holder.act_want_auction_record_play.setVisibility(View.GONE);
            }

        }

        @Override
        public int getItemCount() {
            // Guards against a task whose replay list is null.
            if (recordTaskReplays == null) {
                return 0;
            }
            return recordTaskReplays.size();
        }

        /**
         * Fields of the reply adapter.
         */
        private float lastX;
        private float lastY;
    }

    /**
     * 回复ViewHolder
     */
    static class ReplayViewHolder extends RecyclerView.ViewHolder {
        /**
         * Views of one reply row on the timeline.
         */
        TextView tv_time;//时间
        TextView tv_content;//回复内容
        View left_line;
        RecyclerView rv_pics;
        TextView tv_replay_person;
        PlayTextView act_want_auction_record_play;
        LinearLayout ll_all;
        /**
         * Typed as a plain View because only its background resource is set.
         */
        View iv_replay_icon;

        public ReplayViewHolder(View view) {
            super(view);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            left_line = view.findViewById(R.id.left_line);
            rv_pics = (RecyclerView) view.findViewById(R.id.rv_pics);
            tv_replay_person = (TextView) view.findViewById(R.id.tv_replay_person);
            act_want_auction_record_play = (PlayTextView) view.findViewById(R.id.act_want_auction_record_play);
            ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
            iv_replay_icon = view.findViewById(R.id.iv_replay_icon);
        }
    }


    /**
     * 回复图片
     */
    static class PicsAdapter extends RecyclerView.Adapter<PicsViewHodler> {
        /**
         * The thumbnail URLs in split order. This one list backs both the strip and the preview
         * started from a tapped thumbnail.
         */
        ArrayList<String> pics = new ArrayList<>();

        public PicsAdapter(String picUrl) {
            if (!TextUtils.isEmpty(picUrl)) {
                // String.split drops trailing empty strings, so "a,b," gives two URLs. An empty
                // entry in the middle, as in "a,,b", is kept as an empty URL.
                String pic[] = picUrl.split(",");
                for (String s : pic) {
                    pics.add(s);
                }
                Log.d(TAG, "PicsAdapter: 图片数量" + pics);
            }
        }

        @NonNull
        @Override
        public PicsViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PicsViewHodler(LayoutInflater.from(parent.getContext()).inflate(R.layout.page_file_patrol_field_details_replay_pics_item, parent, false));

        }

        @Override
        public void onBindViewHolder(@NonNull PicsViewHodler hodler, final int tempPosition) {
            String pic = pics.get(tempPosition);

            // Loads the thumbnail asynchronously into the ImageView through GlideUtil.
            GlideUtil.loadImg(hodler.iv_pic.getContext(), pic, hodler.iv_pic);
            hodler.iv_pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!pics.isEmpty()) {
                        // Wraps every URL again on each click. The preview receives the full list,
                        // and setCurrentIndex opens it on the tapped image.
                        List<UserViewInfo> list = new ArrayList<>();

                        for (String pic : pics) {
                            list.add(new UserViewInfo(pic));
                        }
                        Log.d(TAG, "PicsAdapter: 图片数量" + list);

                        GPreviewBuilder.from((Activity) v.getContext())
                                .setData(list)
                                .setCurrentIndex(tempPosition)
                                .setSingleFling(true)
                                .setDrag(true)
                                .setType(IndicatorType.Number)
                                .start();


                    }
                }
            });

        }

        @Override
        public int getItemCount() {
            return pics.size();
        }
    }

    /**
     * 回复图片ViewHodler
     */
    static class PicsViewHodler extends RecyclerView.ViewHolder {
        ImageView iv_pic;

        public PicsViewHodler(View view) {
            super(view);
            iv_pic = (ImageView) view.findViewById(R.id.iv_pic);
        }
    }

    /**
     * Wraps one image (or video thumbnail) in the form the preview library needs. Because it must
     * cross to the preview screen, it is Parcelable.
     */
    public static class UserViewInfo implements IThumbViewInfo {

        private String url;
        /**
         * Null unless the two-argument constructor or setVideoUrl set it.
         */
        private String videoUrl;
        /**
         * Null unless setBounds is called; the preview library reads it through getBounds.
         */
        private Rect mBounds;
        /**
         * Default value for the user field. It is written to and read from the parcel with the
         * other fields.
         */
        private String user = "用户字段";

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }

        public UserViewInfo(String url) {
            this.url = url;
        }


        /**
         * @param videoUrl 视频地址
         * @param url      缩略图
         */
        public UserViewInfo(String videoUrl, String url) {
            this.url = url;
            this.videoUrl = videoUrl;
        }

        @Override
        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public Rect getBounds() {
            return mBounds;
        }

        @Override
        public String getVideoUrl() {
            return videoUrl;
        }

        public void setBounds(Rect mBounds) {
            this.mBounds = mBounds;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written to the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order is url, bounds, user, videoUrl. The Parcel constructor must read in
            // exactly this order, or the fields will be swapped when the object is rebuilt.
            dest.writeString(this.url);
            dest.writeParcelable(this.mBounds, flags);
            dest.writeString(this.user);
            dest.writeString(this.videoUrl);
        }

        /**
         * Reads back in the same order writeToParcel used. Rect's class loader is passed so the
         * parcelable bounds can be rebuilt.
         */
        protected UserViewInfo(Parcel in) {
            this.url = in.readString();
            this.mBounds = in.readParcelable(Rect.class.getClassLoader());
            this.user = in.readString();
            this.videoUrl = in.readString();
        }

        /**
         * Parcelable requires a public static CREATOR, and the Android framework uses it to
         * rebuild instances and arrays of this class from a Parcel.
         */
        public static final Creator<UserViewInfo> CREATOR = new Creator<UserViewInfo>() {
            @Override
            public UserViewInfo createFromParcel(Parcel source) {
                return new UserViewInfo(source);
            }

            @Override
            public UserViewInfo[] newArray(int size) {
                return new UserViewInfo[size];
            }
        };
    }

    /**
     * Log tag shared by all the nested adapters in this file.
     */
    public static final String TAG = "PatFieDetTasAdapter";


}
