package com.torvelio.base.photopick.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.torvelio.base.photopick.PhotoPicker;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of picked photos. In ACTION_SELECT mode it ends with an add cell that opens the photo
 * picker (up to setMaxCount photos) and each photo has a remove mark; the host activity forwards
 * onActivityResult so that the picked photos replace the shown ones.
 */
public class MultiPickResultView extends FrameLayout {
    public static final int ACTION_ONLY_SHOW = 0;
    public static final int ACTION_SELECT = 1;
    private static final int COLUMNS = 4;

    private final RecyclerView mRecyclerView;
    private final ArrayList<String> mPhotos = new ArrayList<>();
    private Activity mActivity;
    private int mAction = ACTION_ONLY_SHOW;
    private int mMaxCount = 9;
    private final PhotoAdapter mAdapter = new PhotoAdapter();

    public MultiPickResultView(Context context) {
        this(context, null);
    }

    public MultiPickResultView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiPickResultView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mAdapter);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * @param action ACTION_SELECT (1) to let the user add and remove photos, ACTION_ONLY_SHOW (0)
     * @param photos photos shown at first; may be null
     */
    public void init(Activity activity, int action, ArrayList<String> photos) {
        this.mActivity = activity;
        this.mAction = action;
        mPhotos.clear();
        if (photos != null) {
            mPhotos.addAll(photos);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void setMaxCount(int maxCount) {
        this.mMaxCount = maxCount;
        mAdapter.notifyDataSetChanged();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PhotoPicker.REQUEST_CODE && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> photos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
            mPhotos.clear();
            if (photos != null) {
                mPhotos.addAll(photos);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    public ArrayList<String> getPhotos() {
        return mPhotos;
    }

    private boolean showAddCell() {
        return mAction == ACTION_SELECT && mPhotos.size() < mMaxCount;
    }

    private int cellSize() {
        int width = mRecyclerView.getWidth() > 0 ? mRecyclerView.getWidth() : getResources().getDisplayMetrics().widthPixels;
        return width / COLUMNS;
    }

    private class PhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext());
            int size = cellSize();
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
            int pad = size / 20;
            cell.setPadding(pad, pad, pad, pad);
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
            FrameLayout cell = (FrameLayout) holder.itemView;
            cell.removeAllViews();
            cell.setOnClickListener(null);
            if (position >= mPhotos.size()) {
                TextView add = new TextView(cell.getContext());
                add.setText("+");
                add.setTextSize(30);
                add.setGravity(Gravity.CENTER);
                add.setBackgroundColor(Color.LTGRAY);
                cell.addView(add, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mActivity != null) {
                            PhotoPicker.builder()
                                    .setPhotoCount(mMaxCount)
                                    .setShowCamera(true)
                                    .setShowGif(false)
                                    .setSelected(new ArrayList<>(mPhotos))
                                    .start(mActivity);
                        }
                    }
                });
                return;
            }
            ImageView image = new ImageView(cell.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            Glide.with(cell.getContext()).load(new File(mPhotos.get(position))).into(image);
            if (mAction == ACTION_SELECT) {
                TextView remove = new TextView(cell.getContext());
                remove.setText("×");
                remove.setTextColor(Color.WHITE);
                remove.setGravity(Gravity.CENTER);
                remove.setBackgroundColor(0x99000000);
                int size = cellSize() / 5;
                cell.addView(remove, new LayoutParams(size, size, Gravity.TOP | Gravity.END));
                remove.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int index = holder.getAdapterPosition();
                        if (index >= 0 && index < mPhotos.size()) {
                            mPhotos.remove(index);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mPhotos.size() + (showAddCell() ? 1 : 0);
        }
    }
}
