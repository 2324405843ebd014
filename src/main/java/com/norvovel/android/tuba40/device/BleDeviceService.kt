/*
 * Runs a foreground service that holds one BLE device connection and exchanges JSON text commands
 * with it over a single characteristic, which it both writes to and receives notifications from.
 * Outgoing writes and incoming notification chunks both go as messages to a handler on a dedicated
 * background thread. A shared status value gates commands so that a new one starts only from
 * READY. Taking a photo is a two-step exchange: a delete command is sent, its reply triggers the
 * capture command, and image frames are then assembled until they finish, fail or hit a 55 s
 * timeout. Device GPS cache reads repeat every 2 s from a Timer, and reply chunks are buffered
 * until they parse as JSON, then rebroadcast locally.
 */
package com.norvovel.android.tuba40.device

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.BitmapFactory
import android.location.Location
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.util.Log
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.clj.fastble.BleManager
import com.clj.fastble.callback.BleGattCallback
import com.clj.fastble.callback.BleNotifyCallback
import com.clj.fastble.callback.BleWriteCallback
import com.clj.fastble.data.BleDevice
import com.clj.fastble.exception.BleException
import com.google.gson.Gson
import com.torvelio.base.utils.StringUtils
import com.norvovel.android.tuba40.R
import com.norvovel.android.tuba40.appContext.MyApp
import com.norvovel.android.tuba40.ble.BleDeviceSettingUtil
import com.norvovel.android.tuba40.ble.BleUtils
import com.norvovel.android.tuba40.h_ble.BleCaptureImage

import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.TimeZone

class BleDeviceService : Service() {
    companion object {

        /**
         * These live in the companion, so their values are shared across service instances; they
         * start at 0 and change only through setPhotoTakeMode and setGpsMode.
         */
        private var mPhotoMode: Int = 0
        private var mGPSMode: Int = 0

        @JvmStatic
        fun isRunning(): Boolean {
            // Walks up to 100 running services and returns true if any of them has this class's
            // fully qualified name; the name is a literal, so it must be kept in step with the
            // class's real package and name.
            var isRunning = false
            val manager =
                MyApp.getAppContext()
                    .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningServices =
                manager.getRunningServices(100)
            for (service in runningServices) {
                if (StringUtils.equals(
                        service.service.className,
                        "com.norvovel.android.tuba40.device.BleDeviceService"
                    )
                ) {
                    isRunning = true
                }
            }
            return isRunning
        }

        @JvmStatic
        fun takePhoto(context: Context) {
            // Delivered only while a service instance exists, because its receiver is registered
            // in onCreate; the receiver then runs testTakePhoto.
            LocalBroadcastManager.getInstance(context)
                .sendBroadcast(Intent("com.norvovel.android.tuba40.action_take_photo"))
        }
    }

    private val mGson = Gson()
    /**
     * Configures the shared BleManager singleton each time a service instance is created: one
     * reconnect retry after 5 s, a 20 s connect timeout and a 5 s operation timeout.
     */
    internal val mBleManager: BleManager = BleManager.getInstance().apply {
        init(MyApp.INSTANCE)
        enableLog(true)
        setReConnectCount(1, 5000L)
        setConnectOverTime(20000L)
        setOperateTimeout(5000)
    }
    /**
     * Assigned only once notifications are enabled (onNotifySuccess) and cleared by the disconnect
     * methods; while it is null, onTx drops every queued write.
     */
    var mBleDevice: BleDevice? = null
    private val mServiceBinder = BleDeviceServiceBinder()
    /**
     * Gates every command: each command method starts only from READY. Replies, message 3, capture
     * finish or capture failure set it back to READY. It is read and written from caller threads,
     * the Timer thread and the handler thread.
     */
    private var mDeviceStatus: COMMUNICATE_STATUS =
        COMMUNICATE_STATUS.READY
    private var mImage: BleCaptureImage? = null
    lateinit var mServiceHandler: BleDeviceServiceHandler
    private lateinit var mServiceThread: HandlerThread
    /**
     * Computed once when the service is created, so a long-running service keeps logging to the
     * file for its start date.
     */
    private val logFileName = BleUtils.data("yyyy-MM-dd") + ".txt"


    override fun onCreate() {
        super.onCreate()
        // The handler thread must exist before the receiver is registered, because the receiver's
        // actions use the lateinit mServiceHandler.
        setForeground()
        initHandlerThread()
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, IntentFilter().apply {
            addAction("com.norvovel.android.tuba40.action_take_photo")
            addAction("com.norvovel.android.tuba40.action_read_gps")
        })
    }


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * Hands callers the service object itself through BleDeviceServiceBinder, so bound clients
     * call its public methods directly.
     */
    override fun onBind(intent: Intent?): IBinder? = mServiceBinder

    override fun onDestroy() {
        // The receiver is unregistered first so no further broadcast posts to a handler whose
        // thread is quitting. Pending handler messages are then dropped and the periodic GPS timer
        // is stopped.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver)
        mServiceThread.quitSafely()
        mServiceHandler.removeCallbacksAndMessages(null)
        cancelReadGpsCache()
        super.onDestroy()
    }

    private fun initHandlerThread() {
        mServiceThread = HandlerThread("BleDeviceService")
        mServiceThread.start()
        mServiceHandler = BleDeviceServiceHandler(mServiceThread.looper)
    }


    inner class BleDeviceServiceBinder : Binder() {
        fun getService(): BleDeviceService {
            return this@BleDeviceService
        }
    }

   /**
    * Message codes: 1 carries received bytes, 2 a string to write, 3 resets status to READY, 4 is
    * the capture timeout, and 5 restarts periodic GPS reads. All of them run in order on the
    * service thread, so receive parsing never overlaps itself.
    */
   inner class BleDeviceServiceHandler(looper: Looper) : Handler(looper) {

        /**
         * Collects READ_GPS reply chunks across notifications. It is cleared on an SD-invalid
         * reply, on a new header chunk, or after a successful parse.
         */
        private val gpsCacheByteList = ArrayList<Byte>()

        override fun handleMessage(msg: Message) {

            when (msg.what) {
                1 -> onRx(msg.obj as ByteArray)
                2 -> onTx(msg.obj as String)
                3 -> {
                    mDeviceStatus =
                        COMMUNICATE_STATUS.READY
                }
                4 -> onImageCaptureFail()
                5 -> startFixedReadGpsCache()
            }
        }

        private fun onTx(data: String) {
            // Writes to the same service and characteristic UUIDs that openCameraNotify subscribes
            // to. The outcome is only logged, and the status is left unchanged on failure.
            mBleDevice?.let { device ->
                mBleManager.write(
                    device,
                    "0000ffe0-0000-1000-8000-00805f9b34fb",
                    "0000ffe1-0000-1000-8000-00805f9b34fb",
                    data.toByteArray(),
                    object :
                        BleWriteCallback() {
                        override fun onWriteSuccess(
                            current: Int,
                            total: Int,
                            justWrite: ByteArray?
                        ) {
                            Log.d("BleDeviceService", "TX => [$data]")
                            bleLog("TX => [$data]")
                        }

                        override fun onWriteFailure(exception: BleException?) {
                            Log.e("BleDeviceService", "TX => [$data] fail:[${exception?.toString()}]")
                            bleLog("TX => [$data] fail:[${exception?.toString()}]")
                        }
                    })
            }

        }

        private fun onRx(data: ByteArray) {

            // Each received chunk pushes back the fallback reset, so the status returns to READY
            // 15 s after the last chunk unless a branch below resets it sooner. For example, a GPS
            // reply that never parses leaves READ_GPS in place for only 15 s.
            postClearStatus()
            when (mDeviceStatus) {
                // Any reply in this state counts as the delete acknowledgement, and its content is
                // not checked. Status goes to READY first because takePhotoAfterDeletePhotoCache
                // only proceeds from READY.
                COMMUNICATE_STATUS.DELETING_TO_TAKE_PHOTO -> {
                    mDeviceStatus =
                        COMMUNICATE_STATUS.READY
                    bleLog(String(data))
                    takePhotoAfterDeletePhotoCache()
                }
                COMMUNICATE_STATUS.TAKING_PHOTO -> {
                    try {
                        // A head frame starts a fresh image and discards any partial one. Chunks
                        // that arrive before any head frame are skipped, because mImage is null.
                        // When handle returns true, the capture is treated as finished.
                        if (BleCaptureImage.isHeadFrame(data)) {
                            mImage =
                                BleCaptureImage()
                        }
                        mImage?.run {
                            if (handle(data)) {
                                //finish
                                onImageCaptureFinish()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        onImageCaptureFail()
                    }
                }
                // The enable reply is only logged; reaching READY here is what lets the timer's
                // readGpsCache calls go through.
                COMMUNICATE_STATUS.ENABLE_GPS -> {
                    mDeviceStatus =
                        COMMUNICATE_STATUS.READY
                    Log.d("BleDeviceService", "RX-" + String(data))
                    bleLog(String(data))
                }
                COMMUNICATE_STATUS.READ_GPS -> {
                    val str = String(data)
                    Log.d("BleDeviceService", "READ_GPS:$str")
                    // This check looks at the current chunk's own text, not at the accumulated
                    // buffer.
                    if (str.contains("SDinvalid")) {
                        Log.d("BleDeviceService", "sd卡异常")
                        gpsCacheByteList.clear()
                        return
                    }
                    // A chunk containing the reply header restarts the buffer, so leftover bytes
                    // from an earlier, unparsed reply are dropped.
                    if (str.contains("{\"GPS\"")) {
                        Log.d("BleDeviceService", "READ_GPS:读到头部，清除缓存")
                        gpsCacheByteList.clear() //新的读取命令
                    }
                    gpsCacheByteList.addAll(data.toTypedArray())
                    // The whole buffer is decoded and reparsed after every chunk. Gson throws
                    // while the text is still incomplete JSON; that exception is swallowed and the
                    // status stays READ_GPS for the next chunk. Example: a reply split over three
                    // notifications fails to parse twice, then parses on the third, clears the
                    // buffer and broadcasts the raw JSON.
                    val gpsCache = String(gpsCacheByteList.toByteArray())
                    Log.d("BleDeviceService", "RX-$gpsCache")
                    bleLog(gpsCache)
                    try {
                        val deviceGpsCache = mGson.fromJson(gpsCache, DeviceGpsCache::class.java)
                        mDeviceStatus = COMMUNICATE_STATUS.READY
                        gpsCacheByteList.clear()
                        Log.d("BleDeviceService", deviceGpsCache.desc)
                        bleLog(deviceGpsCache.desc)
                        LocalBroadcastManager.getInstance(this@BleDeviceService).sendBroadcast(
                            Intent("com.norvovel.android.tuba40.action_handle_gps").apply {
                                putExtra("key_ble_gps_cache", gpsCache)
                            })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> {
                }
            }
        }


        private fun onImageCaptureFinish() {
            // Drops the pending 55 s timeout so that a completed capture is not later reported as
            // failed.
            mServiceHandler.removeMessages(4)
            mImage =
                null
            mDeviceStatus =
                COMMUNICATE_STATUS.READY
        }

        /**
         * Reached from a handle exception or when message 4 fires. The status is reset only if it
         * is still TAKING_PHOTO, so a later command's status is left alone.
         */
        private fun onImageCaptureFail() {
            mImage =
                null
            if (mDeviceStatus == COMMUNICATE_STATUS.TAKING_PHOTO) {
                mDeviceStatus =
                    COMMUNICATE_STATUS.READY
            }
            // This clears any pending timeout so the failure broadcast is sent once when a handle
            // error happens first. onImageCaptureFinish clears it too, so a finished capture is
            // not later reported as failed.
            mServiceHandler.removeMessages(4)

            LocalBroadcastManager.getInstance(MyApp.getAppContext()).sendBroadcast(Intent(
                BleCaptureImage.ACTION_IMAGE_CAPTURED_TIMEOUT))
        }

    }

    private enum class COMMUNICATE_STATUS {
        READY, DELETING_TO_TAKE_PHOTO, TAKING_PHOTO, ENABLE_GPS, READ_GPS, READING, ERROR
    }

    /**
     * The value is stored both in memory and through BleDeviceSettingUtil; this class never reads
     * it back, so after a restart mPhotoMode stays 0 until this is called again.
     */
    fun setPhotoTakeMode(mode: Int) {
        mPhotoMode = mode
        BleDeviceSettingUtil.savePhotoMode(mode)
    }

    fun setGpsMode(mode: Int) {
        mGPSMode = mode
        BleDeviceSettingUtil.saveGpsMode(mode)
    }

    /**
     * The success callback runs only after the notification subscription succeeds (through
     * openCameraNotify), not at GATT connect. A disconnect does not clear mBleDevice, which is why
     * isBleDeviceConnected also asks the manager.
     */
    fun connectDevice(device: BleDevice, success: () -> Unit, fail: (String) -> Unit) {
        mBleManager.connect(device, object : BleGattCallback() {
            override fun onStartConnect() {
            }

            override fun onConnectFail(bleDevice: BleDevice?, exception: BleException?) {
                // 连接失败,回调给UI告诉连接结果
                fail("连接失败:${exception?.toString()}")

            }

            override fun onConnectSuccess(
                bleDevice: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {

                // Notifications must be enabled before the device counts as usable; this throws if
                // the library passes a null device.
                openCameraNotify(bleDevice!!, success, fail)

            }

            override fun onDisConnected(
                isActiveDisConnected: Boolean,
                device: BleDevice?,
                gatt: BluetoothGatt?,
                status: Int
            ) {
                // Disconnect From Device
                mBleManager.disconnect(device);
            }
        })
    }

    /**
     * Connects a device found by a plain LE scan; the result shows in isBleDeviceConnected.
     */
    fun connectDevice(device: BluetoothDevice) = connectDevice(BleDevice(device), {}, {})

    /**
     * Runs only when idle and does not change the status, so the reply arrives while READY and
     * only resets the 15 s fallback timer. The write goes out after a 200 ms delay.
     */
    fun clearDeviceGpsCacheFile() {
        if (mDeviceStatus != COMMUNICATE_STATUS.READY) {
            Log.d("BleDeviceService", "通信中无法发送")
            return
        }
        writeData("{\"order\":\"gps\",\"4\":\"GB00000001\"}", 200L)
    }

    fun openCameraNotify(device: BleDevice, onSuccess: () -> Unit, onFail: (String) -> Unit) {
        // Every notification chunk is posted as message 1, so parsing happens on the handler
        // thread in arrival order; null payloads are ignored.
        mBleManager.notify(device, "0000ffe0-0000-1000-8000-00805f9b34fb", "0000ffe1-0000-1000-8000-00805f9b34fb", object : BleNotifyCallback() {
            override fun onCharacteristicChanged(data: ByteArray?) {
                Log.d("BleDeviceService", "onCharacteristicChanged")
                data?.run {
                    mServiceHandler.obtainMessage(1, data).sendToTarget()
                }
            }

            // mBleDevice is set only after the caller's success callback has run. A cache-clear
            // command is then queued and the notification text is refreshed.
            override fun onNotifySuccess() {
                onSuccess()
                mBleDevice = device
                Log.d("BleDeviceService", "onNotifySuccess")
                clearDeviceGpsCacheFile()
                updateNotification()
            }

            override fun onNotifyFailure(exception: BleException?) {
                // On failure the device is disconnected before the error is reported, so a
                // connected device with no receive path is not kept.
                disConnectDevice(device)
                onFail("openNotify失败:${exception?.toString()}")
                Log.d("BleDeviceService", "onNotifyFailure")
            }
        })
    }

    /**
     * 更新通知栏
     */
    fun updateNotification() {
        // Edits the single cached RemoteViews that the builder already holds, then reposts id 3,
        // the same id passed to startForeground, so the foreground notification is replaced rather
        // than duplicated. It relies on setForeground having created mNotificationBuilder.
        getRemoteView()?.setTextViewText(R.id.tv_service_device_status, mBleDevice?.name)
        getRemoteView()?.setTextViewText(R.id.tv_service_signal_health, "信号强度:${mBleDevice?.rssi}")
        mNotificationManager?.notify(3, mNotificationBuilder!!.build())
    }

    private fun writeData(data: String, delayMill: Long? = null) {
        // Writes are never sent immediately. They are queued on the handler with a default 100 ms
        // delay and go out in order of due time.
        mServiceHandler.sendMessageDelayed(
            mServiceHandler.obtainMessage(2, data), delayMill ?: 100L
        )
    }

    fun disConnectDevice(device: BleDevice) {
        // mBleDevice is cleared only when the manager reports the device as connected.
        if (mBleManager.isConnected(device)) {
            mBleManager.disconnect(device)
            mBleDevice = null
        }
    }

    fun disConnectAll() {
        if (isBleDeviceConnected()) {
            mBleManager.disconnect(mBleDevice)
            mBleDevice = null
        }
    }

    fun isBleDeviceConnected(): Boolean {
        // Both checks are needed because the field stays set after a remote disconnect.
        return mBleDevice != null && mBleManager.isConnected(mBleDevice)
    }

    /**
     * Mode 1 means the device supplies locations; any other value means the phone does.
     */
    fun isUseDeviceLocation() = (mGPSMode == 1)

    fun getPhotoMode() = mPhotoMode

    fun getGpsMode() = mGPSMode

    fun getGpsModeStr(): String =
        if (mGPSMode == 1) "终端定位" else "手机定位"

    /**
     * Modes 1 and 0 map to device and phone; any other value maps to both.
     */
    fun getPhotoModeStr() = when (mPhotoMode) {
        1 -> "终端拍照"
        0 -> "手机拍照"
        else -> "手机+终端拍照"
    }

    fun isTakingImage(): Boolean {
        // True only while an image is being assembled and not yet read in full. Finish and failure
        // both null mImage, which makes this false again.
        mImage?.run {
            if (!mReadFinished)return true
        }
        return false
    }

    fun getDeviceName() = mBleDevice?.name

    fun enableDeviceGps() {
        if (mDeviceStatus != COMMUNICATE_STATUS.READY) {
            Log.d("BleDeviceService", "通信中无法发送")
            return
        }
        // The status stays ENABLE_GPS until the device replies. Periodic reads start at once with
        // the first tick at 500 ms, but each one returns early until the status is READY again.
        mDeviceStatus =
            COMMUNICATE_STATUS.ENABLE_GPS
        writeData("{\"order\":\"gps\",\"1\":\"GB00000001\"}")
        startFixedReadGpsCache() //开始定时读取
    }


    fun disableDeviceGps() {
        // Has no status check and no status change, and it does not stop the read timer; its reply
        // is handled by whichever state is current.
        writeData("{\"order\":\"gps\",\"B\":\"stop\"}")
    }

    /**
     * Called from the receiver on the main thread or from the Timer thread. The status is set
     * before the write so that the reply chunks are routed into the GPS buffer.
     */
    fun readGpsCache() {
        if (mDeviceStatus != COMMUNICATE_STATUS.READY) {
            Log.d("BleDeviceService", "通信中无法发送")
            return
        }
        mDeviceStatus =
            COMMUNICATE_STATUS.READ_GPS
        writeData("{\"order\":\"gps\",\"1\":\"read\"}")
    }

    private var mTimer: Timer? = null
    private var mReadGpsTimerTask: TimerTask? =
        null

    /**
     * A new Timer is created each time because a cancelled java.util.Timer cannot schedule again.
     * It runs at a fixed rate: first after 500 ms, then every 2000 ms.
     */
    private fun startFixedReadGpsCache() {
        mTimer?.cancel()
        mTimer = Timer("BleDeviceService")
        mReadGpsTimerTask?.cancel()
        mReadGpsTimerTask = object : TimerTask() {
            override fun run() {
                readGpsCache()
            }
        }
        mTimer?.scheduleAtFixedRate(mReadGpsTimerTask, 500L, 2000L)
    }

    private fun cancelReadGpsCache() {
        // Cancels without clearing the fields; the start method always replaces both of them.
        mTimer?.cancel()
        mReadGpsTimerTask?.cancel()
    }

    fun testTakePhoto(): Boolean {
        Log.d("BleDeviceService", "尝试拍照")
        // Refuses while an image is in progress or while another command holds the status.
        // Otherwise periodic GPS reads stop so they do not compete for the status during capture.
        if (isTakingImage()) return false
        //先删除之前照片的缓存再进行拍照
        if (!deletePhotoOnDeviceBeforeTakePhoto()) return false
        cancelReadGpsCache()
        // Message 5 restarts the reads 5 s later whether or not the capture is done. If the status
        // is still TAKING_PHOTO, each read simply returns until the status is READY.
        mServiceHandler.sendEmptyMessageDelayed(5, 5000L)
        return true
    }

    private var mNotificationManager: NotificationManager? = null
    private var mNotificationBuilder: NotificationCompat.Builder? = null
    private var mRemoteViews: RemoteViews? = null
    /**
     * Builds the persistent notification, creating a channel on API 26 and up, with high
     * importance but no sound, vibration or repeated alerts. startForeground uses id 3, which
     * updateNotification also reposts.
     */
    private fun setForeground() {
        val notificationIntent = Intent(BleDeviceService@ this, BleManager::class.java)
        val pendingIntent = PendingIntent.getActivity(
            BleDeviceService@ this, 0,
            notificationIntent, PendingIntent.FLAG_IMMUTABLE
        )
        //兼容版本
        val channelId = "ble_device"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                channelId,
                "ble_device_service",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)
            }
            getSystemService(Context.NOTIFICATION_SERVICE).run {
                this as NotificationManager
                createNotificationChannel(notificationChannel)
            }
        }
        mNotificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        mNotificationBuilder = NotificationCompat.Builder(this, channelId)
            .setCustomContentView(getRemoteView())
            .setSmallIcon(R.mipmap.logo_new_2019)
            .setWhen(System.currentTimeMillis())
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.logo_new_2019))
            .setContentIntent(pendingIntent)
            .setOnlyAlertOnce(true)
            .setSound(null)
            .setVibrate(LongArray(0))
            .setSilent(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        val notification = mNotificationBuilder?.build()
        startForeground(3, notification)

    }

    private fun getRemoteView(): RemoteViews? {
        // Creates one RemoteViews lazily and reuses it, so later text updates change the same
        // instance the builder holds.
        if (mRemoteViews == null) {
            Log.d("BleDeviceService", "Init RemoteViews")
            mRemoteViews =
                RemoteViews(packageName, R.layout.layout_ble_device_notification)
        }
        return mRemoteViews
    }

    private val mReceiver = object : BroadcastReceiver() {
        // Runs on the main thread; the actual BLE writes still go through the handler queue.
        override fun onReceive(context: Context?, intent: Intent?) {
            Log.d("douyue", "接收本地广播")
            when (intent?.action) {
                "com.norvovel.android.tuba40.action_take_photo" -> testTakePhoto()
                "com.norvovel.android.tuba40.action_read_gps" -> readGpsCache()
            }
        }
    }

    private fun deletePhotoOnDeviceBeforeTakePhoto(): Boolean {
        // Returns false and leaves the status unchanged when busy. The write is delayed 1000 ms,
        // and its reply moves the flow on in onRx.
        if (mDeviceStatus != COMMUNICATE_STATUS.READY) {
            Log.d("BleDeviceService", "通信中无法发送删除指令")
            return false
        }
        mDeviceStatus =
            COMMUNICATE_STATUS.DELETING_TO_TAKE_PHOTO
        writeData("{\"order\":\"photo\",\"4\":\"04020002\"}", 1000L)
        return true
    }

    private fun takePhotoAfterDeletePhotoCache() {
        // Called on the handler thread from onRx right after the status was reset to READY. It
        // queues message 4 as a 55 s timeout, which either onImageCaptureFinish or
        // onImageCaptureFail removes.
        if (mDeviceStatus != COMMUNICATE_STATUS.READY) {
            Log.d("BleDeviceService", "通信中无法发送拍照指令")
            return
        }
        mDeviceStatus =
            COMMUNICATE_STATUS.TAKING_PHOTO
        writeData("{\"order\":\"photo\",\"1\":\"04020002\"}")

        //防止超时
        mServiceHandler.sendMessageDelayed(mServiceHandler.obtainMessage(4),
            55000L)
    }

    private fun postClearStatus() {
        // Keeps at most one pending reset message, always due 15 s after the latest call.
        mServiceHandler.removeMessages(3)
        mServiceHandler.sendEmptyMessageDelayed(3, 15000L)
    }

    /**
     * 写入log
     */
    fun bleLog(msg: String) {
        // Appends only when the setting is enabled, to the log file named for the service's start
        // date.
        if (BleDeviceSettingUtil.isBleLogEnabled) {
            BleUtils.writer(msg,BleUtils.testPath,logFileName)

        }
    }

    /**
     * Gson model for the device reply: a top-level "GPS" object whose "ie" list holds entries with
     * lg, lt and tm. desc joins the entries' data-class strings with commas.
     */
    data class DeviceGpsCache(var GPS: Content) {
        val desc
            get() = GPS.ie.joinToString(",")

        data class Content(var ie: List<LatLng>) {
            data class LatLng(var lg : Double, var lt : Double, var tm : Int) {
                /**
                 * Uses the service's simple class name as the Location provider.
                 */
                fun toLocation() = Location(BleDeviceService::class.java.simpleName).apply {
                    latitude = lt
                    longitude = lg
                    time = Calendar.getInstance(TimeZone.getTimeZone("UTC")).run {
                        time = Date()
                        val seconds = tm % 100
                        val minutes = (tm - seconds) / 100 % 100
                        // Converts tm, read as HHMMSS in UTC, into today's UTC date with that time
                        // of day. Example: tm = 93015 gives seconds 15, minutes 30, hours 9.
                        val hours = (tm - seconds - minutes * 100) /  10000
                        set(Calendar.HOUR_OF_DAY, hours)
                        set(Calendar.MINUTE, minutes)
                        set(Calendar.SECOND, seconds)
                        // Only the time of day comes from tm. The date is always the current UTC
                        // date, and the milliseconds field keeps its current value.
                        timeInMillis
                    }
                }
            }
        }
    }
}
