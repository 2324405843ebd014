/*
 * Drives the burn-report screens under Robolectric against a local backend. It covers a list
 * loaded for a region, a camera photo whose place comes from a location delivered by hand, the
 * upload sent as a multipart request, and a go-to tap that starts an installed map app by URI
 * scheme. Each test logs member 9 in as a farmer and queues the query reply before opening the
 * list. It lays the RecyclerView out by hand so that its rows exist to read or tap.
 */
package com.norvovel.android.tuba40.forecast;

import static com.norvovel.android.tuba40.forecast.Screens.begin;
import static com.norvovel.android.tuba40.forecast.Screens.click;
import static com.norvovel.android.tuba40.forecast.Screens.end;
import static com.norvovel.android.tuba40.forecast.Screens.next;
import static com.norvovel.android.tuba40.forecast.Screens.open;
import static com.norvovel.android.tuba40.forecast.Screens.part;
import static com.norvovel.android.tuba40.forecast.Screens.shows;
import static com.norvovel.android.tuba40.forecast.Screens.text;
import static com.norvovel.android.tuba40.forecast.Screens.until;
import static com.norvovel.android.tuba40.forecast.Screens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.machineForecast.ReportAwardAddActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.ReportAwardListActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.ReportAwardPhotoActivity;
import com.norvovel.android.tuba40.allActivity.machineForecast.ReportAwardSucActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.BackendServer;

/**
 * Report with reward: the reports of a region, and a new one with a camera photo and the place it
 * was taken, which ends on the success screen and refreshes the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ReportAwardTest {

    /**
     * Assigned by each test through begin; tearDown shuts it down.
     */
    private BackendServer backend;

    @After
    public void tearDown() throws Exception {
        end(backend);
    }

    /**
     * Checks the region's list, the camera, place and form steps, the parts of the upload, and a
     * second list query after success.
     */
    @Test
    public void aReportWithAPhotoAndItsPlaceIsSentAndShown() throws Exception {
        backend = begin("9", true, false);
        // The dist of 50 is what the row turns into the distance sentence checked below.
        backend.data("aud/burn/report/query", "{\"rows\":[{\"id\":\"b1\",\"picUrl\":\"\",\"addressDes\":\"湖南省长沙市望城区(乌山村)\","
                + "\"addr\":\"乌山村\",\"lng\":\"112.8\",\"lat\":\"28.3\",\"dist\":\"50\",\"canDel\":\"NO\","
                + "\"createTime\":\"2024-06-01 10:00:00\",\"member\":{\"mobile\":\"13900000001\"}}]}");
        // The temp region extras choose the district that the query sends as area.
        Bundle region = new Bundle();
        region.putString("tempProvince", "湖南省");
        region.putString("tempCity", "长沙市");
        region.putString("tempArea", "望城区");
        ReportAwardListActivity list = open(ReportAwardListActivity.class, region);
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        until(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("望城区", value(backend, "aud/burn/report/query", "area"));
        // A RecyclerView creates no row views until it is measured and laid out; 1080 by 1920
        // gives room for the single row.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertTrue(shows(rows, "拍摄地点距离燃烧点50米"));

        // the camera takes the photo
        click(list, R.id.act_report_award_list_add_tv);
        // The prompt dialog is found by its confirm button; confirming starts the camera for a
        // result.
        Screens.dialogWith(R.id.dialog_prompt_confirm).findViewById(R.id.dialog_prompt_confirm).performClick();
        Intent camera = shadowOf(list).getNextStartedActivityForResult().intent;
        // The camera start also sits in the plain started list. Taking it here leaves the photo
        // screen next in line for next.
        shadowOf(list).getNextStartedActivity();
        // A small real PNG is written first, so the result's file URI points at a readable image.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "burn.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(list).receiveResult(camera, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ReportAwardPhotoActivity place = next(list, ReportAwardPhotoActivity.class);

        // the harmless mistake: going on before the place is known
        click(place, R.id.act_report_award_photo_next);
        assertEquals("正在定位,请稍后", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(place).getNextStartedActivity());

        // The screen joins province, city and district with the place description in parentheses,
        // as the awaited text shows.
        BDLocation here = new BDLocation();
        here.setLocType(61);
        here.setLatitude(28.3);
        here.setLongitude(112.8);
        here.setLocationDescribe("乌山村东");
        here.setAddr(new Address.Builder().province("湖南省").city("长沙市").district("望城区").build());
        assertTrue(LocationClient.deliverLocation(here) > 0);
        until(() -> text(place, R.id.act_report_award_photo_address_tv).equals("湖南省长沙市望城区(乌山村东)"));
        click(place, R.id.act_report_award_photo_next);
        ReportAwardAddActivity add = next(place, ReportAwardAddActivity.class);
        assertEquals("湖南省长沙市望城区(乌山村东)", text(add, R.id.act_report_award_add_address_tv));

        // Sent below as dist 80.
        Screens.type(add, R.id.act_report_award_add_distance_tv, "80");
        click(add, R.id.act_report_award_add_sure);
        // The form finishes only after the add reply arrives.
        until(add::isFinishing);
        assertEquals("望城区", part(backend, "aud/burn/report/add", "area"));
        // addr is the place description, not the district.
        assertEquals("乌山村东", part(backend, "aud/burn/report/add", "addr"));
        assertEquals("112.8", part(backend, "aud/burn/report/add", "lng"));
        assertEquals("80", part(backend, "aud/burn/report/add", "dist"));
        // The multipart body carries a file part for the photo.
        assertTrue(backend.last("aud/burn/report/add").body.contains("filename="));
        ReportAwardSucActivity done = next(add, ReportAwardSucActivity.class);
        assertTrue(shows(done, "举报成功"));
        // the list reloads for the new report
        until(() -> backend.sent().stream().filter(s -> s.path.equals("aud/burn/report/query")).count() == 2);
    }

    /**
     * Checks that tapping a row's go-to and the dialog's first choice starts an intent with the
     * map app's URI scheme once its package is installed.
     */
    @Test
    public void goingToAReportStartsTheInstalledBaiduMap() throws Exception {
        backend = begin("9", true, false);
        backend.data("aud/burn/report/query", "{\"rows\":[{\"id\":\"b1\",\"picUrl\":\"\",\"addr\":\"乌山村\",\"lng\":\"112.8\",\"lat\":\"28.3\","
                + "\"canDel\":\"NO\",\"createTime\":\"2024-06-01 10:00:00\"}]}");
        ReportAwardListActivity list = open(ReportAwardListActivity.class, (Bundle) null);
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        until(() -> rows.getAdapter().getItemCount() == 1);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        // Registers the map package with the shadow package manager, so the app finds it
        // installed.
        PackageInfo baiduMap = new PackageInfo();
        baiduMap.packageName = "com.baidu.BaiduMap";
        shadowOf(list.getPackageManager()).installPackage(baiduMap);

        rows.getChildAt(0).findViewById(R.id.item_report_award_go_to_tv).performClick();
        ((ListView) Screens.dialogWith(R.id.dialog_common_listview).findViewById(R.id.dialog_common_listview)).performItemClick(null, 0, 0);
        assertEquals("baidumap", shadowOf(list).getNextStartedActivity().getData().getScheme());
    }
}
