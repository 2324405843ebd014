/*
 * Robolectric tests drive the agreement screens against a backend primed per request path. The
 * flow runs from the agreement list, through the voice, written and guaranteed application forms,
 * to signing by hand, recording playback, compensation claims and deposit payment. Every test,
 * either directly or through the voiceAgreement and guarantee helpers, calls begin with the acting
 * member id and two flags. The resulting backend is stored in a field that tearDown passes to end.
 * value and part read back what a path received, and body checks confirm the file parts of
 * uploads. Shared helpers replay the rejected-number path of both application forms, feed touch
 * events to the signature pad, and open one guaranteed agreement as either member.
 */
package com.norvovel.android.tuba40.signing;

import static com.norvovel.android.tuba40.forecast.Screens.begin;
import static com.norvovel.android.tuba40.forecast.Screens.click;
import static com.norvovel.android.tuba40.forecast.Screens.dialogWith;
import static com.norvovel.android.tuba40.forecast.Screens.end;
import static com.norvovel.android.tuba40.forecast.Screens.giveBack;
import static com.norvovel.android.tuba40.forecast.Screens.next;
import static com.norvovel.android.tuba40.forecast.Screens.open;
import static com.norvovel.android.tuba40.forecast.Screens.part;
import static com.norvovel.android.tuba40.forecast.Screens.settle;
import static com.norvovel.android.tuba40.forecast.Screens.text;
import static com.norvovel.android.tuba40.forecast.Screens.type;
import static com.norvovel.android.tuba40.forecast.Screens.until;
import static com.norvovel.android.tuba40.forecast.Screens.untilToast;
import static com.norvovel.android.tuba40.forecast.Screens.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allActivity.bidInviting.OrderPayActivity;
import com.norvovel.android.tuba40.allActivity.signing.AgreementFastDetailsActivity;
import com.norvovel.android.tuba40.allActivity.signing.AgreementGuaranteeDetailsActivity;
import com.norvovel.android.tuba40.allActivity.signing.AgreementGuaranteeStrokeAcitivity;
import com.norvovel.android.tuba40.allActivity.signing.AgreementGuaranteeStrokeReasonAcitivity;
import com.norvovel.android.tuba40.allActivity.signing.AgreementSignatureActivity;
import com.norvovel.android.tuba40.allActivity.signing.AgreementVoiceDetailsActivity;
import com.norvovel.android.tuba40.allActivity.signing.ApplyFastActivity;
import com.norvovel.android.tuba40.allActivity.signing.ApplyGuaranteeActivity;
import com.norvovel.android.tuba40.allActivity.signing.ApplyVoiceAgreedActivity;
import com.norvovel.android.tuba40.allActivity.signing.SigningActivity;
import com.norvovel.android.tuba40.eventbean.CommonEvent;
import com.norvovel.android.tuba40.eventbean.OrderPayEvent;
import com.norvovel.android.tuba40.record.RecordService;
import com.norvovel.android.tuba40.widget.SignatureView;
import com.torvelio.base.utils.SpUtil2;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

import standin.BackendServer;

/**
 * Signing agreements: a voice agreement with a counterpart found elsewhere, a written one whose fee
 * goes to payment, signing one by hand, and the deposit of a guaranteed one: asking compensation
 * out of it, and paying it, which answers unpaid here.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SigningTest {

    /**
     * Deal terms shared by the agreement JSONs: member 9 under bmember and member 8 under smember.
     * guarantee() logs in as 9 for the farmer's view and as 8 for the operator's view. pubFee 10
     * is the fee the written form shows and sends.
     */
    private static final String MEMBERS = "\"bmember\":{\"id\":\"9\",\"name\":\"李四\"},\"smember\":{\"id\":\"8\",\"name\":\"王五\"},"
            + "\"cmid\":\"8\",\"category\":\"收割\",\"crop\":\"水稻\",\"acre\":\"30\",\"price\":\"60\",\"pubFee\":\"10\","
            + "\"appealed\":\"NO\",\"bevaled\":\"NO\",\"supplys\":[]";

    /**
     * Assigned through begin in each test or helper. It stays null when a test fails before begin
     * runs.
     */
    private BackendServer backend;

    @After
    public void tearDown() throws Exception {
        end(backend);
    }

    @Test
    public void aVoiceAgreementIsRecordedAppliedForAndSentToTheCounterpart() throws Exception {
        backend = begin("9", true, false);
        backend.data("cut/agrmt/progressingAgrmts", "{\"total\":2,\"rows\":[]}");
        backend.data("cut/agrmt/finishedAgrmts", "{\"total\":0,\"rows\":[]}");
        // a purchase announcement's "sign" button leaves the poster for the signing screen
        SpUtil2.init(RuntimeEnvironment.getApplication()).commit("sing_moblie", "13800000008");
        // sing_name supplies the operator name the voice form shows. sing_moblie supplies the
        // mobile that relate later sends and that is cleared afterwards.
        SpUtil2.init(RuntimeEnvironment.getApplication()).commit("sing_name", "王五");
        SigningActivity signing = open(SigningActivity.class, (Bundle) null);
        TabLayout tabs = signing.findViewById(R.id.act_signing_tabLayout);
        // The tab title takes its count from the primed total of 2, even though rows is empty.
        until(() -> "等待履约中(2)".equals(String.valueOf(tabs.getTabAt(0).getText())));

        // dialogWith finds the shown dialog that holds the voice option. Choosing that option
        // dismisses the dialog before ApplyVoiceAgreedActivity is started.
        Dialog kinds = dialogWith(R.id.voice_convention_tv);
        kinds.findViewById(R.id.voice_convention_tv).performClick();
        assertFalse(kinds.isShowing());
        ApplyVoiceAgreedActivity apply = next(signing, ApplyVoiceAgreedActivity.class);
        // The farmer side shows the same name the written form prefills for another member. The
        // operator side shows the name written to sing_name above.
        assertEquals("李四", text(apply, R.id.apply_voice_agreed_farmer_name_tv));
        assertEquals("王五", text(apply, R.id.apply_voice_agreed_machine_name_tv));

        // the harmless mistake: sending before recording
        click(apply, R.id.apply_voice_agreed_sure);
        assertEquals("录音后才能提交给对方,请先录音", ShadowToast.getTextOfLatestToast());

        // Microphone and storage permissions are granted on the shadow application before
        // recording starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(apply, R.id.dialog_recording_start);
        // A real wall-clock sleep, not looper time, lets the recording run for 2.3 s before it is
        // completed.
        Thread.sleep(2300);
        // Writes a minimal file starting with the AMR header to RecordService.AUDIO_URL. The
        // create upload must then carry a file part named record.amr.
        try (FileOutputStream out = new FileOutputStream(RecordService.AUDIO_URL)) {
            out.write(new byte[]{'#', '!', 'A', 'M', 'R', '\n'});
        }
        click(apply, R.id.dialog_recording_complete);
        // The create answer is primed only after the first submit, which was refused with a toast.
        backend.data("cut/agrmt/create", "{\"id\":21,\"code\":\"V21\"}");
        click(apply, R.id.apply_voice_agreed_sure);
        untilToast("关联成功");

        // The create upload marks the agreement as AUDIO for a BUYER. The returned id 21 is then
        // linked by relate to the stored counterpart mobile.
        assertEquals("AUDIO", part(backend, "cut/agrmt/create", "type"));
        assertEquals("BUYER", part(backend, "cut/agrmt/create", "bizerType"));
        assertTrue(backend.last("cut/agrmt/create").body.contains("name=\"audio\"; filename=\"record.amr\""));
        assertEquals("21", value(backend, "cut/agrmt/relate", "id"));
        assertEquals("13800000008", value(backend, "cut/agrmt/relate", "mobile"));
        assertTrue(apply.isFinishing());
        // the counterpart is offered once only
        assertEquals("", SpUtil2.init(RuntimeEnvironment.getApplication()).readString("sing_moblie"));
    }

    @Test
    public void aRowGoneAfterARefreshOpensNothingWhenTapped() throws Exception {
        backend = begin("9", true, false);
        String row = "{\"total\":1,\"rows\":[{\"id\":12,\"type\":\"QUICK\",\"status\":\"WAIT_SIGN\","
                + "\"createTime\":\"2024-06-01 10:00:00\"," + MEMBERS + "}]}";
        // The same QUICK row is served by both lists, so each tab starts with one row.
        backend.data("cut/agrmt/progressingAgrmts", row);
        backend.data("cut/agrmt/finishedAgrmts", row);
        SigningActivity signing = open(SigningActivity.class, (Bundle) null);
        // The first fragment in the manager is taken as the first tab's list.
        RecyclerView rows = signing.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.mRecyclerView);
        until(() -> rows.getChildCount() == 1);
        // Holding the row view from before the refresh lets the test tap a row whose agreement no
        // longer exists.
        View shown = rows.getChildAt(0);

        // the agreement is gone when the lists reload, and its old row is tapped
        backend.data("cut/agrmt/progressingAgrmts", "{\"total\":0,\"rows\":[]}");
        backend.data("cut/agrmt/finishedAgrmts", "{\"total\":0,\"rows\":[]}");
        // The UPDATE_AGREEMENT_SUC event makes both lists reload. Both tab counts reading 0 shows
        // that both reloads finished before the stale row is tapped.
        EventBus.getDefault().post(new CommonEvent("UPDATE_AGREEMENT_SUC"));
        TabLayout tabs = signing.findViewById(R.id.act_signing_tabLayout);
        until(() -> "等待履约中(0)".equals(String.valueOf(tabs.getTabAt(0).getText()))
                && "履约已完成(0)".equals(String.valueOf(tabs.getTabAt(1).getText())));
        shown.performClick();
        // A null next started activity means the stale tap started nothing.
        assertNull(shadowOf(signing).getNextStartedActivity());
    }

    @Test
    public void aWrittenAgreementIsAppliedForAndItsFeeGoesToPayment() throws Exception {
        backend = begin("10", false, false);
        backend.data("cut/agrmt/getAgreementOpts", "{\"pubFee\":\"10\"}");
        Bundle bundle = new Bundle();
        bundle.putString("bizerType", "BUYER");
        ApplyFastActivity apply = open(ApplyFastActivity.class, bundle);
        // The fee from getAgreementOpts is shown as 10元 before any field is typed.
        until(() -> "10元".equals(text(apply, R.id.apply_fast_service_charge_tv)));
        // The farmer field is prefilled, so only the other fields are typed, and crop is left
        // empty.
        assertEquals("李四", text(apply, R.id.apply_fast_farmer_ed));
        type(apply, R.id.apply_fast_machine_ed, "王五");
        type(apply, R.id.apply_fast_num_et, "30");
        type(apply, R.id.apply_fast_job_category_et, "收割");
        type(apply, R.id.apply_fast_farmer_price_et, "60");

        // the harmless mistake: no crop
        click(apply, R.id.apply_fast_bottom_full_btn);
        assertEquals("请输入农作物", ShadowToast.getTextOfLatestToast());
        // settle lets any queued request go out, so the null check shows validation stopped the
        // create call.
        settle();
        assertNull(backend.last("cut/agrmt/create"));

        type(apply, R.id.apply_fast_crops_et, "水稻");
        backend.data("cut/agrmt/create", "{\"id\":12,\"code\":\"A12\"}");
        click(apply, R.id.apply_fast_bottom_full_btn);
        // A successful create opens the receiver-phone dialog. The multipart fields of create are
        // checked after that dialog appears.
        until(() -> dialogWith(R.id.dialog_input_receive_ed) != null);
        assertEquals("QUICK", part(backend, "cut/agrmt/create", "type"));
        assertEquals("10", part(backend, "cut/agrmt/create", "pubFee"));
        assertEquals("60", part(backend, "cut/agrmt/create", "price"));
        assertEquals("水稻", part(backend, "cut/agrmt/create", "crop"));

        Dialog phone = dialogWith(R.id.dialog_input_receive_ed);
        ((EditText) phone.findViewById(R.id.dialog_input_receive_ed)).setText("13800000008");
        phone.findViewById(R.id.dialog_prompt_confirm).performClick();
        until(apply::isFinishing);
        assertEquals("13800000008", value(backend, "cut/agrmt/relate", "mobile"));
        // After relate succeeds, the form finishes and starts OrderPayActivity. It passes the
        // agreement code A12, not the numeric id 12, as order_id and the 10 fee as pay_fee.
        Intent pay = shadowOf(apply).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("A12", pay.getStringExtra("order_id"));
        assertEquals("10", pay.getStringExtra("pay_fee"));
    }

    /** A rejected number, then a tap outside the receiver dialog, leaves the created agreement's form. */
    private void leftUnlinkedClosesTheForm(Activity apply, int submit) {
        // Shared by the written and guaranteed forms. A full form is submitted, and the receiver
        // dialog is confirmed with an empty number, which is refused with a toast while the form
        // stays open. Cancelling the dialog afterwards, with no relate made, still leaves the form
        // finishing once settle has run.
        click(apply, submit);
        until(() -> dialogWith(R.id.dialog_input_receive_ed) != null);
        Dialog phone = dialogWith(R.id.dialog_input_receive_ed);
        phone.findViewById(R.id.dialog_prompt_confirm).performClick();
        assertEquals("请输入或选择接收方手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse(apply.isFinishing());
        // cancel() runs the dialog's cancel path, as a tap outside would.
        phone.cancel();
        settle();
        assertTrue(apply.isFinishing());
    }

    @Test
    public void aWrittenAgreementLeftUnlinkedAfterARejectedNumberClosesItsForm() throws Exception {
        backend = begin("9", true, false);
        backend.data("cut/agrmt/getAgreementOpts", "{\"pubFee\":\"10\"}");
        backend.data("cut/agrmt/create", "{\"id\":12,\"code\":\"A12\"}");
        Bundle bundle = new Bundle();
        bundle.putString("bizerType", "BUYER");
        ApplyFastActivity apply = open(ApplyFastActivity.class, bundle);
        type(apply, R.id.apply_fast_machine_ed, "王五");
        type(apply, R.id.apply_fast_num_et, "30");
        type(apply, R.id.apply_fast_crops_et, "水稻");
        type(apply, R.id.apply_fast_job_category_et, "收割");
        type(apply, R.id.apply_fast_farmer_price_et, "60");
        leftUnlinkedClosesTheForm(apply, R.id.apply_fast_bottom_full_btn);
    }

    @Test
    public void aGuaranteedAgreementLeftUnlinkedAfterARejectedNumberClosesItsForm() throws Exception {
        backend = begin("9", true, false);
        backend.data("cut/agrmt/getAgreementOpts", "{\"pubFee\":\"10\"}");
        backend.data("cut/agrmt/create", "{\"id\":15,\"code\":\"G15\"}");
        Bundle bundle = new Bundle();
        bundle.putString("bizerType", "BUYER");
        ApplyGuaranteeActivity apply = open(ApplyGuaranteeActivity.class, bundle);
        type(apply, R.id.apply_guarantee_machine_ed, "王五");
        type(apply, R.id.apply_guarantee_num_et, "30");
        type(apply, R.id.apply_guarantee_crops_et, "水稻");
        type(apply, R.id.apply_guarantee_job_category_et, "收割");
        type(apply, R.id.apply_guarantee_farmer_price_et, "60");
        // Unlike the written form, the guaranteed form also needs the operator price and an
        // arrival condition with its date.
        type(apply, R.id.apply_guarantee_machine_price_et, "500");
        click(apply, R.id.apply_guarantee_arrive_cbx);
        type(apply, R.id.apply_guarantee_arrive_time_tv, "2024-06-05");
        leftUnlinkedClosesTheForm(apply, R.id.apply_guarantee_bottom_full_btn);
    }

    private static void stroke(View pad, int action, float x, float y) {
        // Down time and event time are the same. The event is recycled after dispatch because
        // obtain takes it from a shared pool. Down, move and up events sent in turn make one
        // stroke.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        pad.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void theFarmerSignsAWrittenAgreementByHand() throws Exception {
        backend = begin("9", true, false);
        // Neither side has signed and the status is WAIT_SIGN, so the farmer's sign label reads
        // 点击签字.
        backend.data("cut/agrmt/detail", "{\"id\":12,\"code\":\"A12\",\"status\":\"WAIT_SIGN\",\"bsigned\":\"NO\",\"ssigned\":\"NO\"," + MEMBERS + "}");
        Bundle bundle = new Bundle();
        bundle.putString("id", "12");
        bundle.putString("status", "WAIT_SIGN");
        bundle.putBoolean("isFarmar", true);
        bundle.putBoolean("isCreated", false);
        AgreementFastDetailsActivity details = open(AgreementFastDetailsActivity.class, bundle);
        until(() -> "点击签字".equals(text(details, R.id.fast_farmer_sign_tv)));
        click(details, R.id.fast_farmer_sign_tv);
        AgreementSignatureActivity sign = next(details, AgreementSignatureActivity.class);

        // the harmless mistake: confirming an empty pad
        click(sign, R.id.act_signature_confirm);
        assertEquals("还没有签名", ShadowToast.getTextOfLatestToast());

        SignatureView pad = sign.findViewById(R.id.act_signature_sv);
        // layout gives the pad a 600x300 size so the touch points fall inside it. The three events
        // draw from (20,20) through (200,120) to (300,150).
        pad.layout(0, 0, 600, 300);
        stroke(pad, MotionEvent.ACTION_DOWN, 20, 20);
        stroke(pad, MotionEvent.ACTION_MOVE, 200, 120);
        stroke(pad, MotionEvent.ACTION_UP, 300, 150);
        click(sign, R.id.act_signature_confirm);
        untilToast("签字成功");
        // The signature upload sends agreement id 12, the signer's member id 9, and the drawing as
        // a PNG file part.
        assertEquals("12", part(backend, "cut/agrmt/sign", "id"));
        assertEquals("9", part(backend, "cut/agrmt/sign", "mid"));
        assertTrue(backend.last("cut/agrmt/sign").body.contains("name=\"signPic\"; filename=\"agreement_signature.png\""));
        assertTrue(sign.isFinishing());
        // the agreement reloads to show the signature
        until(() -> backend.sent().stream().filter(s -> s.path.equals("cut/agrmt/detail")).count() == 2);
    }

    @Test
    public void playOnAVoiceAgreementWithNoRecordingKeepsTheScreen() throws Exception {
        backend = begin("9", true, false);
        // This detail has no audio object, unlike the one voiceAgreement primes.
        backend.data("cut/agrmt/detail", "{\"id\":21,\"code\":\"V21\",\"status\":\"WAIT_SIGN\",\"bsigned\":\"NO\",\"ssigned\":\"NO\"," + MEMBERS + "}");
        Bundle bundle = new Bundle();
        bundle.putString("id", "21");
        bundle.putString("status", "WAIT_SIGN");
        AgreementVoiceDetailsActivity details = open(AgreementVoiceDetailsActivity.class, bundle);
        until(() -> "李四".equals(text(details, R.id.voice_agreed_farmer_name_tv)));
        click(details, R.id.voice_agreed_recording_play);
        // With no recording, play leaves the label at 点击播放.
        assertEquals("点击播放", text(details, R.id.voice_agreed_recording_play));
    }

    /** A voice agreement whose recording takes {@code loadMillis} to load. */
    private Intent voiceAgreement(int loadMillis) throws Exception {
        // Starts the backend as member 9 and primes a detail with an audio URL. It registers that
        // URL with ShadowMediaPlayer as 65000 ms long with a preparation delay of loadMillis. Once
        // prepared, the timer shows 65000 ms as 01:05.
        backend = begin("9", true, false);
        backend.data("cut/agrmt/detail", "{\"id\":21,\"code\":\"V21\",\"status\":\"WAIT_SIGN\",\"bsigned\":\"NO\",\"ssigned\":\"NO\","
                + "\"audio\":{\"url\":\"http://media-cdn.example/v21.amr\"}," + MEMBERS + "}");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media-cdn.example/v21.amr"), new ShadowMediaPlayer.MediaInfo(65000, loadMillis));
        return new Intent(RuntimeEnvironment.getApplication(), AgreementVoiceDetailsActivity.class).putExtra("id", "21").putExtra("status", "WAIT_SIGN");
    }

    @Test
    public void leavingAVoiceAgreementReleasesItsUnplayedRecording() throws Exception {
        ActivityController<AgreementVoiceDetailsActivity> screen = Robolectric.buildActivity(AgreementVoiceDetailsActivity.class, voiceAgreement(0)).setup();
        until(() -> "01:05".equals(text(screen.get(), R.id.voice_agreed_recording_timer)));
        // The private mMediaPlayer field is read reflectively to keep the exact player instance,
        // so its state can still be checked after the activity is destroyed.
        Field player = AgreementVoiceDetailsActivity.class.getDeclaredField("mMediaPlayer");
        player.setAccessible(true);
        MediaPlayer recording = (MediaPlayer) player.get(screen.get());
        // The lifecycle is driven through pause, stop and destroy. END is the state a MediaPlayer
        // reaches after release(), although play was never pressed.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(recording).getState());
    }

    @Test
    public void aVoiceAgreementShowsWhileItsRecordingStillLoads() throws Exception {
        Intent intent = voiceAgreement(5000);
        // With a 5000 ms preparation delay, the names must appear in less than 5000 ms of uptime.
        // Idling the looper for 5 s then completes preparation, and the timer reads 01:05.
        long opened = SystemClock.uptimeMillis();
        AgreementVoiceDetailsActivity details = open(AgreementVoiceDetailsActivity.class, intent);
        until(() -> "李四".equals(text(details, R.id.voice_agreed_farmer_name_tv)));
        assertTrue(SystemClock.uptimeMillis() - opened < 5000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("01:05", text(details, R.id.voice_agreed_recording_timer));
    }

    private AgreementGuaranteeDetailsActivity guarantee(String member, String depositStatus) throws Exception {
        // The first flag is true only for member 9 and the second only for member 8. Both sides
        // have signed, the status is EFFECTED, and the deposit is 500 with the given status.
        backend = begin(member, "9".equals(member), "8".equals(member));
        backend.data("cut/agrmt/detail", "{\"id\":15,\"code\":\"G15\",\"status\":\"EFFECTED\",\"bsigned\":\"YES\","
                + "\"bsignTime\":\"2024-06-01 10:00:00\",\"ssigned\":\"YES\",\"ssignTime\":\"2024-06-01 11:00:00\"," + MEMBERS
                + ",\"deposit\":{\"code\":\"D15\",\"dpst\":\"500\",\"backCond\":\"BACK_BY_REACH\",\"condDate\":\"2024-06-05\","
                + "\"status\":\"" + depositStatus + "\"}}");
        Bundle bundle = new Bundle();
        bundle.putString("id", "15");
        bundle.putString("status", "EFFECTED");
        AgreementGuaranteeDetailsActivity details = open(AgreementGuaranteeDetailsActivity.class, bundle);
        until(() -> "农场主: 李四".equals(text(details, R.id.guarantee_farmer_tv)));
        return details;
    }

    @Test
    public void theFarmerAsksCompensationOutOfThePaidDepositWithAReason() throws Exception {
        AgreementGuaranteeDetailsActivity details = guarantee("9", "PAY_SUCC");
        // With the deposit PAY_SUCC, the farmer sees the compensation entry and not the
        // pay-deposit button.
        assertEquals(View.VISIBLE, details.findViewById(R.id.guarantee_bottom_stroke_tv).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.guarantee_bond_tv).getVisibility());
        click(details, R.id.guarantee_bottom_stroke_tv);
        AgreementGuaranteeStrokeAcitivity stroke = next(details, AgreementGuaranteeStrokeAcitivity.class);
        // The claimed amount starts at the whole 500 deposit.
        assertEquals("500", text(stroke, R.id.act_gruaran_apply_stoke_money_ed));

        // 600 exceeds the 500 deposit and is refused. 200 passes the amount check but is refused
        // next for lacking a reason.
        type(stroke, R.id.act_gruaran_apply_stoke_money_ed, "600");
        click(stroke, R.id.act_gruaran_apply_stoke_submit);
        assertEquals("赔付金额不能超过保证金", ShadowToast.getTextOfLatestToast());
        type(stroke, R.id.act_gruaran_apply_stoke_money_ed, "200");
        click(stroke, R.id.act_gruaran_apply_stoke_submit);
        assertEquals("请选择赔付理由", ShadowToast.getTextOfLatestToast());

        // Reason options are primed just before the reason screen that loads them is opened.
        backend.data("base/appeal/getAppealOptoins", "{\"REASON\":{\"children\":[{\"title\":\"未按时到达\"},{\"title\":\"作业质量差\"}]}}");
        click(stroke, R.id.act_gruaran_apply_stoke_reason_tv);
        AgreementGuaranteeStrokeReasonAcitivity reasons = next(stroke, AgreementGuaranteeStrokeReasonAcitivity.class);
        ListView list = reasons.findViewById(R.id.act_gruaran_apply_stoke_reason_lv);
        until(() -> list.getCount() == 2);
        // Checking the box on a row built for position 1 selects 作业质量差, the second option.
        list.getAdapter().getView(1, null, list).findViewById(R.id.item_gruaran_apply_stoke_reason_cb).performClick();
        click(reasons, R.id.act_gruaran_apply_stoke_reason_submit);
        // giveBack passes the reasons screen's result to the claim screen, which then shows the
        // chosen title.
        giveBack(stroke, reasons);
        assertEquals("作业质量差", text(stroke, R.id.act_gruaran_apply_stoke_reason_tv));

        type(stroke, R.id.act_gruaran_apply_stoke_explan_ed, "漏割两亩");
        click(stroke, R.id.act_gruaran_apply_stoke_submit);
        untilToast("申请赔付成功");
        // The appeal carries agreement id 15 as bizId and the type CUT_AGREEMENT, along with the
        // typed amount, reason and explanation.
        assertEquals("15", value(backend, "base/appeal/add", "bizId"));
        assertEquals("CUT_AGREEMENT", value(backend, "base/appeal/add", "bizType"));
        assertEquals("200", value(backend, "base/appeal/add", "amount"));
        assertEquals("作业质量差", value(backend, "base/appeal/add", "reason"));
        assertEquals("漏割两亩", value(backend, "base/appeal/add", "expln"));
        assertTrue(stroke.isFinishing());
    }

    @Test
    public void theOperatorPaysTheDepositAndAWeChatPaymentNotMadeStaysUnpaid() throws Exception {
        // Member 8 with a WAIT_PAY deposit sees the pay-deposit button. It starts payment with the
        // deposit code D15 and the amount 500.
        AgreementGuaranteeDetailsActivity details = guarantee("8", "WAIT_PAY");
        assertEquals(View.VISIBLE, details.findViewById(R.id.guarantee_bond_tv).getVisibility());
        click(details, R.id.guarantee_bond_tv);
        Intent payIntent = shadowOf(details).getNextStartedActivity();
        assertEquals("D15", payIntent.getStringExtra("order_id"));
        assertEquals("500", payIntent.getStringExtra("pay_fee"));

        // A zero wallet balance and a prepay answer with the WeChat fields. pay/query answers
        // FAIL.
        backend.data("wallet/get", "{\"remain\":0}");
        backend.data("pay/prePay", "{\"payNo\":\"N15\",\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\","
                + "\"noncestr\":\"n\",\"timestamp\":\"1\",\"packages\":\"Sign=WXPay\",\"sign\":\"s\"}");
        backend.data("pay/query", "\"FAIL\"");
        OrderPayActivity pay = open(OrderPayActivity.class, payIntent);
        // The 500 fee is formatted with two decimals as 500.00元.
        assertEquals("500.00元", text(pay, R.id.act_order_pay_fee));
        click(pay, R.id.act_order_pay_immedi_pay);
        until(() -> backend.last("pay/prePay") != null);
        // prePay is asked for the deposit code D15 under the name codeStr.
        assertEquals("D15", value(backend, "pay/prePay", "codeStr"));
        settle();
        // Posting pay_wx_error on the default EventBus delivers the WeChat failure result. The
        // screen must toast 支付失败 and stay open.
        EventBus.getDefault().post(new OrderPayEvent("pay_wx_error"));
        untilToast("支付失败");
        assertFalse(pay.isFinishing());
    }
}
