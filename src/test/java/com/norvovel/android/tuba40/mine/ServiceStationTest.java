/*
 * Tests the service-station and station screens, each against its own canned replies. Two tests
 * start from the Mine tab: there, the reply of cut/site/detailByMid decides whether the station
 * entry opens the apply form or the station screen, so each test waits for the tab's label before
 * tapping. The other tests start a screen directly with the extras it reads. Sub-screens such as
 * the area chooser and the gallery are answered with receiveResult, and a chosen station comes
 * back as the finishing screen's result intent. image writes the licence file whose name the apply
 * test expects in the multipart body.
 */
package com.norvovel.android.tuba40.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.MyServiceStationActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyServiceStationApplyActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyServiceStationApplySendSucActivity;
import com.norvovel.android.tuba40.allActivity.mine.MyServiceStationCommisionListActivity;
import com.norvovel.android.tuba40.allActivity.mine.bean.ServiceSiteBean;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.ApplyforServerStationActivity;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.ChildTuBaStationDetailActivity;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.SelectManageAreaActivity;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.SwitchServerStationActivity;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.TuBaStationActivity;
import com.norvovel.android.tuba40.allFragment.mine.tubaStation.TuBaStationDetailActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Service stations: applying for one, a station's details and child stations, the commission list
 * of a member, and choosing a station for a group purchase.
 */
public class ServiceStationTest extends MineScreenTest {

    @Test
    public void applyForAStationSendsTheFormAndShowsItWasSent() throws Exception {
        login();
        // the member has no station yet: the Mine tab offers to apply for one
        backend.code("cut/site/detailByMid", "1001", "记录没有找到");
        AppCompatActivity mine = mineTab();
        // The entry's target depends on this reply, so the test waits until the label shows before
        // tapping.
        waitFor(() -> shown(mine).contains("(申请开通)"));
        MyServiceStationApplyActivity apply = start(MyServiceStationApplyActivity.class,
                tap(mine, R.id.myself_service_station, MyServiceStationApplyActivity.class));

        // the harmless mistake: sending the empty form
        apply.findViewById(R.id.submit_apply_tv).performClick();
        assertEquals("请选择所在区域", ShadowToast.getTextOfLatestToast());
        settle();

        apply.findViewById(R.id.select_manage_area).performClick();
        ShadowActivity.IntentForResult area = shadowOf(apply).getNextStartedActivityForResult();
        assertEquals(SelectManageAreaActivity.class.getName(), area.intent.getComponent().getClassName());
        // The area chooser returns a display label, shown on the form, and an id string, which is
        // what the form sends.
        shadowOf(apply).receiveResult(area.intent, Activity.RESULT_OK,
                new Intent().putExtra("selectedArea", "河南郑州中牟县").putExtra("selectedIds", "410122"));
        assertTrue(shown(apply).contains("河南郑州中牟县"));

        ((EditText) apply.findViewById(R.id.realname_edt)).setText("中牟农机合作社");
        ((EditText) apply.findViewById(R.id.edit_contact_name)).setText("王社长");
        ((EditText) apply.findViewById(R.id.edit_phone)).setText("13800000007");
        // settle so the image tap gets past the click guard after the text edits.
        settle();
        apply.findViewById(R.id.business_license_img).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(apply).getNextStartedActivityForResult();
        // The file from image() is returned as the gallery pick for the licence.
        shadowOf(apply).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));
        settle();

        apply.findViewById(R.id.submit_apply_tv).performClick();
        waitForRequest("cut/site/apply");
        String form = backend.last("cut/site/apply").body;
        assertTrue(form.contains("中牟农机合作社"));
        // The body holds the area id, not the label.
        assertTrue(form.contains("410122"));
        // The licence is sent as a multipart part named credential, keeping the file name that
        // image() wrote.
        assertTrue(form.contains("name=\"credential\"; filename=\"licence.png\""));
        // The request completes off the main thread, so the test waits for the form to finish; the
        // success screen is then the next one started.
        waitFor(() -> apply.isFinishing());
        assertEquals(MyServiceStationApplySendSucActivity.class.getName(), nextStarted(apply).getComponent().getClassName());
    }

    @Test
    public void stationUnderReviewIsShownLocked() throws Exception {
        login();
        // A station in AUDITING status, passed as the Serializable dataBean extra, puts the form
        // into read-only mode with no request needed.
        ServiceSiteBean site = new ServiceSiteBean();
        site.setId("12");
        site.setStatus("AUDITING");
        site.setName("中牟农机合作社");
        site.setContactName("王社长");
        Bundle bundle = new Bundle();
        bundle.putSerializable("dataBean", site);
        MyServiceStationApplyActivity apply = start(MyServiceStationApplyActivity.class, bundle);

        assertTrue(shown(apply).contains("审核中"));
        // The submit button is disabled under review, and the fields are filled from the bean.
        assertFalse(apply.findViewById(R.id.submit_apply_tv).isEnabled());
        assertEquals("中牟农机合作社", ((EditText) apply.findViewById(R.id.realname_edt)).getText().toString());
    }

    @Test
    public void anApprovedStationOpensWithItsMembers() throws Exception {
        login();
        // A VALID station with a number makes the entry open the station screen; the members reply
        // holds one member and the commission total.
        backend.data("cut/site/detailByMid", "{\"id\":\"12\",\"status\":\"VALID\",\"number\":\"ZM012\",\"name\":\"中牟农机合作社\"}");
        backend.data("cut/site/querySiteMems", "{\"totalBrkg\":\"36.5\",\"pagerResult\":{\"total\":\"1\",\"rows\":[{\"memType\":\"ORDINARY\","
                + "\"bizAmount\":\"365\",\"brkgAmount\":\"36.5\",\"createTime\":\"2024-01-01\",\"member\":{\"id\":\"9\",\"name\":\"李机手\"}}]}}");
        AppCompatActivity mine = mineTab();
        // The test waits for the tab to show the station number before tapping the entry.
        waitFor(() -> shown(mine).contains("(编号：ZM012)"));
        MyServiceStationActivity station = start(MyServiceStationActivity.class,
                tap(mine, R.id.myself_service_station, MyServiceStationActivity.class));

        waitForText(station, "李机手");
        // The station screen shows the same number with its own label.
        assertTrue(shown(station).contains("合作社编码：ZM012"));
    }

    @Test
    public void stationDetailsListChildStationsThatOpenTheirDetails() throws Exception {
        login();
        // An AREA-level station whose changeStatus is NON; the child list reply holds one
        // TOWN-level station.
        backend.data("repst/station/detail", "{\"id\":\"31\",\"level\":\"AREA\",\"district\":\"中牟县\","
                + "\"ranges\":\"中牟县全境\",\"changeStatus\":\"NON\",\"member\":{\"realName\":\"张站长\",\"mobile\":\"13900000001\"}}");
        backend.data("repst/station/querySonStation", "{\"rows\":[{\"id\":\"41\",\"level\":\"TOWN\","
                + "\"ranges\":\"官渡镇\",\"member\":{\"realName\":\"刘乡长\",\"mobile\":\"13700000002\"}}]}");
        Bundle bundle = new Bundle();
        // type and id are the extras the detail screen reads to load station 31.
        bundle.putString("type", "1");
        bundle.putString("id", "31");
        TuBaStationDetailActivity station = start(TuBaStationDetailActivity.class, bundle);

        waitForText(station, "官渡镇");
        assertTrue(shown(station).contains("张站长"));
        // AREA must appear as the county-level label.
        assertTrue(shown(station).contains("级别：县级代表"));
        // Tapping the child row opens the child's details, passing its id as tubaChildId.
        shadowOf((ListView) station.findViewById(R.id.view_pulltorefreshlayout)).performItemClick(0);
        Intent child = nextStarted(station);
        assertEquals(ChildTuBaStationDetailActivity.class.getName(), child.getComponent().getClassName());
        assertEquals("41", child.getStringExtra("tubaChildId"));
    }

    @Test
    public void changeTappedBeforeTheStationDetailArrivesOpensNothing() throws Exception {
        login();
        // The detail request fails, so the screen never holds station data.
        backend.fail("repst/station/detail");
        Bundle bundle = new Bundle();
        bundle.putString("type", "1");
        bundle.putString("id", "31");
        TuBaStationDetailActivity station = start(TuBaStationDetailActivity.class, bundle);

        station.findViewById(R.id.change_stationinfo_tv).performClick();
        // With no detail loaded, the change button starts nothing, so the next started intent is
        // null.
        assertNull(nextStarted(station));
    }

    @Test
    public void resubmittingARejectedApplicationSendsTheEditedName() throws Exception {
        login();
        // Application info for the form to fill in; the test waits for the area name to show
        // before editing.
        backend.data("repst/station/applyInfo", "{\"realName\":\"张站长\",\"idNumber\":\"410122199001010011\","
                + "\"level\":\"TOWN\",\"areaIds\":\"12\",\"areaNames\":\"官渡镇\"}");
        Bundle bundle = new Bundle();
        bundle.putString("status", "UNPASS");
        bundle.putString("tubaId", "51");
        // UNPASS status with a tubaId makes the form load the earlier application and resubmit
        // through the update endpoint.
        ApplyforServerStationActivity apply = start(ApplyforServerStationActivity.class, bundle);
        waitForText(apply, "官渡镇");

        ((EditText) apply.findViewById(R.id.realname_edt)).setText("刘站长");
        apply.findViewById(R.id.submit_apply_tv).performClick();
        waitForRequest("repst/station/update");
        // The update body carries the edited real name.
        assertTrue(backend.last("repst/station/update").body.contains("刘站长"));
    }

    @Test
    public void upAfterALowerTargetAsksForAHigherLevel() throws Exception {
        login();
        Bundle bundle = new Bundle();
        bundle.putString("status", "NON");
        bundle.putString("currentLevel", "AREA");
        // A station at AREA level, not in the middle of a change.
        SwitchServerStationActivity change = start(SwitchServerStationActivity.class, bundle);

        // Choosing lower and then a town target before switching to up must clear that target, so
        // the area tap asks for a level.
        change.findViewById(R.id.lowchange_level_radbtn).performClick();
        change.findViewById(R.id.changetown_level_radbtn).performClick();
        change.findViewById(R.id.upchange_level_radbtn).performClick();
        change.findViewById(R.id.selected_area_tv).performClick();
        assertEquals("请选择变更后的级别", ShadowToast.getTextOfLatestToast());
        settle();
        change.findViewById(R.id.changeprov_level_radbtn).performClick();
        change.findViewById(R.id.selected_area_tv).performClick();
        // After a province level is picked, the area chooser is started with level PROVINCE.
        assertEquals("PROVINCE", shadowOf(change).getNextStartedActivityForResult().intent.getStringExtra("level"));
    }

    @Test
    public void commissionListOfAMember() throws Exception {
        login();
        backend.data("cut/site/querySiteMemBrkgDetails", "{\"rows\":[{\"dateFrom\":\"2024-01-01\","
                + "\"dateTo\":\"2024-12-31\",\"bizAmount\":\"365\",\"brkgAmount\":\"36.5\"}]}");
        // mid, siteId and memType select the member and station whose commission periods are
        // listed; the two amounts are passed as strings.
        Bundle bundle = new Bundle();
        bundle.putString("mid", "9");
        bundle.putString("siteId", "12");
        bundle.putString("memType", "PROFESSIONAL");
        bundle.putString("payCommission", "365");
        bundle.putString("endCommission", "36.5");
        MyServiceStationCommisionListActivity list = start(MyServiceStationCommisionListActivity.class, bundle);

        // The period's brkgAmount is shown with a currency-unit suffix.
        waitForText(list, "36.5元");
        assertTrue(shown(list).contains("2024-12-31"));
        // The request is scoped to the station through siteId from the extras.
        assertTrue(backend.last("cut/site/querySiteMemBrkgDetails").body.contains("siteId=12"));
    }

    @Test
    public void groupPurchaseChoosesAStationToLink() throws Exception {
        login();
        // One AREA-level station for the chooser list.
        backend.data("repst/station/query", "{\"rows\":[{\"id\":\"31\",\"level\":\"AREA\",\"ranges\":\"中牟县全境\","
                + "\"member\":{\"realName\":\"张站长\"}}]}");
        // fromTag guanlianTuBa puts the list in choose mode, where a tap returns the station
        // instead of opening it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TuBaStationActivity.class)
                .putExtra("fromTag", "guanlianTuBa");
        TuBaStationActivity stations = start(TuBaStationActivity.class, intent);

        waitForText(stations, "中牟县全境");
        // The row joins the contact's real name and the level label with two spaces.
        assertTrue(shown(stations).contains("张站长  县级"));
        shadowOf((ListView) stations.findViewById(R.id.tuba_station_lv)).performItemClick(0);
        // The tap finishes the list with a result intent that carries the station id as tubaId and
        // the contact name as tubaHost.
        assertTrue(stations.isFinishing());
        Intent chosen = shadowOf(stations).getResultIntent();
        assertEquals("31", chosen.getStringExtra("tubaId"));
        assertEquals("张站长", chosen.getStringExtra("tubaHost"));
    }

    /**
     * Writes a 16x16 PNG named licence.png to the cache dir, replacing any earlier file; the apply
     * test expects this name as the multipart file name.
     */
    private static File image() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
