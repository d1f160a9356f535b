/*
 * Static helpers that read network, battery, location, telephony, address, build and package
 * values from the Android platform. Most wrap the platform call in try/catch and return null, -1
 * or an empty list when it throws, as happens without the needed permission. getBatteryLevel,
 * getAndroidId, getHostName, getModel, getDeviceUuid, getDeviceUniqueId and getPackageName have no
 * catch. The methods share no state and can be called in any order.
 */
package device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

/**
 * Plain device lookups behind DeviceInfo2's caches. Each returns null (or -1) when the value can't
 * be read, for example without the permission.
 */
@SuppressLint({"MissingPermission", "HardwareIds"})
public class DeviceInfo {
    public static Integer getNetworkType(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            // Gives 0 when there is no active network, 1 for Wi-Fi and 2 for any other type; -1
            // comes only from a thrown exception.
            return info == null ? 0 : info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 2;
        } catch (Exception e) {
            return -1;
        }
    }

    public static Integer getBatteryLevel(Context context) {
        // A null receiver returns the last sticky battery intent without registering anything; the
        // result is -1 if there is no intent or it carries no level.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return battery == null ? -1 : battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    }

    public static Location getLastLocation(Context context) {
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Only the network provider is asked; null when it has no cached fix.
            return lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getMacAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = nif.getHardwareAddress();
                // Only the interface named wlan0 that has a hardware address is used, and the
                // first such interface returns.
                if (!"wlan0".equals(nif.getName()) || mac == null) continue;
                StringBuilder sb = new StringBuilder();
                // Each byte becomes two upper-case hex digits and a colon, so bytes 0x0A, 0x1B
                // give "0A:1B:" and then "0A:1B" once the trailing colon is cut; an empty address
                // yields null.
                for (byte b : mac) sb.append(String.format("%02X:", b));
                return sb.length() > 0 ? sb.substring(0, sb.length() - 1) : null;
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static String getImei(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getImei();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getImsi(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getSimSerialNumber2(Context context) {
        try {
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSimSerialNumber();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getLocalIpAddress(Context context) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    // Returns the first non-loopback IPv4 address in interface enumeration order;
                    // IPv6 addresses are skipped.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) return address.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static String getIpAddress(Context context) {
        try {
            int ip = ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress();
            if (ip != 0) return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
        } catch (Exception ignored) {
        }
        return getLocalIpAddress(context);
    }

    public static String getHostName() {
        return Build.HOST;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static List<String> getInstalledPackages(Context context) {
        List<String> names = new ArrayList<>();
        try {
            // The list is empty, never null, when the query throws.
            for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) names.add(info.packageName);
        } catch (Exception ignored) {
        }
        return names;
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceUuid() {
        // A name-based UUID built from concatenated build fields, so every device with the same
        // fields gets the same value.
        return UUID.nameUUIDFromBytes((Build.BOARD + Build.BRAND + Build.DEVICE + Build.MODEL + Build.PRODUCT).getBytes()).toString();
    }

    public static String getDeviceUniqueId() {
        // Gives the first supported ABI, or null when the list is empty.
        return Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null;
    }

    public static String getWifiMacAddress(Context context) {
        try {
            // The BSSID identifies the connected access point, not this device's own interface.
            return ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getBSSID();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }
}
