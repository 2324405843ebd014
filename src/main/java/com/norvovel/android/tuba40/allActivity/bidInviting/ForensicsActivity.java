/*
 * Collects images as in-work evidence: the user picks photos from the gallery or camera, and they
 * appear in a grid. The grid can show each image larger or delete it. imageDatas is one list
 * shared with SelectImageAdapter; each change to it is followed by notifyDataSetChanged so the
 * grid matches. Picks come back in onActivityResult under request code 11 and are added without
 * duplicate paths. The picker's cache is cleared when the screen is destroyed.
 */
package com.norvovel.android.tuba40.allActivity.bidInviting;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvelio.base.bases.BaseActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.ShowLargerActivity;
import com.norvovel.android.tuba40.allAdapter.SelectImageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业中取证
 */
public class ForensicsActivity extends BaseActivity {
	@BindView(R.id.act_forensics_gv)
	GridView act_forensics_gv;

	private SelectImageAdapter imageAdapter;
	/**
	 * The same list instance is handed to the adapter, so add or remove here and then notify the
	 * adapter.
	 */
	private ArrayList<String> imageDatas;
	
	@Override
	public int getLayoutId() {
		return R.layout.act_forensics;
	}

	/**
	 * No presenter is used; the activity only handles images locally.
	 */
	@Override
	public void initPresenter() {

	}

	@Override
	public void initView() {
		setTitle();
		tv_title.setText("作业中取证");

		initPictureSelector();

	}
	/**
	 * This button and the adapter's add cell open the same picker.
	 */
	@OnClick({R.id.act_forensics_pz})
	public void onClick(View v) {
		if (v.getId()==R.id.act_forensics_pz){
			pictureSelector();
		}
	}

	/**
	 * 照片选择器
	 */
	private void initPictureSelector() {
		imageDatas = new ArrayList<>();
		imageAdapter = new SelectImageAdapter(mContext, imageDatas);
		imageAdapter.setOnItemClickListener(new SelectImageAdapter.OnItemClickListener() {
			@Override
			public void onShowLarger(int positoin) {
				// Passes the whole list and the tapped index so the viewer can page through all
				// images.
				ShowLargerActivity.startActivity(mContext,imageDatas,positoin);
			}

			@Override
			public void onAdd() {
				pictureSelector();
			}

			@Override
			public void onDelete(int postion) {
				// The position indexes imageDatas directly, so adapter positions must follow list
				// order.
				imageDatas.remove(postion);
				imageAdapter.notifyDataSetChanged();
			}
		});
		act_forensics_gv.setAdapter(imageAdapter);
	}

	/**
	 * 打开选择器
	 */
	private void pictureSelector() {
		// Each pick allows 1 to 9 images, but results are appended, so the list has no overall
		// cap: two picks of 9 new images give 18.
		PictureSelector.create(ForensicsActivity.this)
				.openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
				.minSelectNum(1)
				.maxSelectNum(9)
				.imageSpanCount(4)// 每行显示个数
				.selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
				.previewImage(true)// 是否可预览图片
				.isCamera(true)// 是否显示拍照按钮
				.enableCrop(false)// 是否裁剪
				.isGif(true)// 是否显示gif图片
				.forResult(11);// 结果回调onActivityResult code
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick leaves the list unchanged.
		if (RESULT_OK == resultCode) {
			switch (requestCode) {
				case 11:
					List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
					for (int i = 0; i < list.size(); i++) {
						String path = list.get(i).getPath();
						// Duplicates are skipped by path: with A and B held, picking B and C
						// yields A, B, C.
						if(!imageDatas.contains(path)){
							imageDatas.add(path);
						}
					}
					imageAdapter.notifyDataSetChanged();
					// The grid is made visible once it has images; deleting images does not hide
					// it again.
					if(imageDatas.size()>0){
						act_forensics_gv.setVisibility(View.VISIBLE);
					}
					break;
			}
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		// 清除缓存
		PictureFileUtils.deleteCacheDirFile(this);
	}
	
}
