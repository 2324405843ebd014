/*
 * Runs the screen for writing an evaluation: a text, a three-level grade from a radio group, and
 * any number of picked images shown in a grid. The grid's list always ends with an empty-string
 * entry that draws the add tile; picked paths are inserted before it when the picker returns in
 * onActivityResult. The right title button checks the text and grade, then passes everything to
 * the presenter's requestAddEvaluation together with the ids read from the intent extras. When the
 * presenter reports success through addEvaluationSuc, the screen returns RESULT_OK and closes.
 */
package com.norvovel.android.tuba40.allActivity.auction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.torvelio.base.bases.BaseActivity;
import com.torvelio.base.glide.GlideUtil;
import com.torvelio.base.utils.StringUtils;
import com.torvelio.base.widgets.CommonAdapter;
import com.torvelio.base.widgets.ScrollGridView;
import com.torvelio.base.widgets.ViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.auction.bean.AuctionDetailFrgBean;
import com.norvovel.android.tuba40.allFragment.auction.AuctionDetailsPresenter;
import com.norvovel.android.tuba40.allFragment.auction.AuctionDetailsView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CommentEvaluationActivity extends BaseActivity<AuctionDetailsPresenter> implements AuctionDetailsView {

	@BindView(R.id.act_evaluation_ed)
	EditText actEvaluationEd;
	@BindView(R.id.act_evaluation_RaG)
	RadioGroup actEvaluationRaG;
	@BindView(R.id.close_view_gv)
	ScrollGridView closeViewGv;
	/**
	 * The request code links selectPicOrVideo to the matching case in onActivityResult.
	 */
	private final static int REQUEST_CLOSE_VIEW = 1;
	/**
	 * Invariant: the last entry is the "" placeholder; image paths come before it.
	 */
	private List<String> closeViewList;
	private CommonAdapter<String> closeViewAdapter;
	/**
	 * "0" means no grade is chosen yet, and publishing refuses it.
	 */
	String grade = "0";
	String mid;
	Bundle bundle;
	/**
	 * The default stays only when the intent has no extras; otherwise it is replaced by the "flag"
	 * extra, which is null if that key is absent.
	 */
	String bizerType = "BUYER";//默认为买家
	String bizType;
	String bizId;

	@Override
	public int getLayoutId() {
		return R.layout.act_comment_evaluation;
	}

	@Override
	public void initPresenter() {
		mPresenter = new AuctionDetailsPresenter(this);
	}

	@Override
	public void initView() {
		setTitle();
		tv_right.setVisibility(View.VISIBLE);
		tv_title.setText("发表评价");
		tv_right.setText("发布");
		closeViewList = new ArrayList<>();
		bundle = getIntent().getExtras();
		// Without extras, bizType, bizId and mid stay null and are passed to the presenter as they
		// are.
		if (bundle != null) {
			bizerType = bundle.getString("flag");
			bizType = bundle.getString("bizType");
			bizId = bundle.getString("bizId");
			mid = bundle.getString("mid");
		}
		// The placeholder is added before the adapter is built, so the grid starts with a single
		// add tile.
		closeViewList.add("");
		initGridView();
		actEvaluationRaG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Rad1 maps to "3", Rad2 to "2" and Rad3 to "1"; any other id leaves grade
				// unchanged.
				if (checkedId == R.id.act_evaluation_Rad1) {
					grade = "3";
				} else if (checkedId == R.id.act_evaluation_Rad2) {
					grade = "2";
				} else if (checkedId == R.id.act_evaluation_Rad3) {
					grade = "1";
				}
			}
		});

	}

	private void initGridView() {
		closeViewAdapter = new CommonAdapter<String>(this, closeViewList,
					 R.layout.upload_pic_or_video_gv_item) {
			@Override
			public void convert(ViewHolder holder, final String datas) {
				ImageView imageView = (ImageView) holder.getView(R.id.picture_or_video);
				// The placeholder, or whatever sits in the last position, shows the add image with
				// its delete button hidden.
				if (datas.equals("") || holder.getPosition() == closeViewList.size() - 1) {
					holder.setVisible(R.id.picture_or_video_delete, false);
					GlideUtil.loadImg(mContext, R.mipmap.pm_photo, imageView);
				} else {
					holder.setVisible(R.id.picture_or_video_delete, true);
					holder.setImageResource(R.id.picture_or_video_delete, R.mipmap.icon_delete);
					holder.setOnClickListener(R.id.picture_or_video_delete, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// remove(Object) drops the first entry equal to this path, so if the
							// same path was picked twice, the earlier copy goes. The placeholder
							// is never removed here because its delete button is hidden.
							closeViewList.remove(datas);
							closeViewAdapter.notifyDataSetChanged();
						}
					});
					GlideUtil.loadImg(mContext, datas, imageView);
				}
			}
		};
		closeViewGv.setAdapter(closeViewAdapter);
		closeViewGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only the last tile, the add tile, opens the picker; taps on image tiles do
				// nothing.
				if (position == closeViewList.size() - 1) {
					selectPicOrVideo();
				}
			}
		});
		tv_right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String s = actEvaluationEd.getText().toString();
				// One File is built for every grid entry, including the trailing "" placeholder,
				// so the list holds one more File than there are images.
				List<File> list = new ArrayList<>();
				for (int i = 0; i < closeViewList.size(); i++) {
					list.add(new File(closeViewList.get(i)));
				}
				if (StringUtils.isEmpty(s)){
					showShortToast("内容不能为空");
					return;
				}
				// A grade stays "0" until a radio button is checked.
				if (StringUtils.isEmpty(grade)||"0".equals(grade)){
					showShortToast("评价级别不能为空");
					return;
				}
				mPresenter.requestAddEvaluation(bizType,bizId,
								s, grade, mid, list, bizerType);
			}
		});
	}

	/**
	 * Images only, GIFs allowed, no cropping; the limit of 1 to 9 applies to each pick, so
	 * repeated picks can add more than nine in total.
	 */
	private void selectPicOrVideo() {
		PictureSelector.create(CommentEvaluationActivity.this)
						.openGallery(PictureMimeType.ofImage())
						.minSelectNum(1)
						.maxSelectNum(9)
						.imageSpanCount(4)
						.selectionMode(PictureConfig.MULTIPLE)
						.previewImage(true)
						.enableCrop(false)
						.isGif(true)
						.forResult(REQUEST_CLOSE_VIEW);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick leaves the list unchanged.
		if (resultCode == RESULT_OK) {
			List<LocalMedia> selectedList;
			switch (requestCode) {
				case REQUEST_CLOSE_VIEW:
					selectedList = PictureSelector.obtainMultipleResult(data);
					// The placeholder is taken off, the new paths are appended, and it is put back
					// at the end; for example, ["a", ""] plus a pick of b and c becomes ["a", "b",
					// "c", ""].
					closeViewList.remove(closeViewList.size() - 1);
					for (int i = 0; i < selectedList.size(); i++) {
						closeViewList.add(selectedList.get(i).getPath());
					}
					closeViewList.add("");
					closeViewAdapter.notifyDataSetChanged();
					break;
			}
		}
	}


	/**
	 * Loading and error callbacks from the presenter go to the base class's progress dialog and
	 * toast.
	 */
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
	public void auctionAgreedSuc(String msg) {

	}

	@Override
	public void auctionClinchSuc(String msg) {

	}

	@Override
	public void auctionPriceRecordSuc(AuctionDetailFrgBean bean) {

	}

	@Override
	public void getBidCancelSuc(String msg) {

	}

	/**
	 * Sets RESULT_OK for the activity that started this one, closes the screen, then plays the
	 * exit animation.
	 */
	@Override
	public void addEvaluationSuc() {
		setResult(RESULT_OK);
		finish();
		fininshActivityAnim();
	}

	@Override
	public void auctionDeleteSuc(String msg) {

	}
}
