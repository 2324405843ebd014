/*
 * Runs one Bluetooth LE link through FastBle. startScan stores the target MAC and the parsing
 * settings, then scans; once the scan callback matches, it cancels the scan and connects. On
 * connection it subscribes to notifications on characteristic ffe1 of service ffe0, and only when
 * that subscription succeeds does the shared Handler start writing requests. Each notification
 * frame is parsed in one of two modes chosen by blueWorkType: mode 1 turns framed weight and plate
 * replies into BlueWeight events, while other modes turn position and angle/depth replies,
 * selected by flag, into Bleresult events and text-file lines. The scan, connect, disconnect and
 * notify failure callbacks all post "bluefailure" on EventBus and then notify per mode, and
 * onDestroy cancels queued runnables and tears down the GATT link and BleManager.
 */
package com.norvovel.android.tuba40.ble.control;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.norvovel.android.tuba40.allActivity.grainDrying.GrainWeighRecordActivity;
import com.norvovel.android.tuba40.allActivity.grainDrying.bean.BlueWeight;
import com.norvovel.android.tuba40.ble.BleUtils;
import com.norvovel.android.tuba40.ble.Bleresult;
import com.norvovel.android.tuba40.ble.event.BleFailure;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BluetoothControl {
	private BluetoothGattCharacteristic mBluetoothGattCharacteristic_notify = null;
	private BleDevice mbleDevice = null;
	private BluetoothGatt bluetoothGatt = null;

	/**
	 * 连接状态 0 扫描，1 尝试连接，2，连接失败 3，连接成功 4，蓝牙断开 5，打开通知错误
	 */
	private int ConnectStatus = -1;
	/**
	 * Set true only when onLeScan matches; onScanFinished reads it to decide whether to report
	 * that no device was found.
	 */
	private boolean isScan = false;

	/**
	 * Assigned from the connect-success callback; onDestroy disconnects and closes it itself, then
	 * nulls it so a second onDestroy skips that block.
	 */
	private BluetoothGatt mBluetoothGatt = null;
	private Context Mcontext;
	private String TAG = "BluetoothControl";
	/**
	 * Start angle in degrees, stored as text and parsed with Double.parseDouble inside the
	 * angle/depth formula; a non-numeric value throws inside the notification callback.
	 */
	String startangledata = "1";
	/**
	 * Arm-length multiplier for the depth formula, parsed the same way as the start angle.
	 */
	String startarmlengthdata = "1";
	/**
	 * Picks how a "0103" reply is read: "1" position only, "2" angle and depth, "3" both; any
	 * other value posts nothing for such frames.
	 */
	String flag = "";
	private String mac = "";

	//是否是重量仪蓝牙
	private int blueWorkType;

	// 定义Handler对象
	Handler handler = new Handler();
	// 定义需要延时执行的代码块，为匿名内部类
	Runnable handshakeRunnable = new Runnable() {
		@Override
		public void run() {
			// One-shot request for weight mode, posted once after notify succeeds; a reply whose
			// command type is "41" is then reported as handshake success.
			byte[] handshakeByte = BleUtils.hexStrToByteArray("024141303003");
			write(mbleDevice, "0000ffe0-0000-1000-8000-00805f9b34fb",
					"0000ffe1-0000-1000-8000-00805f9b34fb", handshakeByte);
		}
	};

	// 定义需要延时执行的代码块，为匿名内部类
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			// This runnable and runnable1 form a loop: each writes its fixed request to ffe2 and
			// schedules the other 500 ms later, so the two requests alternate, each repeating once
			// a second, until onDestroy removes both.
			byte[] tuba = BleUtils.hexStrToByteArray("010300010006F5F5");
			write(mbleDevice, "0000ffe0-0000-1000-8000-00805f9b34fb",
					"0000ffe2-0000-1000-8000-00805f9b34fb", tuba);
			// 指定延时时间并且添加到线程队列中等待被执行
			handler.postDelayed(runnable1, 500);
		}
	};
	// 定义需要延时执行的代码块，为匿名内部类
	Runnable runnable1 = new Runnable() {
		@Override
		public void run() {
			byte[] tuba = BleUtils.hexStrToByteArray("010300020010F5F5");
			write(mbleDevice, "0000ffe0-0000-1000-8000-00805f9b34fb",
					"0000ffe2-0000-1000-8000-00805f9b34fb", tuba);
			// 指定延时时间并且添加到线程队列中等待被执行
			handler.postDelayed(runnable, 500);
		}
	};
	/**
	 * Holds only the most recently posted ComRunnable so onDestroy can remove it if still queued;
	 * earlier pending commands are not tracked.
	 */
	private ComRunnable mComRunnable;

	/**
	 * The activity is used only for its Application. The settings go on the BleManager singleton
	 * for every user: two reconnect retries 3000 ms apart, a 5 s connect timeout and a 5 s
	 * per-operation timeout.
	 */
	public BluetoothControl(Activity context) {
		BleManager.getInstance().init(context.getApplication());
		BleManager.getInstance().enableLog(true).setReConnectCount(2, 3000)
				.setConnectOverTime(5 * 1000)
				.setOperateTimeout(5 * 1000);
	}

	public void startScan(Context context, String mac,
			String mstartangledata, String mstartarmlengthdata,
			String mflag) {
		// Work type 0 selects the position/angle parser, not the weight parser.
		startScan(context, mac, mstartangledata, mstartarmlengthdata, mflag, 0);
	}

	/**
	 * 启动蓝牙扫描
	 */
	public void startScan(Context context, String mac,
			String mstartangledata, String mstartarmlengthdata,
			String mflag,int mblueWorkType) {
		// getRemoteDevice throws IllegalArgumentException on a malformed MAC, before any field
		// here changes.
		BluetoothDevice bleDevices = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);
		mbleDevice = new BleDevice(bleDevices);
		ConnectStatus = 0;
		this.Mcontext = context;
		flag = mflag;
		this.mac = mac;
		startangledata = mstartangledata;
		startarmlengthdata = mstartarmlengthdata;
		this.blueWorkType = mblueWorkType;

		BleManager.getInstance().scan(new BleScanCallback() {
			@Override
			public void onScanStarted(boolean success) {

			}

			@Override
			public void onLeScan(BleDevice bleDevices) {
				super.onLeScan(bleDevices);
				if (mac.equals(mbleDevice.getMac())) {
					// Cancelling first stops further scan callbacks before connecting; isScan then
					// keeps onScanFinished from reporting a failure.
					BleManager.getInstance().cancelScan();
					connect(context, mbleDevice, mac);
					isScan = true;
					Log.e(TAG, "onLeScan: MAC地址是" + mac);

				}
			}

			@Override
			public void onScanning(BleDevice bleDevices) {
				Log.e(TAG, "onScanStarted: "+bleDevices.getName()+bleDevices.getMac());
			}

			@Override
			public void onScanFinished(List<BleDevice> bleDeviceList) {
				// Reached when no match was seen: shows a toast, posts the "bluefailure" string,
				// then notifies per mode.
				if (!isScan) {
					Toast.makeText(context, "未扫描到蓝牙", Toast.LENGTH_SHORT)
							.show();
					Log.e(TAG, "onScanStarted:未扫描到T-BOX " + mac);
					EventBus.getDefault().post("bluefailure");
					
					// Mode 1 calls the activity's static instance directly, skipping it when null;
					// other modes post a BleFailure event instead.
					if (blueWorkType==1){
						if (GrainWeighRecordActivity.instance != null) {
							GrainWeighRecordActivity.instance.bluefailure();
						}
					}else {
						EventBus.getDefault().post(new BleFailure());
					}
				}
			}
		});
	}

	/**
	 * 连接T-box蓝牙
	 */
	private void connect(final Context context, final BleDevice bleDevice,
			final String mac) {
		BleManager.getInstance().connect(bleDevice, new BleGattCallback() {
			@Override
			public void onStartConnect() {
				Log.e(TAG, "onStartConnect: ");
				ConnectStatus = 1;
			}

			@Override
			public void onConnectFail(BleDevice bleDevice, BleException exception) {
				Toast.makeText(context, "蓝牙连接失败,请退出重新试",
						Toast.LENGTH_SHORT).show();
				// onDestroy runs first and may set status 4; the assignment after it leaves the
				// status at 2 for a failed connect.
				onDestroy("蓝牙连接失败" + exception.toString());
				ConnectStatus = 2;

				EventBus.getDefault().post("bluefailure");
				if (blueWorkType == 1) {
					if (GrainWeighRecordActivity.instance!=null ){
						GrainWeighRecordActivity.instance.bluefailure();
					}
				} else {
					EventBus.getDefault().post(new BleFailure());
				}

			}

			@Override
			public void onConnectSuccess(BleDevice bleDevice,
					BluetoothGatt gatt, int status) {
				// Replaces the device from startScan with the one from the callback; getUUID then
				// opens notify, and writing only starts once that succeeds.
				Mcontext = context;
				ConnectStatus = 3;
				mbleDevice = bleDevice;
				mBluetoothGatt = gatt;
				Log.e(TAG, "onConnectSuccess: ");
				getUUID();
			}

			@Override
			public void onDisConnected(boolean isActiveDisConnected,
									   BleDevice device, BluetoothGatt gatt, int status) {
				Toast.makeText(context, "蓝牙已断开",
						Toast.LENGTH_SHORT).show();
				Log.e(TAG, "onDisConnected: ");
				// Same teardown and failure reporting as a failed connect, with status left at 4
				// afterwards.
				onDestroy("蓝牙已断开");

				EventBus.getDefault().post("bluefailure");
				if (blueWorkType == 1) {
					if (GrainWeighRecordActivity.instance != null) {
						GrainWeighRecordActivity.instance.bluefailure();
					}
				} else {
					EventBus.getDefault().post(new BleFailure());
				}

				ConnectStatus = 4;
				if (!mac.equals(mbleDevice.getMac())) {

				}
			}
		});
	}

	/**
	 * Subscribes to ffe1, the characteristic that handshake and sendCom also write to; the polling
	 * loop writes to ffe2.
	 */
	private void getUUID() {
		openNotify(mbleDevice, "0000ffe0-0000-1000-8000-00805f9b34fb",
				"0000ffe1-0000-1000-8000-00805f9b34fb");
	}

	/**
	 * Posting instead of writing directly keeps the write on the Handler's thread and behind any
	 * runnables already queued there.
	 */
	public void sendCom(String hexString) {
		handler.post(mComRunnable = new ComRunnable(hexString));
	}

	class ComRunnable implements Runnable {
		String hexString;

		public ComRunnable(String mhexString) {
			this.hexString = mhexString;
		}

		@Override
		public void run() {
			byte[] handshakeByte = BleUtils.hexStrToByteArray(hexString);
			write(mbleDevice, "0000ffe0-0000-1000-8000-00805f9b34fb",
					"0000ffe1-0000-1000-8000-00805f9b34fb", handshakeByte);
		}
	}

	/**
	 * Collects the hex text of non-"0103" frames received in non-weight mode.
	 */
	private StringBuffer buffer = new StringBuffer();

	/**
	 * 打开通知
	 */
	private void openNotify(final BleDevice bleDevice, String uuid_service,
			String uuid_read) {
		// The catch only sees exceptions thrown synchronously by notify and sets status 5;
		// asynchronous failures arrive in onNotifyFailure.
		try {
			BleManager.getInstance().notify(bleDevice, uuid_service, uuid_read,
					new BleNotifyCallback() {
						@Override
						public void onNotifySuccess() {
							Log.e(TAG, "onNotifySuccess: 打开通知操作成功");
							// Weight mode sends the handshake once; other modes start the endless
							// polling loop.
							if (blueWorkType == 1) {
								handler.post(handshakeRunnable);
							} else {
								// 将runnable对象添加到主线程队列中
								handler.post(runnable);
							}
						}

						@Override
						public void onNotifyFailure(BleException exception) {
							Log.e(TAG, "onNotifyFailure: 打开通知操作失败");
							
							EventBus.getDefault().post("bluefailure");
							if (blueWorkType == 1) {
								if (GrainWeighRecordActivity.instance != null) {
									GrainWeighRecordActivity.instance.bluefailure();
								}
							} else {
								EventBus.getDefault().post(new BleFailure());
							}
						}

						@Override
						public void onCharacteristicChanged(byte[] data) {
							Log.e("BlueToothControl原始数据",
									BleUtils.bytes2HexString(data));
							String str = BleUtils.bytes2HexString(data);

							// Weight mode always returns at the end of this block; frames not
							// starting with "02" and ending with "03" are dropped silently.
							if (blueWorkType==1){
								
								if (str.startsWith("02") && str.endsWith("03")) {
									// The two hex characters at offsets 4 to 6 hold the command
									// type.
									String commandType = BleUtils.intercept(str, 4, 6);
									Log.i(TAG, "命令类型：" + commandType);
									
									// "41" is the handshake reply, posted with an empty value.
									if (commandType.equals("41")) {
										//握手成功
										if (commandType.equals("41")) {
											EventBus.getDefault().post(new BlueWeight<>(commandType, ""));
										}
									} else {

										// Only 42, 43, 44 and 45 are handled here; any other
										// command type is ignored.
										if (commandType.equals("42") || commandType.equals("43") || commandType.equals("44")) {
											//获取重量
											
											String weightStr = BleUtils.intercept(str, 6, str.length() - 6);
											Log.i(TAG, "获取重量为：" + weightStr);
																								
											//解析重量的逻辑
											String sign = BleUtils.intercept(weightStr, 0, 2);
											Log.i(TAG, "获取重量为 sign：" + sign);
											String smallPoint = BleUtils.intercept(weightStr, weightStr.length()-2, weightStr.length());
											Log.i(TAG, "获取重量为 smallPoint：" + smallPoint);
											
											String absoluteValueStr = BleUtils.intercept(weightStr, 2, weightStr.length() - 2);
											Log.i(TAG, "获取重量为 absoluteValue：" + absoluteValueStr);
											
											// hex2Str turns the magnitude into text that
											// Double.valueOf parses; text that is not a number
											// throws NumberFormatException inside the callback.
											String absoluteValue = BleUtils.hex2Str(absoluteValueStr);
											double valueResult = Double.valueOf(absoluteValue);
											Log.i(TAG, "获取重量为 valueResult：" + valueResult);
											
											// Only the sign field "2D" negates; any other sign
											// field leaves the value positive.
											if("2D".equals(sign)) {
												//负数
												valueResult = -valueResult;
											}
											
											// Example: the magnitude decodes to "12345" and
											// smallPoint is "32", giving 123.45. Any smallPoint
											// outside 31 to 34 leaves the value unscaled.
											if ("31".equals(smallPoint)) {
												//保留一位小数
												valueResult = valueResult / 10;
											}else if ("32".equals(smallPoint)) {
												//保留2位小数
												valueResult = valueResult / 100;
											}else if ("33".equals(smallPoint)) {
												//保留3位小数
												valueResult = valueResult / 1000;
											}else if ("34".equals(smallPoint)) {
												//保留4位小数
												valueResult = valueResult / 10000;
											}
											
											Log.i(TAG, "获取重量为 最终：" + valueResult);
											
											// The command type travels with the value so
											// subscribers can tell 42, 43 and 44 apart.
											EventBus.getDefault().post(new BlueWeight<>(commandType, valueResult));
											
											
										}else if (commandType.equals("45")) {
											//获取车牌	
											
											String carNoStr = BleUtils.intercept(str, 6, str.length() - 6);
											// For "45" the payload uses the same offsets as a
											// weight reply and is converted to text whole.
											Log.i(TAG, "车牌："  + carNoStr);
											
											String carno = BleUtils.hex2Str(carNoStr);
											Log.i(TAG, "车牌："  + carno);
											EventBus.getDefault().post(new BlueWeight<>(commandType, carno));
										}
										
									}
								}
								
								
								return ;
							}
							
							// This one exact frame is rejected before any parsing.
							if (str.equals("010301ABF7B1")){
								Log.e(TAG,"onCharacteristicChanged: 数据错误");
								return;
							}
							// The first four hex characters select the layout; "0103" is parsed
							// per flag, and every other frame goes to buffer.
							String cmd = BleUtils.intercept(str, 0, 4);

							if (cmd.equals("0103")) {
								if (flag.equals("1")) {
									// Latitude comes from hex characters 30 to 46 and longitude
									// from 14 to 30, each converted by BleUtils.Latitudelongitude,
									// turned into a string and parsed back to double.
									String latitude = BleUtils.intercept(str, 30, 46);
									String longitude = BleUtils.intercept(str, 14,
											30);
									String latitudenum = BleUtils
											.Latitudelongitude(latitude)+"";
									String longitudenum = BleUtils
											.Latitudelongitude(longitude)+"";
									double mlongitudenum = Double.parseDouble(longitudenum);
									double mlatitudenum = Double.parseDouble(latitudenum);
									long time = System.currentTimeMillis()+ 0 ;
									// The Bleresult argument order used in all three branches is
									// latitude, longitude, depth, time, angle; depth and angle are
									// zero here.
									Bleresult bleresult = new Bleresult(mlatitudenum, mlongitudenum,0, time,0);
									EventBus.getDefault().post(bleresult);
									
									Log.e(TAG,
											"onCharacteristicChanged: 经度数据"
													+ longitude
													+ "-----"
													+ BleUtils.Latitudelongitude(longitude));
									Log.e(TAG,
											"onCharacteristicChanged: 纬度数据"
													+ latitude
													+ "-----"
													+ BleUtils
													.Latitudelongitude(latitude));
									
									// Each reading is appended as timestamped lines to 123.txt
									// under BleUtils.path.
									BleUtils.writer(
											BleUtils.data("yyyy-MM-dd HH:mm:ss")
													+ "经度数据"
													+ BleUtils
													.Latitudelongitude(longitude),
											BleUtils.path, "123.txt");
									BleUtils.writer(
											BleUtils.data("yyyy-MM-dd HH:mm:ss")
													+ "纬度数据"
													+ BleUtils
													.Latitudelongitude(latitude),
											BleUtils.path, "123.txt");
									BleUtils.writer(
											BleUtils.data("yyyy-MM-dd HH:mm:ss")
													+ "原始数据"
													+ BleUtils.bytes2HexString(data),
											BleUtils.path, "123.txt");
								} else if (flag.equals("2")) {
									// Four hex characters at offsets 10 to 14 are read as an
									// unsigned 16-bit value, so 32768 or more means the top bit is
									// set.
									String itemStr = BleUtils.intercept(str, 10,14);
									int aa = Integer.parseInt(itemStr, 16);
									String angle;
									String arm;
									if (aa >= 32768) {//角度负值
										String armangle = BleUtils.intercept(str,
												10, 14);
										Log.e(TAG,
												"onCharacteristicChanged: 角度原始数据"
														+ armangle);
										// Worked example: "FF38" is 65336; ~(65336 - 1) is -65336,
										// whose low 16 binary digits give 65536 - 65336 = 200, so
										// angle becomes 200 * 0.01 = 2.0.
										String macros = Integer
												.toBinaryString(~(Integer
														.parseInt(armangle, 16) - 1));
										// 2进制数据转十进制
										int macro = Integer.parseInt(
												macros.substring(16), 2);

										angle = macro * 0.01 + "";
										double apb;
										double terurn;
										// Depth is length * sin(angle - startAngle) /
										// sin(startAngle + 90), that is, divided by
										// cos(startAngle). Example: length "1000", start "0",
										// angle "2.0" gives about 34.9.
										apb = Double.parseDouble(startarmlengthdata)
												* Math.sin(Math.toRadians(Double
														.parseDouble(angle)
														- Double.parseDouble(startangledata)));
										terurn = apb
												/ Math.sin(Math.toRadians(Double
														.parseDouble(startangledata)
														+ 90));
										arm = terurn + "";

									} else {
										String armangle = BleUtils.intercept(str,
												10, 14);
										Log.e(TAG,
												"onCharacteristicChanged: 角度原始数据"
														+ armangle);
										// Here the raw value is scaled and prefixed with a minus
										// sign: "00C8" is 200, giving the string "-2.0".
										angle = "-" + Integer.parseInt(armangle, 16)
												* 0.01;

										double apb;
										double terurn;
										apb = Double.parseDouble(startarmlengthdata)
												* Math.sin(Math.toRadians(Double
														.parseDouble(angle)
														- Double.parseDouble(startangledata)));
										terurn = apb
												/ Math.sin(Math.toRadians(Double
														.parseDouble(startangledata)
														+ 90));
										arm = terurn + "";

									}
									Log.e(TAG,
											"onCharacteristicChanged: 角度数据" + angle);
									Log.e(TAG,
											"onCharacteristicChanged: 深度数据" + arm);
									BleUtils.writer(
											BleUtils.data("yyyy-MM-dd HH:mm:ss    ")
													+ "角度数据" + angle + "\n"
													+ "深度数据" + arm, BleUtils.path,
											"DATA.txt");

									long time = System.currentTimeMillis()+ 0 ;
									// Depth and angle are parsed back from their strings, and both
									// position fields are zero.
									Bleresult bleresult = new Bleresult(0,0,
											Double.parseDouble(arm),
											time,Double.parseDouble(angle));
									EventBus.getDefault().post(bleresult);

									BleUtils.writer(
											BleUtils.data("yyyy-MM-dd HH:mm:ss")
													+ "原始数据"
													+ BleUtils.bytes2HexString(data),
											BleUtils.path, "123.txt");
								} else if (flag.equals("3")) {
									// Decodes the angle exactly as flag "2" does, then reads
									// position from the same frame, so a single Bleresult carries
									// all four values.
									String itemStr = BleUtils.intercept(str, 10,14);
									int aa = Integer.parseInt(itemStr, 16);

									String angle;
									String arm;
									if (aa >= 32768) {//角度负值
										String armangle = BleUtils.intercept(str,
												10, 14);
										Log.e(TAG,
												"onCharacteristicChanged: 角度原始数据"
														+ armangle);
										String macros = Integer
												.toBinaryString(~(Integer
														.parseInt(armangle, 16) - 1));
										// 2进制数据转十进制
										int macro = Integer.parseInt(
												macros.substring(16), 2);

										angle = macro * 0.01 + "";
										double apb;
										double terurn;
										apb = Double.parseDouble(startarmlengthdata)
												* Math.sin(Math.toRadians(Double
														.parseDouble(angle)
														- Double.parseDouble(startangledata)));
										terurn = apb
												/ Math.sin(Math.toRadians(Double
														.parseDouble(startangledata)
														+ 90));
										arm = terurn + "";

									} else {                   //角度正值
										String armangle = BleUtils.intercept(str,
												10, 14);
										Log.e(TAG,
												"onCharacteristicChanged: 角度原始数据"
														+ armangle);
										angle = "-" + Integer.parseInt(armangle, 16)
												* 0.01;

										double apb;
										double terurn;
										apb = Double.parseDouble(startarmlengthdata)
												* Math.sin(Math.toRadians(Double
														.parseDouble(angle)
														- Double.parseDouble(startangledata)));
										terurn = apb
												/ Math.sin(Math.toRadians(Double
														.parseDouble(startangledata)
														+ 90));
										arm = terurn + "";

									}

									Log.e(TAG,
											"onCharacteristicChanged: 角度数据" + angle);
									Log.e(TAG,
											"onCharacteristicChanged: 深度数据" + arm);

									BleUtils.writer(
											BleUtils.data("yyyy-MM-dd HH:mm:ss    ")
													+ "角度数据" + angle + "\n"
													+ "深度数据" + arm, BleUtils.path,
											"DATA.txt");

									// Same position offsets and conversion as flag "1".
									String latitude = BleUtils.intercept(str, 30, 46);
									String longitude = BleUtils.intercept(str, 14,
											30);
									String latitudenum = BleUtils
											.Latitudelongitude(latitude)+"";
									String longitudenum = BleUtils
											.Latitudelongitude(longitude)+"";
									double mlongitudenum = Double.parseDouble(longitudenum);
									double mlatitudenum = Double.parseDouble(latitudenum);
									long time = System.currentTimeMillis()+ 0 ;
								
									Bleresult bleresult = new Bleresult(mlatitudenum,mlongitudenum,
											Double.parseDouble(arm),
											time,Double.parseDouble(angle));
									EventBus.getDefault().post(bleresult);
									
									Log.e(TAG,
											"onCharacteristicChanged: 经度数据"
													+ longitude
													+ "-----"
													+ BleUtils.Latitudelongitude(longitude));
									Log.e(TAG,
											"onCharacteristicChanged: 纬度数据"
													+ latitude
													+ "-----"
													+ BleUtils
													.Latitudelongitude(latitude));
									
									BleUtils.writer(
											BleUtils.data("yyyy-MM-dd HH:mm:ss")
													+ "经度数据"
													+ BleUtils
													.Latitudelongitude(longitude),
											BleUtils.path, "123.txt");
									BleUtils.writer(
											BleUtils.data("yyyy-MM-dd HH:mm:ss")
													+ "纬度数据"
													+ BleUtils
													.Latitudelongitude(latitude),
											BleUtils.path, "123.txt");
									BleUtils.writer(
											BleUtils.data("yyyy-MM-dd HH:mm:ss")
													+ "原始数据"
													+ BleUtils.bytes2HexString(data),
											BleUtils.path, "123.txt");
								}
							} else {
								// The frame is appended to buffer, converted from hex to text by
								// BleUtils.convertHexToString and written to GNGGA.txt.
								buffer.append(str);
								BleUtils.writer(BleUtils.data("yyyy-MM-dd HH:mm:ss ")
										+ BleUtils.convertHexToString(BleUtils
										.bytes2HexString(data)),
										BleUtils.path, "GNGGA.txt");
							}
						}
					});
		} catch (Exception e) {
			ConnectStatus = 5;
			Log.e(TAG, "openNotify: 打开通知错误");
		}
	}

	/**
	 * 发送数据到设备
	 */
	private void write(BleDevice bleDevice, String uuid_service,
			String uuid_write, byte[] data) {
		// The false argument turns off FastBle's splitting of data into packets; success and
		// failure are only logged, so callers get no result.
		BleManager.getInstance().write(bleDevice, uuid_service, uuid_write,
				data, false, new BleWriteCallback() {
					@Override
					public void onWriteSuccess(int current, int total, byte[] justWrite) {
						Log.e("TAG", "onWriteSuccess: " + BleUtils.bytes2HexString(justWrite));
					}

					@Override
					public void onWriteFailure(BleException exception) {
						Log.e("TAG", "发送数据失败: " + exception.toString());
					}
				});
	}

	/**
	 * Removing the callbacks first stops the polling loop from queuing more writes during
	 * teardown. Both try blocks swallow every exception, so a failed teardown gives the caller no
	 * signal.
	 */
	public void onDestroy(String str) {
		try {
			Log.e("BlueToothControl", "onDestroy: " + str);
			handler.removeCallbacks(runnable);
			handler.removeCallbacks(runnable1);
			handler.removeCallbacks(handshakeRunnable);
			handler.removeCallbacks(mComRunnable);
			
			try {

				if (mBluetoothGatt != null) {
					ConnectStatus = 4;
					mBluetoothGatt.disconnect();
					mBluetoothGatt.close();
					mBluetoothGatt = null;
				}

				// Destroying the BleManager singleton affects every other user of it in the
				// process.
				BleManager.getInstance().disconnect(mbleDevice);
				BleManager.getInstance().destroy();
			} catch (Exception e) {
			}
		} catch (Exception e) {
		}
	}

}
