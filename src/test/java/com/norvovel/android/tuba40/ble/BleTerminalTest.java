/*
 * Drives the app's Bluetooth device management under Robolectric, on top of the base class's
 * logged-in member m1 and recording backend. Before each test a created BleDeviceService is
 * registered as the binder bindService hands out, and a remote device named T-BOX at a fixed MAC
 * is wrapped as the scan result. Each test builds the next screen from the intent the previous one
 * recorded as started, reports the device to BleManager, and runs the main looper so connection
 * callbacks and broadcasts land. Checks read toasts, view texts, requests the server recorded and
 * bytes BleManager records as written.
 */
package com.norvovel.android.tuba40.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.norvovel.android.tuba40.R;
import com.norvovel.android.tuba40.allFragment.mine.MineFragmentNew;
import com.norvovel.android.tuba40.ble.activity.BleDeviceDetailActivity;
import com.norvovel.android.tuba40.ble.activity.BleManageActivity;
import com.norvovel.android.tuba40.ble.activity.BleScanActivity;
import com.norvovel.android.tuba40.db.LoggedInTestBase;
import com.norvovel.android.tuba40.device.BleDeviceService;
import com.norvovel.android.tuba40.h_ble.BleCaptureImage;
import com.norvovel.android.tuba40.h_ble.MyBleDeviceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.BackendServer;

/**
 * The BLE devices, from the Mine tab's device entry (BleManageActivity): a sensor found by
 * BleScanActivity is connected and comes back to be saved to the server (an angle sensor is first
 * asked for its angle, which its settings screen shows); a GPS camera terminal is
 * scanned for, connected through BleDeviceService, its settings read and changed on the detail
 * screen, and a picture taken through it. The device in range is the fastble stand-in's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class BleTerminalTest extends LoggedInTestBase {

    /**
     * Reappears as the sensor name shown, as the MAC the settings util reports, and URL-encoded in
     * the save form: each colon becomes %3A, giving 11%3A22%3A33%3A44%3A55%3A66.
     */
    private static final String MAC = "11:22:33:44:55:66";

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept so its photo mode can be read after a save and so it can be destroyed, since the test
     * created it rather than the system.
     */
    private ServiceController<BleDeviceService> service;
    /**
     * Handed to BleManager as the scanned device in each scanning test, with an RSSI of -60.
     */
    private BleDevice device;

    @Before
    public void terminalInRange() {
        // bindService hands out the binder of the running service, as the system does
        service = Robolectric.buildService(BleDeviceService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BleDeviceService.class),
                service.get().onBind(new Intent()));
        // getRemoteDevice needs a well-formed MAC; the shadow name set next is what scan rows show
        // in txt_name.
        BluetoothDevice bluetoothDevice = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        shadowOf(bluetoothDevice).setName("T-BOX");
        device = new BleDevice(bluetoothDevice, -60);
    }

    @After
    public void endConnections() {
        // BleManager is obtained through getInstance and outlives the test, so it is destroyed
        // here so the next test does not inherit this one's connection.
        BleManager.getInstance().destroy();
        service.destroy();
    }

    /** The device entry of the Mine tab, as MainActivity hosts it, opens device management. */
    private BleManageActivity manageFromMineTab() {
        // commitNow adds the fragment at once, so its views exist for the click two lines down.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragmentNew()).commitNow();
        host.findViewById(R.id.mydevice_liner).performClick();
        // Runs the click's queued work so the start of device management is recorded.
        idle(100);
        return Robolectric.buildActivity(BleManageActivity.class, started(host, BleManageActivity.class)).setup().get();
    }

    /** The next start of that screen (starts are recorded for the whole application). */
    private static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent next;
        // Drains recorded starts until one names the wanted class, discarding the ones before it;
        // if the queue runs empty first, the error names the screen that never started.
        while ((next = shadowOf(from).getNextStartedActivity()) != null) {
            if (screen.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        throw new AssertionError(screen.getSimpleName() + " was not started");
    }

    private static View row(ListView list, int position) {
        // A new row is built from the adapter with no recycled view, so the row's views and the
        // click listeners the adapter sets exist whether or not the ListView has laid out
        // children.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void aSensorFoundByTheScanIsConnectedAndSavedToTheServer() throws Exception {
        BleManageActivity manage = manageFromMineTab();
        manage.findViewById(R.id.text_GpsSensorScan).performClick();
        idle(100);
        // Starting the scan finishes device management, so the chosen sensor comes back through a
        // fresh start of BleManageActivity below.
        assertTrue(manage.isFinishing());
        BleScanActivity scan = Robolectric.buildActivity(BleScanActivity.class,
                started(manage, BleScanActivity.class)).setup().get();
        idle(100);
        // Row 0 is read right after this, so the scan list's adapter must already hold the
        // reported device.
        BleManager.getInstance().addScannedDevice(device);
        ListView found = scan.findViewById(R.id.list_View_BleDevice);
        assertEquals("T-BOX", ((TextView) row(found, 0).findViewById(R.id.txt_name)).getText().toString());
        row(found, 0).findViewById(R.id.btn_connect).performClick();
        idle(100);

        // back in device management with the sensor's MAC, which Save sends to the server
        BleManageActivity back = Robolectric.buildActivity(BleManageActivity.class,
                started(scan, BleManageActivity.class)).setup().get();
        assertEquals(MAC, text(back, R.id.text_GpsSensorName));
        back.findViewById(R.id.btn_save).performClick();
        // The save goes out through the network client, so the test keeps running the looper until
        // the server has recorded it.
        BackendServer.Sent sent = waitForRequest("mem/saveMac");
        // m1 is the member id the base class logs in.
        assertTrue(sent.body, sent.body.contains("mid=m1"));
        assertTrue(sent.body, sent.body.contains("mac=11%3A22%3A33%3A44%3A55%3A66"));
        assertTrue(sent.body, sent.body.contains("setInfo=1"));
        // The screen finishes once the server reply is handled, and only then is the success toast
        // checked.
        waitFor(back::isFinishing);
        assertEquals("保存成功", lastToast());
    }

    @Test
    public void terminalIsConnectedItsSettingsChangedAndAPictureTaken() throws Exception {
        BleManageActivity manage = manageFromMineTab();
        assertEquals("未连接", text(manage, R.id.text_GpsCameraName));

        // The camera scan lists results in an AlertDialog instead of a screen, so rows are taken
        // from the latest dialog's list.
        manage.findViewById(R.id.text_GpsCameraScan).performClick();
        idle(100);
        BleManager.getInstance().addScannedDevice(device);
        ListView found = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("T-BOX", ((TextView) row(found, 0).findViewById(R.id.txt_name)).getText().toString());
        row(found, 0).findViewById(R.id.btn_connect).performClick();
        // Connecting goes through the bound service, so the looper gets half a second before the
        // saved MAC and the detail screen start are checked.
        idle(500);
        assertEquals(MAC, BleDeviceSettingUtil.getDeviceMac());
        // Taken without filtering, so no other screen may have been recorded since the Mine tab's
        // start was consumed.
        Intent next = shadowOf(manage).getNextStartedActivity();
        assertEquals(BleDeviceDetailActivity.class.getName(), next.getComponent().getClassName());

        // the detail screen reads the terminal's settings from the service and saves new ones
        BleDeviceDetailActivity detail = Robolectric.buildActivity(BleDeviceDetailActivity.class, next).setup().get();
        idle(100);
        assertEquals("T-BOX", text(detail, R.id.tv_device_name));
        assertTrue(((RadioButton) detail.findViewById(R.id.rb_photo_phone)).isChecked());
        assertTrue(((RadioButton) detail.findViewById(R.id.rb_gps_phone)).isChecked());
        ((RadioButton) detail.findViewById(R.id.rb_photo_device)).setChecked(true);
        detail.findViewById(R.id.btn_save_setting).performClick();
        assertEquals("终端模式设置成功", lastToast());
        assertEquals(1, BleDeviceSettingUtil.getPhotoMode());
        assertEquals("终端拍照", service.get().getPhotoModeStr());

        // take a picture: the terminal answers the delete command, then sends the JPEG in one packet
        AtomicReference<String> picture = new AtomicReference<>();
        // Registered before takePic so the broadcast with the saved file's path cannot be missed;
        // waitFor polls until the path is set.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                picture.set(intent.getStringExtra("key_image_path"));
            }
        }, new IntentFilter(BleCaptureImage.ACTION_IMAGE_CAPTURED));
        MyBleDeviceManager.takePic();
        // Advances the main looper's clock 1.5 seconds before the terminal's reply is delivered.
        idle(1500);
        BleManager.getInstance().deliverNotify(device, "{\"photo\":\"deleted\"}".getBytes());
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        // Three header bytes precede the image: 0xF0, then 1, then a zero left by array
        // initialisation; the nine JPEG bytes make a twelve-byte packet.
        byte[] packet = new byte[jpeg.length + 3];
        packet[0] = (byte) 0xF0;
        packet[1] = 1;
        System.arraycopy(jpeg, 0, packet, 3, jpeg.length);
        BleManager.getInstance().deliverNotify(device, packet);
        waitFor(() -> picture.get() != null);
        // The saved file must hold exactly the nine JPEG bytes, none of the header.
        assertArrayEquals(jpeg, Files.readAllBytes(new File(picture.get()).toPath()));
        // the photo commands, among the GPS ones the service sends on its own; the second may
        // still be on its way when the picture arrives
        waitFor(() -> photoCommands().size() >= 2);
        // The list is in write order, so the command with key 4 must have been written before the
        // one with key 1.
        assertEquals(Arrays.asList("{\"order\":\"photo\",\"4\":\"04020002\"}",
                "{\"order\":\"photo\",\"1\":\"04020002\"}"), photoCommands());
    }

    /**
     * Decodes every write with the default charset and keeps those starting with the photo order
     * prefix; a new list each call, so waitFor re-reads the latest writes.
     */
    private static List<String> photoCommands() {
        List<String> photo = new ArrayList<>();
        for (byte[] written : BleManager.getInstance().getWrittenData()) {
            photo.add(new String(written));
        }
        photo.removeIf(command -> !command.startsWith("{\"order\":\"photo\""));
        return photo;
    }

    @Test
    public void anAngleSensorIsAskedForItsAngleAndItsSettingsWantTheArmPhotosFirst() throws Exception {
        BleManageActivity manage = manageFromMineTab();
        manage.findViewById(R.id.text_WirelessScan).performClick();
        idle(100);
        BleScanActivity scan = Robolectric.buildActivity(BleScanActivity.class,
                started(manage, BleScanActivity.class)).setup().get();
        idle(100);
        BleManager.getInstance().addScannedDevice(device);
        row(scan.findViewById(R.id.list_View_BleDevice), 0).findViewById(R.id.btn_connect).performClick();
        idle(100);
        List<byte[]> written = BleManager.getInstance().getWrittenData();
        // Only the last write after connecting is compared, as uppercase hex, so earlier writes do
        // not matter.
        assertEquals("010300010010F5F5", BleUtils.bytes2HexString(written.get(written.size() - 1)));

        // the reply: angle 0xFFCE (0.5 degrees), sensor number 7
        BleManager.getInstance().deliverNotify(device, BleUtils.hexStrToByteArray("0103040000FFCE00070000F5F5"));
        // The reply makes the scan screen start the sensor settings screen, passing angle and
        // number as strings.
        Intent next = started(scan, SeetingsensorActivity.class);
        assertEquals("0.5", next.getStringExtra("angle"));
        assertEquals("7", next.getStringExtra("number"));
        SeetingsensorActivity settings = Robolectric.buildActivity(SeetingsensorActivity.class, next).setup().get();
        // The settings screen shows the angle to two decimals, so 0.5 appears as 0.50.
        assertEquals("0.50", text(settings, R.id.text_start_angle));
        settings.findViewById(R.id.btn_Save).performClick();
        // With no arm photos taken, Save stops at this toast.
        assertEquals("请先对机械臂进行拍照，才能设置臂长", lastToast());
    }

    @Test
    public void savingWithNoSensorChosenAsksForOne() {
        // Opened directly, not from a scan, so no sensor MAC has been chosen.
        BleManageActivity manage = Robolectric.buildActivity(BleManageActivity.class,
                new Intent(app, BleManageActivity.class)).setup().get();
        manage.findViewById(R.id.btn_save).performClick();
        idle(500);
        assertEquals("请先选择设备", lastToast());
        // last returns null when nothing reached that path, so no save request went out.
        assertNull(backend.last("mem/saveMac"));
    }

    @Test
    public void detailScreenClosesWhenNoTerminalIsConnected() {
        // Nothing was connected in this test, so the screen reports it and finishes as soon as it
        // opens.
        BleDeviceDetailActivity detail = Robolectric.buildActivity(BleDeviceDetailActivity.class,
                new Intent(app, BleDeviceDetailActivity.class)).setup().get();
        idle(100);
        assertEquals("设备未连接", lastToast());
        assertTrue(detail.isFinishing());
    }
}
