/*
 * Finds which app-store packages from a fixed list are installed and reports a version name for
 * the first one present. getFirstMarketVersion looks up the whole list through
 * getInstalledVersions, which queries PackageManager for each package via getPackageInfoOrNull. It
 * then walks the list again in order to pick the first hit.
 */
package app.download;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketAppVersions {

    public static String[] MARKET_PACKAGES = new String[]{
            "com.heytap.market", "com.oppo.market", "com.heytap.market", "com.bbk.appstore",
            "com.xiaomi.market", "com.huawei.appmarket", "com.huawei.hwid", "zte.com.market"
    };


    /**
     * 获取指定应用程序的版本号
     *
     * @param context      上下文对象
     * @param packageNames 包名列表
     * @return 已安装应用的包名与版本号映射
     */
    public static HashMap<String, String> getInstalledVersions(Context context, List<String> packageNames) {
        // Packages that are not installed are left out; a package whose versionName is null is
        // still added, with a null value.
        HashMap<String, String> maps = new HashMap<>();

        for (String packageName : packageNames) {
            PackageInfo pi = getPackageInfoOrNull(context, packageName);

            if (null != pi) {
                final String versionName = pi.versionName;
                maps.put(packageName, versionName);
            }
        }

        return maps;
    }


    /**
     * 获取已安装的应用市场中第一个的版本号
     *
     * @param context 上下文对象
     * @return 应用程序存在时返回版本号，否则返回空字符串
     */
    public static String getFirstMarketVersion(Context context) {

        // The application context is used for every lookup, whatever context the caller passes in.
        Context ctx = context.getApplicationContext();

        HashMap<String, String> versions = getInstalledVersions(ctx, Arrays.asList(MARKET_PACKAGES));

        // Stays empty when no listed package is installed; it becomes null if the first package
        // found has no versionName.
        String first = "";

        // Walk MARKET_PACKAGES in order so the first installed market supplies the version.
        for (String packageName : MARKET_PACKAGES) {
            if (versions.containsKey(packageName)) {
                first = versions.get(packageName);
                break;
            }
        }

        return first;
    }


    /**
     * 获取包信息
     *
     * @param context     上下文对象
     * @param packageName 包名
     * @return 如果未找到，则返回null
     */
    public static PackageInfo getPackageInfoOrNull(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = null;

        try {
            // A missing package throws NameNotFoundException, which is swallowed so the method
            // returns null; the flag value is passed through as given.
            pi = pm.getPackageInfo(packageName, 16384);

        } catch (PackageManager.NameNotFoundException e) {

        }

        return pi;
    }
}
