package com.norvovel.android.tuba40.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.baidu.location.Address;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.mine.AnnouncementActivity;
import com.norvovel.android.tuba40.allActivity.mine.AnnouncementDetailsActivity;
import com.norvovel.android.tuba40.allActivity.mine.AnnouncementPublishActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Announcements: my list, the details, completing, deleting and publishing one.
 */
public class AnnouncementTest extends MineScreenTest {

    /**
     * Canned reply of the details endpoint shared by three tests; one test turns the isComplete
     * value from NO to YES with a plain string replace, so that exact substring must stay in this
     * JSON.
     */
    private static final String DETAILS = "{\"id\":\"5\",\"title\":\"求购小麦种子\",\"content\":\"要两吨\","
            + "\"status\":\"PUBED\",\"isComplete\":\"NO\",\"createTime\":\"2024-05-02 09:00:00\","
            + "\"member\":{\"id\":\"7\",\"nickname\":\"老王\",\"mobile\":\"13800000007\"}}";

    @Test
    public void listOpensDetailsWhereTheOwnerCompletesIt() throws Exception {
        // Logging in first gives the screens member id USER_ID, which the request bodies are later
        // checked to carry.
        login();
        // Queued before the list starts, because the list sends this request during setup; the
        // only row is PUBED and not complete.
        backend.data("base/notice/my", "{\"total\":1,\"rows\":[{\"id\":\"5\",\"title\":\"求购小麦种子\","
                + "\"province\":\"河南\",\"city\":\"郑州\",\"area\":\"中牟\",\"addr\":\"一组\","
                + "\"status\":\"PUBED\",\"isComplete\":\"NO\",\"createTime\":\"2024-05-02 09:00:00\"}]}");
        // tap checks that the Mine tab entry targets AnnouncementActivity and returns its intent,
        // and start then launches the screen with that intent.
        AnnouncementActivity list = start(AnnouncementActivity.class,
                tap(mineTab(), R.id.myself_gg_liner, AnnouncementActivity.class));
        waitForText(list, "求购小麦种子");
        // The row's PUBED status must appear as this label, which ties the status mapping to the
        // list row.
        assertTrue(shown(list).contains("审核成功"));
        // The list query is limited to the logged-in member through the mid form field.
        assertTrue(backend.last("base/notice/my").body.contains("mid=" + USER_ID));

        // Clicking position 0 of the list view acts as a tap on the only row.
        shadowOf((ListView) list.findViewById(R.id.view_pulltorefreshlayout)).performItemClick(0);
        Intent open = nextStarted(list);
        assertEquals(AnnouncementDetailsActivity.class.getName(), open.getComponent().getClassName());
        // The details screen gets the row's id as aid and an atype of 4; the other tests pass the
        // same two extras to reach the same state.
        assertEquals("5", open.getStringExtra("aid"));
        assertEquals(4, open.getIntExtra("atype", 0));

        backend.data("base/notice/detail", DETAILS);
        AnnouncementDetailsActivity details = start(AnnouncementDetailsActivity.class, open);
        waitForText(details, "要两吨");
        // The complete button is visible only while isComplete is NO; the third test covers YES.
        assertTrue(details.findViewById(R.id.act_announcement_details_sure_tv).isShown());

        details.findViewById(R.id.act_announcement_details_sure_tv).performClick();
        // The tap opens a confirm dialog instead of sending, so only the dialog's confirm button
        // triggers the request.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_prompt_confirm).performClick();
        waitForToast("落实成功");
        // The whole body is compared, so the complete call sends exactly the id and the member id,
        // in this order.
        assertEquals("id=5&mid=" + USER_ID, backend.last("base/notice/complete").body);
        assertTrue(details.isFinishing());
    }

    @Test
    public void ownerDeletesAPublishedAnnouncement() throws Exception {
        login();
        backend.data("base/notice/detail", DETAILS);
        Bundle bundle = new Bundle();
        bundle.putString("aid", "5");
        bundle.putInt("atype", 4);
        AnnouncementDetailsActivity details = start(AnnouncementDetailsActivity.class, bundle);
        waitForText(details, "要两吨");

        details.findViewById(R.id.act_announcement_details_iv_right).performClick();
        // The right-hand icon opens a popup menu, which is the application's latest popup window
        // at this point.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.view_dialog_announcement_details_editor_deletes).performClick();
        waitForToast("删除成功");
        // Delete sends the same id-and-member body as complete.
        assertEquals("id=5&mid=" + USER_ID, backend.last("base/notice/delete").body);
    }

    @Test
    public void completedAnnouncementOffersNoCompleteButton() throws Exception {
        login();
        // The same details, already complete.
        backend.data("base/notice/detail", DETAILS.replace("\"isComplete\":\"NO\"", "\"isComplete\":\"YES\""));
        Bundle bundle = new Bundle();
        bundle.putString("aid", "5");
        bundle.putInt("atype", 4);
        AnnouncementDetailsActivity details = start(AnnouncementDetailsActivity.class, bundle);
        waitForText(details, "要两吨");
        assertFalse(details.findViewById(R.id.act_announcement_details_sure_tv).isShown());
    }

    @Test
    public void publishNeedsATitleOfThreeCharactersAndALocation() throws Exception {
        login();
        // Both location permissions are granted, so the screen is not blocked by permissions; the
        // send still fails until a fix is delivered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Bundle bundle = new Bundle();
        bundle.putInt("in_type", 0);
        AnnouncementPublishActivity publish = start(AnnouncementPublishActivity.class, bundle);
        EditText title = publish.findViewById(R.id.act_announcement_publish_title_et);

        // A two-character title breaks the three-character minimum, and this check comes before
        // the location check.
        title.setText("麦子");
        publish.findViewById(R.id.tv_right).performClick();
        assertEquals("标题最少3个字", ShadowToast.getTextOfLatestToast());

        title.setText("出售玉米秸秆");
        // settle advances both clocks so the click guard accepts a second tap on the same button.
        settle();
        publish.findViewById(R.id.tv_right).performClick();
        assertEquals("定位失败,请同意获取定位权限后重试", ShadowToast.getTextOfLatestToast());
        // Neither refused send reached the backend.
        assertTrue(backend.sent().isEmpty());

        // A hand-built fix with latitude 34.7, longitude 113.9, an address down to the district
        // and a location description; the screen has to accept locType 61 for the publish below to
        // succeed.
        BDLocation here = new BDLocation();
        here.setLocType(61);
        here.setLatitude(34.7);
        here.setLongitude(113.9);
        here.setLocationDescribe("村委会附近");
        here.setAddr(new Address.Builder().province("河南省").city("郑州市").district("中牟县").build());
        // The fix is delivered to the screen, and settle runs the looper and clears the click
        // guard before the third tap.
        LocationClient.deliverLocation(here);
        settle();

        publish.findViewById(R.id.tv_right).performClick();
        waitForToast("发布成功");
        String body = backend.last("base/notice/add").body;
        // The add body carries the title and the district taken from the delivered address.
        assertTrue(body.contains("出售玉米秸秆"));
        assertTrue(body.contains("中牟县"));
        assertTrue(publish.isFinishing());
    }
}
