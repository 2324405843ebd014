/*
 * Stand-in for bt.com.ssp_ble.DIAN_JIAN_bluDevice, the service of a vendor BLE jar (the cane
 * cutter's counting device) that is not served anywhere. BLE is a device, so this is a plain
 * Service that keeps whether it runs and the last MAC, and connects to nothing: it never marks
 * the device connected (the SharedPreferences "SHARE_APP_TAG" flag
 * "SUGARCANE_BLUETOOTH_DEVICE_CONNECT" that callers poll); a test sets that flag itself to act as
 * a connected device.
 */
package bt.com.ssp_ble;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class DIAN_JIAN_bluDevice extends Service {

    /** MAC of the device last connected through this service. */
    public static String lastMAC;

    private static boolean running;

    /** Whether the service is running. */
    public static boolean isRunning(Context context) {
        return running;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = true;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        running = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
