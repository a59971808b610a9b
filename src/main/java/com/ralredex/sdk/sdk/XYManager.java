/*
 * Drives a Bluetooth LE connection to a device that streams pen coordinates, through one shared
 * instance. It scans for named devices and reports them, opens a GATT connection, and turns on
 * notifications for the first matching characteristic. It then reassembles the notified bytes into
 * 10-byte pen packets. Each packet updates a pen-status state machine, is scaled into the work
 * rectangle by orientation and board size, and goes to the data callback, as do connect and
 * disconnect events. initialize must run before scanning or opening, and both callbacks must be
 * set before events arrive, since they are used without null checks.
 */
package com.ralredex.sdk.sdk;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.ralredex.sdk.entity.BleDevice;
import com.ralredex.sdk.entity.OrientionType;
import com.ralredex.sdk.entity.XYConstant;
import com.ralredex.sdk.entity.XYDataPacket;
import com.ralredex.sdk.entity.XYEnvPacket;
import com.ralredex.sdk.listener.XYDataAvailableCallback;
import com.ralredex.sdk.listener.XYScanDeviceCallback;
import com.ralredex.sdk.util.FmtTools;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class XYManager {
    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile XYManager INSTANCE;

    private static final String TAG = "TestSdkLog";

    private static final Object LOCK = new Object();

    /**
     * Matched by substring against the Arrays.toString text of this array, so a service qualifies
     * when its UUID string appears anywhere in the joined list.
     */
    private static final String[] SERVIE_UUIDS = {"0000ffe0-0000-1000-8000-00805f9b34fb", "0000fff0-0000-1000-8000-00805f9b34fb"};

    private static final String[] CHARACTERISTIC_UUID_NOTIFYS = {"00000003-0000-1000-8000-00805f9b34fb", "0000fff1-0000-1000-8000-00805f9b34fb"};

    private Handler mHandler;
    private boolean mScanning;
    private XYScanDeviceCallback xyScanDeviceCallback;
    private Context mContext;
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    private String mDeviceAddress;
    private XYDataAvailableCallback mXYDataCallback;
    private RectF workRectF;
    /**
     * Compared only with OrientionType.PORTRAIT; every other value, including the default 0, takes
     * the landscape branch of the scaling code.
     */
    private int oriention;
    /**
     * Chooses the A4 or A5 size constants and, for button packets, whether the button index is
     * read from bytes 4-5 or bytes 5-6.
     */
    private boolean isA4 = true;
    /**
     * Pen status kept between packets, with values 0 to 4. It starts at 4 so that the first
     * pen-down packet produces status 1.
     */
    private int last_penStatus = 4;
    /**
     * Last delivered coordinates, used by the small-movement filter. They change only when a point
     * is actually delivered.
     */
    private int last_penX = 0;
    private int last_penY = 0;

    /**
     * Reports every scanned device that has a non-empty name to xyScanDeviceCallback, copying
     * name, address, RSSI, type and raw advertisement bytes.
     */
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            if (device != null) {
                String deviceName = device.getName();
                Log.i(TAG, "onLeScan: deviceName:" + deviceName);
                // Devices with no name are dropped here, so they never reach the scan callback.
                if (TextUtils.isEmpty(deviceName)) {
                    return;
                }
                if (deviceName.startsWith("Nonin3230")) {

                }
                BleDevice bleDevice = new BleDevice();
                bleDevice.name = deviceName;
                bleDevice.address = device.getAddress();
                bleDevice.rssi = rssi;
                bleDevice.type = device.getType();
                bleDevice.scanRecord = scanRecord;
                xyScanDeviceCallback.onScanDevice(bleDevice);
            }
        }
    };
    /**
     * Forwards GATT events to the private handlers below. Only connected and disconnected states
     * are acted on; other states are ignored.
     */
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log.e("Open", "onConnectionStateChange");
            // A connected state only starts service discovery; notifications are enabled later, in
            // onServiceDiscoverBLE.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                onConnectBLE(gatt);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                onDisconnectBLE(gatt);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status == BluetoothGatt.GATT_SUCCESS) {
                onServiceDiscoverBLE(gatt);
            } else {
                Log.w(TAG, "onServicesDiscovered received: " + status);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            onBLECharacteristicRead(gatt, characteristic, status);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            onBLECharacteristicChanged(gatt, characteristic);
        }
    };

    /**
     * Time in milliseconds after which startScan stops scanning on its own.
     */
    private static final long SCAN_PERIOD = 10 * 1000;

    /**
     * Standard Client Characteristic Configuration descriptor, written to make the remote device
     * send notifications.
     */
    private static final UUID CHARACTERISTIC_DESCRIPTOR_UUID =
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final UUID CHARACTERISTIC_UUID_NOTIFY =
            UUID.fromString("00000003-0000-1000-8000-00805f9b34fb");
    private static final UUID CHARACTERISTIC_UUID_WRITE =
            UUID.fromString("00000002-0000-1000-8000-00805f9b34fb");

    private static final UUID WRITE_UIID =
            UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");

    private XYManager() {
    }

    public void initBoardType(boolean isA4) {
        this.isA4 = isA4;
    }

    public void setOriention(int oriention) {
        this.oriention = oriention;
    }

    public void setXyScanDeviceCallback(XYScanDeviceCallback xyScanDeviceCallback) {
        this.xyScanDeviceCallback = xyScanDeviceCallback;
    }

    public void setmXYDataCallback(XYDataAvailableCallback callback) {
        this.mXYDataCallback = callback;
    }

    /**
     * Lazily creates the single instance; the second null check inside the lock stops two threads
     * from both constructing it.
     */
    public static XYManager getInstance() {
        if (INSTANCE == null) {
            synchronized (XYManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new XYManager();
                }
            }
        }

        return INSTANCE;
    }

    /**
     * Returns 1 on success and 0 if no BluetoothManager or adapter is available. new Handler()
     * binds to the calling thread's Looper, so this must run on a thread that has one. The work
     * rectangle defaults to the full display size in pixels.
     */
    public int initialize(Context context) {
        mContext = context;
        mHandler = new Handler();
        if (mBluetoothManager == null) {
            mBluetoothManager = (BluetoothManager) mContext.getSystemService(Context.BLUETOOTH_SERVICE);
            if (mBluetoothManager == null) {
                Log.e(TAG, "Unable to initialize BluetoothManager.");
                return 0;
            }
        }

        mBluetoothAdapter = mBluetoothManager.getAdapter();
        if (mBluetoothAdapter == null) {
            Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
            return 0;
        }
        mProcessing = true;
        workRectF = new RectF(0, 0, context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        return 1;
    }

    public boolean isScanning() {
        return mScanning;
    }

    /**
     * Reads mContext, so initialize must have run first.
     */
    public boolean isSupportBLE() {
        if (!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return false;
        }
        return true;
    }

    public boolean isBluetoothEnable() {
        if (mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * Only requests that the adapter be enabled; the adapter may still be off when this returns.
     */
    public void enableBluetooth() {
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
            mBluetoothAdapter.enable();
        }
    }

    /**
     * Schedules the automatic stop before starting the scan. stopScan does not remove that posted
     * Runnable, so it still runs 10 s after each startScan and calls onStopScan again.
     */
    public void startScan() {
        if (!isSupportBLE()) {
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mScanning = false;
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
                xyScanDeviceCallback.onStopScan();
            }
        }, SCAN_PERIOD);

        mScanning = true;
        mBluetoothAdapter.startLeScan(mLeScanCallback);
        xyScanDeviceCallback.onStartScan();
    }

    public void stopScan() {
        mScanning = false;
        mBluetoothAdapter.stopLeScan(mLeScanCallback);
        xyScanDeviceCallback.onStopScan();
    }

    /**
     * Returns -1 for no adapter, an empty address or no remote device, -4 if Bluetooth is off, -3
     * if reconnecting an existing GATT fails, and 2 when a connection was started. The real
     * outcome arrives later through mGattCallback and the data callback.
     */
    public int xyOpen(BleDevice bleDevice) {
        String address = bleDevice.getAddress();
        Log.e("Open", "open:" + address);
        if (mBluetoothAdapter == null || TextUtils.isEmpty(address)) {
            return -1;
        }
        if (!isBluetoothEnable()) {
            Log.e("Open", "isBluetoothEnable()");
            return -4;
        }
        // Reuses the existing GATT for the same address. If the device is already connected,
        // discovery is run again after 500 ms so the data callback still receives its connected
        // status.
        if (mDeviceAddress != null && address.equals(mDeviceAddress) && mBluetoothGatt != null) {
            if (isDeviceConnected(address)) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        onConnectBLE(mBluetoothGatt);
                    }
                }, 500);
                return 2;
            }

            if (mBluetoothGatt.connect()) {
                return 2;
            } else {
                return -3;
            }
        }
        BluetoothDevice mDevice = mBluetoothAdapter.getRemoteDevice(address);
        if (mDevice == null) {
            return -1;
        }
        // Any earlier GATT is closed first so only one connection is held; autoConnect false makes
        // this a direct, one-time connection attempt.
        closeDevice();
        mBluetoothGatt = mDevice.connectGatt(mContext, false, mGattCallback);
        mDeviceAddress = address;
        return 2;
    }

    /**
     * Uses the mBluetoothGatt field rather than the gatt argument; both refer to the same
     * connection in the normal path.
     */
    private void onConnectBLE(BluetoothGatt gatt) {
        Log.e(TAG, "Connected to GATT server.");
        mBluetoothGatt.discoverServices();
    }

    /**
     * Reports status -1 to the data callback but does not close the GATT, so xyOpen can later try
     * gatt.connect() on it.
     */
    private void onDisconnectBLE(BluetoothGatt gatt) {
        Log.e(TAG, "Disconnected from GATT server.");
        mXYDataCallback.onXYEnvNotifyProc(new XYEnvPacket(-1));
    }

    /**
     * Sends status 0 once notifications are set up. If no matching characteristic exists, it
     * closes the connection and sends -1.
     */
    private void onServiceDiscoverBLE(BluetoothGatt gatt) {
        boolean isFind = setCharacteristicNotify(gatt.getServices());
        if (isFind) {
            mXYDataCallback.onXYEnvNotifyProc(new XYEnvPacket(0));
        } else {
            Log.e(TAG, "onServiceDiscoverBLE: 关闭");
            closeDevice();
            mXYDataCallback.onXYEnvNotifyProc(new XYEnvPacket(-1));
        }
    }

    /**
     * Only logs successful reads; nothing else consumes read results.
     */
    private void onBLECharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.e(TAG, "onCharRead " + gatt.getDevice().getName() + " read " + characteristic.getUuid().toString() + " -> " +
                    FmtTools.bytesToHexString(characteristic.getValue()));
        }
    }

    /**
     * Returns 0 and keeps the old rectangle when width or height is zero or negative, e.g. (0, 0,
     * 0, 100). Otherwise it replaces the rectangle that later points are scaled into.
     */
    public int setWorkPlace(int left, int top, int right, int bottom) {
        if (right - left <= 0 || bottom - top <= 0) {
            return 0;
        }
        workRectF = new RectF(left, top, right, bottom);
        return 1;
    }

    /**
     * Holds unparsed bytes carried over between notifications at its start. It grows when a
     * notification does not fit and never shrinks.
     */
    private byte[] g_bufferData = new byte[50];
    /**
     * Number of valid carried-over bytes at the start of g_bufferData.
     */
    private int g_leftSize = 0;

    /**
     * Appends the new notification to the carried bytes, then scans for packets. Pen packets
     * (marks 0xFDFD/0xFDFE, 10 bytes) are decoded and delivered. 0xFEFE frames are skipped whole.
     * Any other byte is stepped over one at a time. Bytes after the last consumed packet move to
     * the buffer start for the next call.
     */
    private void onBLECharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] data = characteristic.getValue();
        if (data == null) {
            return;
        }
        // pos is the count of valid bytes after appending; e.g. 4 carried bytes plus a 20-byte
        // notification give pos 24.
        int pos = g_leftSize;
        pos += data.length;
        if (pos > g_bufferData.length) {
            g_bufferData = Arrays.copyOf(g_bufferData, pos);
        }
        System.arraycopy(data, 0, g_bufferData, g_leftSize, data.length);
        Log.e("IndexLog", "data1:" + FmtTools.bytesToHexString(data));
        Log.e("IndexLog", "data:" + FmtTools.bytesToHexString(g_bufferData));
        if (g_bufferData.length <= 0) {
            return;
        }
        // last_index marks the end of the last consumed packet; only bytes from there on are kept.
        int index = 0;
        int last_index = 0;
        scan:
        while (index + 10 <= pos) {
            boolean isOK = false;
            int PackMark = FmtTools.byteToInt1(g_bufferData[index], g_bufferData[index + 1]);
            Log.e("ActionLog", "111:" + FmtTools.bytesToHexString(g_bufferData));
            switch (PackMark) {
                // A pen packet is taken only if it ends exactly at pos or is followed by another
                // pen mark. With exactly 11 bytes left, nothing is taken and the bytes stay
                // buffered for the next notification.
                case 0xFDFD:
                case 0xFDFE: {
                    // 10-byte pen packet: mark, type, mode, x, y, pressure
                    if (index + 10 == pos) {
                        isOK = true;
                    } else if (index + 12 <= pos) {
                        Log.e("ActionLog", "index:" + index);
                        if (FmtTools.byteToInt(g_bufferData[index + 10], g_bufferData[index + 11]) == 0xFDFD
                                ||
                                FmtTools.byteToInt1(g_bufferData[index + 10], g_bufferData[index + 11]) == 0xFDFE) {
                            isOK = true;
                        }
                    }
                    if (isOK) {
                        // Masked with 0xff so the byte values 128-255 compare as unsigned, as the
                        // checks against 160, 161, 192 and 240 need.
                        int type = g_bufferData[index + 2] & 0xff;
                        int mode = g_bufferData[index + 3] & 0xff;
                        int x2 = FmtTools.byteToInt(g_bufferData[index + 4], g_bufferData[index + 5]);
                        int y2 = FmtTools.byteToInt(g_bufferData[index + 6], g_bufferData[index + 7]);
                        Log.e("ActionLog", "ActionLog type:" + type);
                        Log.e("buttonLog", "btnIndex:" + x2);
                        int btnIndex = FmtTools.byteToInt(g_bufferData[index + 5], g_bufferData[index + 6]);
                        if (isA4) {
                            btnIndex = x2;
                        }
                        int pressure = FmtTools.byteToInt(g_bufferData[index + 8], g_bufferData[index + 9]);
                        Log.i(TAG, "onBLECharacteristicChanged: mode:" + mode);
                        // Pen state machine. Modes 161 or (1, type 2) give 1 after status 0 or 4,
                        // and 2 otherwise. Modes 160 or (2, type 2) and 192 or (0, type 2) give 3
                        // after status 1 or 2; otherwise they give 0 and 4 respectively. Starting
                        // from 4, modes 161, 161, 192, 192 yield 1, 2, 3, 4.
                        if (mode == 161
                                || (mode == 1 && type == 2)) {
                            if (last_penStatus == 0 || last_penStatus == 4) {
                                last_penStatus = 1;
                                Log.e("AcionLog", "XYPenStatus_Down");
                            } else {
                                last_penStatus = 2;
                            }
                            btnIndex = -1;
                        } else if (mode == 160
                                || (mode == 2 && type == 2)) {
                            if (last_penStatus == 1 || last_penStatus == 2) {
                                last_penStatus = 3;
                                Log.e("AcionLog", "XYPenStatus_Move");
                            } else {
                                last_penStatus = 0;
                            }
                            btnIndex = -1;
                        } else if (mode == 192
                                || (mode == 0 && type == 2)) {
                            if (last_penStatus == 1 || last_penStatus == 2) {
                                last_penStatus = 3;
                                Log.e("AcionLog", "XYPenStatus_up");
                            } else {
                                last_penStatus = 4;
                            }
                            btnIndex = -1;
                        } else if (mode == 240 || type == 1) {
                            Log.i(TAG, "onBLECharacteristicChanged: 点击按键" + btnIndex);
                            if (PackMark != 0xFDFE) {
                                Log.i(TAG, "onBLECharacteristicChanged: keyIndex " + btnIndex);
                                mXYDataCallback.onKeySoftKeyCallBack(btnIndex, btnIndex >= 1);
                                if (btnIndex != 0) {
                                    mXYDataCallback.onBtnIndexCallBack(btnIndex);
                                }
                            } else {
                                mXYDataCallback.onKeySoftKeyCallBack(btnIndex, mode == 1);
                                btnIndex = -1;
                            }
                        } else {
                            btnIndex = -1;
                        }
                        // drop points that moved at most 5 units while the status is 2 or 0
                        boolean isSkip = (last_penStatus == 2 || last_penStatus == 0)
                                && Math.abs(x2 - last_penX) <= 5 && Math.abs(y2 - last_penY) <= 5;
                        // Because skipped points leave last_penX/Y unchanged, slow drift still
                        // gets through. For example, x going 100, 103, 106 while the status is 2
                        // skips 103 but delivers 106, which is 6 units from 100.
                        if (!isSkip) {
                            XYDataPacket ppt = new XYDataPacket();
                            // Scales device coordinates into the work rectangle as coordinate *
                            // rectangle size / board size. For example, with a width of 1080 and x
                            // at half of K_A4_WIDTH, tx is 540.
                            if (oriention == OrientionType.PORTRAIT) {
                                if (PackMark == 0xFDFE) {
                                    Log.e("AAALog", "222222:" + isA4);
                                    Log.e("AAALog", "222222: workRectF " + workRectF.width() + "-" + workRectF.height());
                                    if (isA4) {
                                        ppt.x = x2;
                                        ppt.y = y2;
                                        ppt.tx = (int) (ppt.x * workRectF.width() / XYConstant.K_A4_WIDTH);
                                        ppt.ty = (int) (ppt.y * workRectF.height() / XYConstant.K_A4__HEIGHT);
                                    } else {
                                        ppt.x = x2;
                                        ppt.y = y2;
                                        ppt.tx = (int) (ppt.x * workRectF.width() / XYConstant.K_A5_WIDTH);
                                        ppt.ty = (int) (ppt.y * workRectF.height() / XYConstant.K_A5_HEIGHT);
                                    }
                                    Log.e("AAALog Point", "packet.x:" + ppt.x + "packet.y:" + ppt.y);
                                    Log.e("AAALog Point tt", "packet.tx:" + ppt.tx + "packet.ty:" + ppt.ty);
                                } else {
                                    // Only tx and ty are set for 0xFDFD packets; x and y keep
                                    // their defaults.
                                    ppt.tx = (int) (x2 * workRectF.width() / XYConstant.K_XX_HEIGHT);
                                    ppt.ty = (int) (y2 * workRectF.height() / XYConstant.K_XX_WIDTH);
                                }
                            } else {
                                // Landscape rotates the 0xFDFE coordinates before scaling: for A4,
                                // x = height - y2 and y = x2; for A5, x = y2 and y = width - x2.
                                if (PackMark == 0xFDFE) {

                                    Log.e("AAALog", "11111111111111:" + isA4);
                                    if (isA4) {
                                        ppt.x = XYConstant.K_A4__HEIGHT - y2;
                                        ppt.y = x2;
                                        ppt.tx = (int) (ppt.x * workRectF.width() / XYConstant.K_A4__HEIGHT);
                                        ppt.ty = (int) (ppt.y * workRectF.height() / XYConstant.K_A4_WIDTH);
                                    } else {
                                        ppt.x = y2;
                                        ppt.y = XYConstant.K_A5_WIDTH - x2;
                                        ppt.tx = (int) (ppt.x * workRectF.width() / XYConstant.K_A5_HEIGHT);
                                        ppt.ty = (int) (ppt.y * workRectF.height() / XYConstant.K_A5_WIDTH);
                                    }
                                } else {
                                    ppt.tx = (int) (x2 * workRectF.width() / XYConstant.K_XX_WIDTH);
                                    ppt.ty = (int) (y2 * workRectF.height() / XYConstant.K_XX_HEIGHT);
                                }
                            }
                            Log.e("AAALog", "xxxx:" + x2);
                            ppt.pressure = pressure;
                            ppt.penStatus = last_penStatus;
                            ppt.buttonIndex = btnIndex;
                            // Delivered on the thread that runs GATT callbacks, not through
                            // mHandler, so callback code must handle its own thread switching.
                            mXYDataCallback.onXYPackDataProc(ppt);
                            last_penX = x2;
                            last_penY = y2;
                        }
                        // Advances past this packet only after it was accepted; a rejected mark
                        // falls through to the one-byte step below.
                        index += 10;
                        last_index = index;
                    }
                    break;
                }
                // Framed packet: byte 2 is a checksum byte, bytes 3-4 hold the body length, and 7
                // framing bytes surround the body. The body is skipped without being decoded. For
                // example, bodyLen 5 at index 0 needs pos of at least 12 and moves index to 12.
                case 0xFEFE: {
                    int bodyLen = FmtTools.byteToInt1(g_bufferData[index + 3], g_bufferData[index + 4]);
                    byte checkSum = g_bufferData[index + 2];
                    Log.e("IndexLog", "bodylen:" + bodyLen);
                    // checkSum is a signed byte, so only values 1 to 127 pass this test; any other
                    // frame is stepped over one byte at a time.
                    if (checkSum > 0 && bodyLen >= 0) {
                        // skip the whole packet: 7 bytes of framing plus the body
                        if (bodyLen > pos - index - (3 + 2 + 2)) {
                            // An incomplete frame ends the scan, leaving it and everything after
                            // it buffered until more bytes arrive.
                            break scan;
                        }
                        index += 3 + 2 + 2 + bodyLen;
                        isOK = true;
                        last_index = index;
                    }
                    break;
                }
            }
            // No packet matched at this position, so the scan slides forward by one byte.
            if (!isOK) {
                index++;
            }
        }
        // When nothing was consumed, last_index stays 0 and every byte, including unmatched ones,
        // is carried over to the next call.
        int left = pos - last_index;
        if (last_index < pos && left > 0) {
            Log.e("IndexLog", "copy前数据：" + FmtTools.bytesToHexString(g_bufferData));
            System.arraycopy(g_bufferData, last_index, g_bufferData, 0, left);
            Log.e("IndexLog", "copy后数据：" + FmtTools.bytesToHexString(g_bufferData));
        }
        g_leftSize = left;
    }

    /**
     * Asks the system's GATT connection state for the address rather than relying on any flag kept
     * here.
     */
    private boolean isDeviceConnected(final String address) {
        return mBluetoothManager.getConnectionState(
                mBluetoothAdapter.getRemoteDevice(address), BluetoothProfile.GATT)
                == BluetoothProfile.STATE_CONNECTED;
    }

    /**
     * Releases the GATT and clears the field. The next xyOpen then builds a new connection, even
     * for the same address.
     */
    public void closeDevice() {
        if (mBluetoothGatt != null) {
            Log.e(TAG, "close Device.");
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
    }

    /**
     * Enables notification on the first characteristic of a matching service whose UUID is in the
     * notify list. It returns true once such a characteristic is found, whatever
     * setCharacteristicNotification reports; false means none was found.
     */
    private boolean setCharacteristicNotify(List<BluetoothGattService> services) {
        if (services != null) {
            for (BluetoothGattService service : services) {
                if (!Arrays.toString(SERVIE_UUIDS).contains(service.getUuid().toString().trim())) {
                    Log.i(TAG, "setCharacteristicNotify: false");
                    continue;
                }
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    if (!Arrays.toString(CHARACTERISTIC_UUID_NOTIFYS).contains(characteristic.getUuid().toString())) {
                        continue;
                    } else if (((characteristic.getProperties() | 0x10) > 0)) {
                        setCharacteristicNotification(mBluetoothGatt, characteristic, true);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Enables local delivery of notifications, then writes the configuration descriptor. It
     * returns the result of starting that write, or false if enabling fails or the descriptor is
     * absent.
     */
    private boolean setCharacteristicNotification(BluetoothGatt gatt,
                                                  BluetoothGattCharacteristic characteristic, boolean enabled) {
        if (mBluetoothAdapter == null || gatt == null) {
            return false;
        }

        boolean b = gatt.setCharacteristicNotification(characteristic, enabled);

        if (!b) {
            Log.e(TAG, "setCharacteristicNotification fail!");
            return false;
        }
        if (Arrays.toString(CHARACTERISTIC_UUID_NOTIFYS).contains(characteristic.getUuid().toString())) {
            BluetoothGattDescriptor clientConfig = characteristic.getDescriptor(
                    CHARACTERISTIC_DESCRIPTOR_UUID);
            if (clientConfig != null) {
                // setCharacteristicNotification only affects the local side; the remote device
                // sends notifications only after this descriptor write.
                clientConfig.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                return gatt.writeDescriptor(clientConfig);
            }
        }
        return false;
    }

    private BlockingQueue<String> mQueueData = new LinkedBlockingQueue<String>(1024);
    private boolean mProcessing = false;

    /**
     * Closes the connection but keeps the callbacks, the last address and the settings, so
     * initialize is not needed again before xyOpen.
     */
    public void unit() {
        Log.e(TAG, "unit: ");
        closeDevice();
        mProcessing = false;
    }

}
