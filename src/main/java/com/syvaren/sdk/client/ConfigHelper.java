/*
 * Process-wide store for ad-targeting settings and device identifiers, together with the fallbacks
 * that read them from the system. Each identifier getter returns a value supplied through its
 * setter when one is present. Otherwise it reads the value on demand, caches it in the field, and
 * returns "" instead of null. Android ID, IMEI and IMSI reads only happen while crp is true.
 * SdkBootstrap.init reads the permission flags, app name and multi-process flag, so these must be
 * set before it runs. The singleton obtains the application context through reflection when it is
 * constructed.
 */
package com.syvaren.sdk.client;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.syvaren.sdk.AdLogger;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 一些易受各种原因导致运行异常问题的配置收敛
 *
 */
@Keep
@SuppressWarnings({"deprecation", "unused"})
public class ConfigHelper extends PhoneStateProvider {

    public static final String TAG = "PIJ-Config";

    // sdk包名
    public static String PKG = getSDKPackageName();
    // v代码
    public static int V_CODE = 2251;
    // v名称
    public static String V_NAME = "2.2.5-1";

    // May be null if both reflection lookups fail. The readers that take a context then return "",
    // and getAppName stays "" because its error is caught.
    public final Context mContext;

    public String t = "";
    public String n = "";
    // Cached identifiers, filled by setters or by the first read. An empty value counts as unset
    // and triggers another read.
    public String aid;
    public String ie;
    public String oi;
    public String mac;
    public String is;
    public double lat;
    public double lon;
    public String cid;

    // 权限状态
    public boolean crp = true;
    // Passed to the SDK by SdkBootstrap.init; crp also gates the Android ID, IMEI and IMSI reads
    // in this class.
    public boolean crl = true;
    // 是否开启调试
    public boolean d = false;
    public boolean s = false;

    // 是否安全模式,默认安全模式打开
    public boolean m = true;

    // MAC地址剩余获取次数
    public final AtomicInteger c = new AtomicInteger(5);

    // 启动标记
    public String bm = "";
    // 更新标记
    public String um = "";


    private ConfigHelper() {
        mContext = getAppContext();
    }

    @SuppressLint("PrivateApi")
    public static Context getAppContext() {
        // Tries ActivityThread.currentApplication first and then AppGlobals.getInitialApplication,
        // both through reflection; returns null if both fail.
        Application application = null;
        try {
            Class at = Class.forName("android.app.ActivityThread");
            Method cahMethod = at.getMethod("currentApplication");
            application = (Application) cahMethod.invoke(null, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (application != null) {
            return application;
        }
        try {
            Class at = Class.forName("android.app.AppGlobals");
            Method cahMethod = at.getMethod("getInitialApplication");
            application = (Application) cahMethod.invoke(null, (Object[]) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return application;
    }

    public static ConfigHelper getInstance() {
        return ConfigHelperHolder.INSTANCE;
    }


    /**
     * 尝试获取一处有效MAC地址
     *
     * @param context 应用上下文
     * @return MAC地址
     */
    @SuppressLint("HardwareIds")
    public static String getMacDefault(Context context) {
        String mac = "";
        try {
            if (context != null) {
                WifiManager wifi = (WifiManager) context.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifi.getConnectionInfo();
                // If WifiInfo returns null, the method returns null rather than "".
                mac = info.getMacAddress();
                if (!TextUtils.isEmpty(mac)) {
                    mac = mac.toUpperCase(Locale.ENGLISH);
                }
            }
        } catch (Throwable e) {
            // ignore
        }
        return mac;
    }

    /**
     * 获取Wlan0的MAC地址
     *
     * @return wlan0的MAC地址
     */
    public static String getMacFromHardware() {
        String mac = "";
        try {
            // Only the interface named wlan0 is used. If there is none, or its hardware address is
            // null, the result is "".
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) {
                    continue;
                }

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits followed by a colon, and negative
                    // bytes print unsigned, so -1 prints as FF. Six bytes give "XX:XX:XX:XX:XX:XX"
                    // once the trailing colon is removed below.
                    res1.append(String.format("%02X:", b));
                }

                if (!TextUtils.isEmpty(res1)) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Throwable e) {
            // ignore
        }
        return mac;
    }

    /**
     * 获取MAC地址
     * 读取wlan0的地址文件作为mac地址
     *
     * @return MAC地址
     */
    public static String getMacSerial() {
        String mac = "";
        try {
            FileInputStream fis = new FileInputStream("/sys/class/net/wlan0/address");
            // Takes the first line of the sysfs file; an empty file yields null.
            mac = new BufferedReader(new InputStreamReader(fis)).readLine();
        } catch (Throwable e) {
            // ignore
        }
        return mac;
    }

    @Override
    public boolean canReadLocation() {
        return crl;
    }

    @Override
    public boolean canReadPhoneState() {
        return crp;
    }

    @Override
    public String getAndroidId() {
        // Reads only while crp allows it and nothing is cached yet, so a value from setAndroidId
        // is never overwritten.
        if (crp && TextUtils.isEmpty(aid)) {
            aid = getPhoneAndroidId(mContext);
        }
        return aid == null ? "" : aid;
    }


    public String getAppName() {

        if (TextUtils.isEmpty(n)) {
            try {
                // Resolves the app label through labelRes. When labelRes is 0, getString throws
                // and the name stays "".
                n = mContext.getResources().getString(mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).applicationInfo.labelRes);
            } catch (Throwable e) {
                // ignore
            }
        }
        return n;
    }

    public String getBootMark() {
        return bm;
    }

    @Override
    public String getCustomId() {
        return cid;
    }

    @Override
    public String getImei() {
        if (crp && TextUtils.isEmpty(ie)) {
            ie = getPhoneImei(mContext);
            // This warning is logged on every on-demand read below API 29, whether or not the read
            // returned a value.
            if (android.os.Build.VERSION.SDK_INT < 29) {
                AdLogger.e(TAG, "IMEI为空，可能会影响广告填充，从而影响广告收益，如可获取，建议传值！");
            }
        }
        return ie == null ? "" : ie;
    }

    @Override
    public String getImsi() {
        // Same rule as IMEI: read only while crp is true and no value is cached.
        if (crp && TextUtils.isEmpty(is)) {
            is = getPhoneImsi(mContext);
        }
        return is == null ? "" : is;
    }

    @Override
    public double getLatitude() {
        return lat;
    }

    @Override
    public double getLongitude() {
        return lon;
    }

    @Override
    public String getMacAddress() {
        // The read runs on a new single-thread executor, so the first call returns "" and later
        // calls see mac once the task has written it. Each call made while mac is empty and c is
        // above 0 starts another executor. This read is not gated by crp.
        if (TextUtils.isEmpty(mac) && c.get() > 0) {
            ExecutorService es = Executors.newSingleThreadExecutor();
            es.execute(new Runnable() {
                @Override
                public void run() {
                    mac = getPhoneMac(mContext);
                    c.decrementAndGet();
                }
            });
        }
        return mac == null ? "" : mac;
    }

    @Override
    public String getOaid() {
        // The warning is logged whenever oi was empty on entry, even if getPhoneOaid then filled
        // it.
        if (TextUtils.isEmpty(oi)) {
            oi = getPhoneOaid();
            AdLogger.e(TAG, "oaid为空，可能会影响广告填充，从而影响广告收益，建议传值！");
        }
        return oi == null ? "" : oi;
    }

    /**
     * 获取AndroidId
     *
     * @return AndroidId
     */
    @SuppressWarnings("all")
    public String getPhoneAndroidId(Context context) {
        if (context == null) {
            return "";
        }
        try {
            return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Throwable e) {
            // ignore
        }
        return "";
    }

    /**
     * 获取IMEI
     *
     * @return IMEI
     */
    @SuppressWarnings("all")
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getPhoneImei(Context context) {
        if (context == null) {
            return "";
        }
        // From API 29 on the method returns "" without trying. API 26 to 28 use getImei, and older
        // versions use getDeviceId. A SecurityException without the permission is caught and gives
        // "".
        int version = Build.VERSION.SDK_INT;
        if (version >= 29) {
            // Q 之后的 android 系统 IMEI 获取已屏蔽
            return "";
        }
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (version >= 26) {
                return tm.getImei();
            } else {
                return tm.getDeviceId();
            }
        } catch (Throwable e) {
            // ignore
        }
        return "";
    }

    /**
     * 获取IMSI
     *
     * @return IMSI
     */
    @SuppressWarnings("all")
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getPhoneImsi(Context context) {
        if (context == null) {
            return "";
        }
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        } catch (Throwable e) {
            // ignore
        }
        return "";
    }

    /**
     * 获取MAC地址
     *
     * @return MAC地址
     */
    @SuppressWarnings("all")
    @SuppressLint("HardwareIds")
    public String getPhoneMac(Context context) {
        if (context == null) {
            return "";
        }
        // Below API 24 the address comes from the sysfs file; from API 24 on it comes from
        // NetworkInterface.
        if (Build.VERSION.SDK_INT < 24) {
            return getMacSerial();
        } else {
            return getMacFromHardware();
        }
    }

    /**
     * 获取OAID
     *
     * @return OAID
     */
    public String getPhoneOaid() {
        // Looks up the MdidSdkHelper and IIdentifierListener classes by name and calls InitSdk
        // with a dynamic proxy standing in for the listener. The OAID arrives only through that
        // callback, so it is whatever oi holds when InitSdk returns.
        if (!TextUtils.isEmpty(oi)) {
            return oi;
        }
        try {
            try {
                System.loadLibrary("msaoaidsec");
            } catch (RuntimeException e) {
                // ignore
            }
            Class<?> idsCallBack = Class.forName("com.bun.miitmdid.interfaces.IIdentifierListener");
            Class<?> msaHelp = Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
            Object msaInstance = msaHelp.newInstance();
            try {
                // The timeout setter is optional; if the method is missing, the error is ignored
                // and initialization continues.
                final Method setTimeoutMethod = msaHelp.getDeclaredMethod("setGlobalTimeout", long.class);
                setTimeoutMethod.setAccessible(true);
                setTimeoutMethod.invoke(msaInstance, 5000);
            } catch (Throwable t) {
                // 无此方法时忽略
            }
            Method getIDS = msaHelp.getDeclaredMethod("InitSdk", Context.class, boolean.class, idsCallBack);
            getIDS.setAccessible(true);
            // 通过动态代理接收回调中的OAID
            Object iss = Proxy.newProxyInstance(idsCallBack.getClassLoader(), new Class[]{idsCallBack}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                    try {
                        // oi is set only when a callback method with "Support" in its name gets an
                        // argument whose first interface name contains "IdSupplier". Any failure
                        // here, such as a null argument or one with no interfaces, is swallowed,
                        // and the proxy always returns null.
                        if (method.getName().contains("Support")) {
                            if (args != null && args.length > 0) {
                                for (Object obj : args) {
                                    Class clazz = obj.getClass();
                                    Class[] interfaces = clazz.getInterfaces();
                                    if (interfaces[0].getName().contains("IdSupplier")) {
                                        Method oaidMethod = interfaces[0].getDeclaredMethod("getOAID");
                                        oaidMethod.setAccessible(true);
                                        oi = (String) oaidMethod.invoke(obj);
                                    }
                                }
                            }
                        }
                    } catch (Throwable e) {
                        // ignore
                    }
                    return null;
                }
            });
            getIDS.invoke(msaInstance, mContext, true, iss);
        } catch (Throwable e) {
            // ignore
        }
        // May be null if the callback has not fired yet. A later call to getOaid picks up the
        // value once the callback stores it in oi.
        return oi;
    }

    public String getToken() {
        return t;
    }

    public String getUpdateMark() {
        return um;
    }

    public boolean isDebug() {
        return d;
    }

    public boolean isSafeMode() {
        return m;
    }

    public void setAndroidId(String androidId) {
        this.aid = androidId;
    }

    public void setAppName(String appName) {
        this.n = appName;
    }

    public void setBootMark(String bootMark) {
        this.bm = bootMark;
    }

    public void setCanReadLocation(boolean canReadLocation) {
        this.crl = canReadLocation;
    }

    public void setCanReadPhoneState(boolean canReadPhoneState) {
        this.crp = canReadPhoneState;
    }

    public void setCustomId(String customId) {
        this.cid = customId;
    }

    public void setDebug(boolean debug) {
        this.d = debug;
    }

    public void setImei(String imei) {
        this.ie = imei;
    }

    public void setImsi(String imsi) {
        this.is = imsi;
    }

    public void setLatitude(double latitude) {
        this.lat = latitude;
    }

    public void setLongitude(double longitude) {
        this.lon = longitude;
    }

    public void setMacAddress(String mac) {
        this.mac = mac;
    }

    public void setOaid(String oaid) {
        this.oi = oaid;
    }

    public void setSafeMode(boolean safeMode) {
        this.m = safeMode;
    }

    /**
     * 设置是否支持跨进程(默认false)
     *
     * @param supportMultiProcess true 支持跨进程 false 不支持跨进程
     */
    public void setSupportMultiProcess(boolean supportMultiProcess) {
        s = supportMultiProcess;
    }

    public void setToken(String token) {
        this.t = token;
    }

    public void setUpdateMark(String updateMark) {
        this.um = updateMark;
    }

    /**
     * 是否支持跨进程
     *
     * @return true 支持跨进程
     */
    public boolean supportMultiProcess() {
        return s;
    }

    public static class ConfigHelperHolder {
        @SuppressLint("StaticFieldLeak")
        public static final ConfigHelper INSTANCE = new ConfigHelper();
    }

    public static String getSDKPackageName() {
        return "com.syvaren.sdk";
    }
}
