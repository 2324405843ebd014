/*
 * Shows a bottom-sheet menu of sixteen plant rows, each reporting one Plant constant to the
 * OtherPlantChooseCallback passed in at construction. The constructor inflates the layout, makes
 * the sheet container transparent and then binds every row's click to the callback. If no callback
 * is supplied the sheet still shows its rows, but none of them respond to taps. Choosing a row
 * only calls the callback; nothing here dismisses the dialog, so the caller decides when to close
 * it.
 */
package com.norvovel.android.tuba40.allFragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.evidence.Plant;

public class OtherPlantChooseDialog extends BottomSheetDialog {

    /**
     * Receives the chosen plant; fixed at construction and checked once in initView.
     */
    private OtherPlantChooseCallback mCallback;

    private LinearLayout llPlantSoybean;
    private LinearLayout llPlantPotato;
    private LinearLayout llPlantCorn;
    private LinearLayout llPlantSorghum;
    private LinearLayout llPlantMulberryField;
    private LinearLayout llPlantCotton;
    private LinearLayout llPlantOilseed;
    private LinearLayout llPlantOilTea;
    private LinearLayout llPlantPeanut;
    private LinearLayout llPlantMango;
    private LinearLayout llPlantHongshu;
    private LinearLayout llPlantWheat;
    private LinearLayout llPlantGrapefruit;
    private LinearLayout llPlantFruit;
    private LinearLayout llPlantTobacco;
    private LinearLayout llPlantSugarBuild;

    public OtherPlantChooseDialog(Context context, OtherPlantChooseCallback callback) {
        super(context);
        this.mCallback = callback;
        initView();
    }

    /**
     * Must run after the callback is stored, since the null check and every click lambda read
     * mCallback.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.other_plant_work_type_layout, null);
        // The content view is set first so findViewById on the dialog can locate the rows below.
        setContentView(view);
        ((View) view.getParent()).setBackgroundColor(getContext().getResources().getColor(android.R.color.transparent));
        // Without a callback the rows are left unbound and their fields stay null.
        if (mCallback == null) {
            return;
        }
        llPlantSoybean = (LinearLayout) findViewById(R.id.ll_plant_soybean);
        llPlantPotato = (LinearLayout) findViewById(R.id.ll_plant_potato);
        llPlantCorn = (LinearLayout) findViewById(R.id.ll_plant_corn);
        llPlantSorghum = (LinearLayout) findViewById(R.id.ll_plant_sorghum);
        llPlantMulberryField = (LinearLayout) findViewById(R.id.ll_plant_mulberry_field);
        llPlantCotton = (LinearLayout) findViewById(R.id.ll_plant_cotton);
        llPlantOilseed = (LinearLayout) findViewById(R.id.ll_plant_oilseed);
        llPlantOilTea = (LinearLayout) findViewById(R.id.ll_plant_oil_tea);
        llPlantPeanut = (LinearLayout) findViewById(R.id.ll_plant_peanut);
        llPlantMango = (LinearLayout) findViewById(R.id.ll_plant_mango);
        llPlantHongshu = (LinearLayout) findViewById(R.id.ll_plant_sweet_potato);
        llPlantWheat = (LinearLayout) findViewById(R.id.ll_plant_wheat);
        llPlantGrapefruit = (LinearLayout) findViewById(R.id.ll_plant_grapefruit);
        llPlantFruit = (LinearLayout) findViewById(R.id.ll_plant_fruit);
        llPlantTobacco = (LinearLayout) findViewById(R.id.ll_plant_tobacco);
        llPlantSugarBuild = (LinearLayout) findViewById(R.id.ll_plant_sugar_build);

        // Each row maps to exactly one Plant value, e.g. tapping ll_plant_fruit reports
        // Plant.FRUITS; adding a row means adding its field, its lookup and its mapping here.
        llPlantSoybean.setOnClickListener(v -> mCallback.onPlantChoose(Plant.SOYBEAN));
        llPlantPotato.setOnClickListener(v -> mCallback.onPlantChoose(Plant.POTATO));
        llPlantCorn.setOnClickListener(v -> mCallback.onPlantChoose(Plant.CORN));
        llPlantSorghum.setOnClickListener(v -> mCallback.onPlantChoose(Plant.SORGHUM));
        llPlantMulberryField.setOnClickListener(v -> mCallback.onPlantChoose(Plant.MULBERRYFIELD));
        llPlantCotton.setOnClickListener(v -> mCallback.onPlantChoose(Plant.COTTON));
        llPlantOilseed.setOnClickListener(v -> mCallback.onPlantChoose(Plant.OILSEED));
        llPlantOilTea.setOnClickListener(v -> mCallback.onPlantChoose(Plant.OILTEA));
        llPlantPeanut.setOnClickListener(v -> mCallback.onPlantChoose(Plant.PEANUT));
        llPlantMango.setOnClickListener(v -> mCallback.onPlantChoose(Plant.MANGO));
        llPlantHongshu.setOnClickListener(v -> mCallback.onPlantChoose(Plant.SWEET_POTATO));
        llPlantWheat.setOnClickListener(v -> mCallback.onPlantChoose(Plant.WHEAT));
        llPlantGrapefruit.setOnClickListener(v -> mCallback.onPlantChoose(Plant.GRAPEFRUIT));
        llPlantFruit.setOnClickListener(v -> mCallback.onPlantChoose(Plant.FRUITS));
        llPlantTobacco.setOnClickListener(v -> mCallback.onPlantChoose(Plant.TOBACCO));
        llPlantSugarBuild.setOnClickListener(v -> mCallback.onPlantChoose(Plant.SUGARCANE_BUILD));
    }

    /**
     * Implemented by the caller to act on the selected Plant.
     */
    public interface OtherPlantChooseCallback {
        void onPlantChoose(Plant plant);
    }
}
