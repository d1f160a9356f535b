package app.ad.init;

import adconfig.AdConfig;
import adapi.AdRequest;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.jad_ep.jad_hu;

/**
 * 描述：广告SDK初始化器
 */
@Deprecated
public interface AdSdkInitializer {

    /**
     * 功能描述：初始化SDK
     */
    void onInit(@NonNull Context context, @NonNull AdConfig adConfig);
    /**
  *
     * 功能描述：请求广告
     *
     */
    void onAdLoad(@NonNull Context context, @NonNull AdRequest params, @NonNull jad_hu jadFeedListener);

}
