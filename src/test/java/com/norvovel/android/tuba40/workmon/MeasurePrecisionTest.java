package com.norvovel.android.tuba40.workmon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;
import android.location.LocationManager;

import com.baidu.mapapi.map.MapView;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.MainActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.MeasurePrecisionActivity;
import com.norvovel.android.tuba40.allActivity.taskManage.MeasurePrecisionResultActivity;
import com.norvovel.android.tuba40.utils.MeasureGpsUtil;
import com.torvelio.base.utils.SpUtil3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * Measuring the phone's GPS precision, from the Mine tab's "精度检测": the measuring screen takes
 * the fixes of the location stand-in once started, and hands 100 of them to the report, which rates them against the
 * server's limits (max and mean distance between fixes) and remembers the result for the work tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class MeasurePrecisionTest extends WorkTestBase {

    /** 100 fixes round a point, each off by up to about spreadMetres. */
    private static ArrayList<Location> fixes(double spreadMetres) {
        ArrayList<Location> list = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            Location location = new Location(LocationManager.GPS_PROVIDER);
            double d = spreadMetres / 111000.0 * ((i % 5) - 2) / 2.0;
            location.setLatitude(23.1 + d);
            location.setLongitude(113.3 - d);
            location.setTime(1_700_000_000_000L + i * 1000L);
            list.add(location);
        }
        return list;
    }

    private MeasurePrecisionResultActivity report(ArrayList<Location> fixes) throws Exception {
        backend.data("base/share/control", "{\"maxDistance\":5,\"avgDistance\":3}");
        MeasureGpsUtil.getInstance().setLocations(fixes);
        MeasurePrecisionResultActivity report = Robolectric.buildActivity(MeasurePrecisionResultActivity.class).setup().get();
        waitFor(() -> text(report, R.id.tv_result).length() > 0);
        return report;
    }

    @Test
    public void measuringFromTheMineTabTakesTheFixesAndCloseOnesPass() throws Exception {
        MainActivity main = startAt("我的");
        tap(tabView(main).findViewById(R.id.myself_sz_jdzc));
        MeasurePrecisionActivity screen = opened(main, MeasurePrecisionActivity.class);
        gpsFix(23.1, 113.3);
        screen.findViewById(R.id.act_actual_block_diagram_add_point).performClick();
        assertEquals("GPS精度测试中", text(screen, R.id.tv_title));
        gpsFix(23.10001, 113.30001);
        MapView map = screen.findViewById(R.id.act_actual_block_diagram_mv);
        // the position marker, and the point taken once measuring runs
        waitFor(() -> map.getMap().getOverlays().size() >= 2);

        // a fix a second: the screen hands its 100 fixes to the report after 100 s, as here
        MeasurePrecisionResultActivity report = report(fixes(1));
        assertEquals("合格", text(report, R.id.tv_result));
        assertEquals(2, SpUtil3.init(app).readInt("measure_gps_value"));
        assertTrue(app.getSharedPreferences("SHARE_APP_TAG", 0).getBoolean("CANGOOK", false));
    }

    @Test
    public void scatteredFixesFailAndTheWorkTypesStayBehindTheSelfTest() throws Exception {
        MeasurePrecisionResultActivity report = report(fixes(20));
        assertEquals("不合格", text(report, R.id.tv_result));
        assertEquals(1, SpUtil3.init(app).readInt("measure_gps_value"));
        assertFalse(app.getSharedPreferences("SHARE_APP_TAG", 0).getBoolean("CANGOOK", false));
    }

    @Test
    public void theServersLimitsRateTheFixesEvenWhenTheyAnswerAfterTheCalculation() throws Exception {
        backend.data("base/share/control", "{\"maxDistance\":0.5,\"avgDistance\":0.3}");
        MeasureGpsUtil.getInstance().setLocations(fixes(1));
        MeasurePrecisionResultActivity report = Robolectric.buildActivity(MeasurePrecisionResultActivity.class).setup().get();
        // the calculation runs on while the limits' answer waits for the main looper
        Thread.sleep(2000);
        waitFor(() -> text(report, R.id.tv_result).length() > 0);
        assertEquals("不合格", text(report, R.id.tv_result));
        assertEquals(1, SpUtil3.init(app).readInt("measure_gps_value"));
    }

    @Test
    public void anIncompleteMeasurementIsNotRated() throws Exception {
        ArrayList<Location> some = fixes(1);
        some.remove(0);
        MeasureGpsUtil.getInstance().setLocations(some);
        MeasurePrecisionResultActivity report = Robolectric.buildActivity(MeasurePrecisionResultActivity.class).setup().get();
        idle(500);
        assertEquals("测量错误", lastToast());
        assertEquals("", text(report, R.id.tv_result));
        assertEquals(0, SpUtil3.init(app).readInt("measure_gps_value"));
    }
}
