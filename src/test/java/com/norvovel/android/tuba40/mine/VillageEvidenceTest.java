/*
 * Drives three village-level evidence screens against canned backend replies and checks both what
 * they show and what they send. The first test goes from the Mine tab's subsidy entry, through the
 * role dialog, into the approval list and on to one farmer's records. The second corrects a
 * record's acreage. The third shows that an evidence photo is refused before a location fix and
 * sent after one. Each test logs in first and reads the app's requests back with backend.last.
 */
package com.norvovel.android.tuba40.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.ForensicPhotoNewActivity;
import com.norvovel.android.tuba40.allActivity.mine.GetEvidenceRecordVillageLevelActivity;
import com.norvovel.android.tuba40.allActivity.mine.JobSubsidyApprovalActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Village evidence and subsidy approval: the village's farmers and their plots, a farmer's
 * evidence records whose acreage the approver corrects, and sending an evidence photo.
 */
public class VillageEvidenceTest extends MineScreenTest {

    @Test
    public void villageFarmersShowPlotsAndOpenTheirEvidence() throws Exception {
        login();
        // The reply holds one unsigned farmer, id 55, with one plot. Later steps check that id as
        // the extra passed on to the records screen, and isSigned NO is what the pending-signature
        // label reflects.
        backend.data("cut/evi/villageFarmers", "{\"total\":\"1\",\"rows\":[{\"isSigned\":\"NO\","
                + "\"eviFarmer\":{\"id\":\"55\",\"name\":\"李四\",\"mobile\":\"13700000004\"},"
                + "\"lands\":[{\"addrText\":\"村东二号地\"}]}]}");
        // the Mine tab's subsidy entry asks who the member is; a verified approver opens the approval
        backend.data("cut/evi/applyDetailByMid", "{\"status\":\"VALID\"}");
        AppCompatActivity mine = mineTab();
        mine.findViewById(R.id.myself_zybt_liner).performClick();
        // The role dialog only appears once the member lookup is answered, so the test polls for
        // it instead of reading it at once.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog who = ShadowDialog.getLatestDialog();
        assertTrue(shown(who.getWindow().getDecorView()).contains("(已认证)"));
        ListView roles = who.findViewById(R.id.dialog_scene_forensics_new_list_itme_lv);
        // The test picks the row at position 1 and then confirms, and expects the approval screen
        // as the next started activity.
        roles.performItemClick(null, 1, 1);
        who.findViewById(R.id.dialog_prompt_confirm).performClick();
        // The approval screen is started from the intent the Mine tab fired, so any extras it
        // carries reach it as in the app.
        JobSubsidyApprovalActivity approval = start(JobSubsidyApprovalActivity.class, nextStarted(mine));

        waitForText(approval, "李四");
        assertTrue(shown(approval).contains("村东二号地"));
        assertTrue(shown(approval).contains("(待签字)"));
        // The farmer list must be requested for the logged-in member, USER_ID, sent as the form
        // field mid.
        assertTrue(backend.last("cut/evi/villageFarmers").body.contains("mid=" + USER_ID));

        approval.findViewById(R.id.item_job_subsidy_approval_look_liner).performClick();
        Intent records = nextStarted(approval);
        assertEquals(GetEvidenceRecordVillageLevelActivity.class.getName(), records.getComponent().getClassName());
        // The records screen receives the row's eviFarmer id, 55, under M_ID.
        assertEquals("55", records.getStringExtra(GetEvidenceRecordVillageLevelActivity.M_ID));
    }

    @Test
    public void approverCorrectsTheAcreageOfAnEvidenceRecord() throws Exception {
        login();
        backend.data("cut/evi/farmerEviList", "{\"totalInfo\":{\"totalBlock\":\"1\",\"totalPreCheckAcre\":\"5.2\","
                + "\"totalCheckedAcre\":\"5.0\"},\"evis\":{\"rows\":[{\"eviId\":\"8\",\"verifyId\":\"80\","
                + "\"number\":\"E001\",\"step\":0,\"preCheckAcre\":\"5.2\",\"checkedAcre\":\"5.0\"}]}}");
        // getBundle("55") plays the farmer picked on the approval screen, and the same id must
        // reappear as eviFarmerId in the list request.
        GetEvidenceRecordVillageLevelActivity records = start(GetEvidenceRecordVillageLevelActivity.class,
                GetEvidenceRecordVillageLevelActivity.getBundle("55"));

        waitForText(records, "E001");
        // The summary line is filled from totalInfo: totalBlock 1, totalPreCheckAcre 5.2 and
        // totalCheckedAcre 5.0.
        assertTrue(shown(records).contains("共1块地块，测量面积5.2亩，核实后面积5.0亩"));
        assertTrue(backend.last("cut/evi/farmerEviList").body.contains("eviFarmerId=55"));

        records.findViewById(R.id.evidence_record_record_checked_acre).performClick();
        Dialog acre = ShadowDialog.getLatestDialog();
        ((EditText) acre.findViewById(R.id.dialog_input_receive_ed)).setText("4.8");
        acre.findViewById(R.id.sure_tv).performClick();
        waitForToast("修改面积成功");
        String form = backend.last("cut/evi/verifyAcre").body;
        // The correction is keyed by the record's verifyId 80, not its eviId 8, and carries the
        // typed 4.8 as checkedAcre.
        assertTrue(form.contains("verifyId=80"));
        assertTrue(form.contains("checkedAcre=4.8"));
    }

    @Test
    public void evidencePhotoIsSentOnceLocated() throws Exception {
        login();
        // A real 16×16 PNG in the cache directory gives the screen a readable file, and its name,
        // before.png, comes back as the multipart filename.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "before.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ForensicPhotoNewActivity evidence = start(ForensicPhotoNewActivity.class,
                ForensicPhotoNewActivity.getBundle(null, "66", "BEFORE", photo.getAbsolutePath()));
        // The BEFORE kind passed in the bundle is shown as the before-work evidence label.
        assertTrue(shown(evidence).contains("作业前(取证)"));

        // the harmless mistake: using the photo before the place is known
        evidence.findViewById(R.id.act_forensic_photo_use_photo).performClick();
        // With no fix yet, the tap only raises a toast; settle then lets queued work run before a
        // fix is delivered.
        assertEquals("还未定位成功", ShadowToast.getTextOfLatestToast());
        settle();

        // The fix carries province, city, district and a location description, and the screen's
        // heading then combines the place with the description in brackets.
        BDLocation here = new BDLocation();
        here.setLocType(61);
        here.setLatitude(34.7);
        here.setLongitude(113.9);
        here.setLocationDescribe("村东二号地");
        here.setAddr(new Address.Builder().address("中国河南省郑州市中牟县").province("河南省").city("郑州市")
                .district("中牟县").build());
        LocationClient.deliverLocation(here);
        waitForText(evidence, "河南郑州市中牟县(村东二号地)");

        evidence.findViewById(R.id.act_forensic_photo_use_photo).performClick();
        waitForToast("取证成功");
        String form = backend.last("cut/evi/add").body;
        assertTrue(form.contains("BEFORE"));
        // The photo goes up as multipart form data holding the kind, a landId part and the media
        // file.
        assertTrue(form.contains("name=\"landId\""));
        assertTrue(form.contains("name=\"media\"; filename=\"before.png\""));
        // A successful upload closes the screen.
        assertTrue(evidence.isFinishing());
    }
}
