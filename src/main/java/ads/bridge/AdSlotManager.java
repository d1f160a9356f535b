package ads.bridge;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.dl.model.JADSlot;

import java.util.List;

import adapi.AdLoadListener;
import creative.AdInfo;
import strategy.AdStrategy;

/**
 * 广告位管理接口。
 * 负责广告的加载、配置查询、状态查询与渲染控制。
 *<p>
 * Interface for ad slot management.
 * Handles ad loading, configuration retrieval, status checking and rendering control.
 * </p>
 */
public interface AdSlotManager {

    /** 加载广告<br>Load an ad */
    void loadAd(@NonNull String slotId, @NonNull JADSlot slot);

    /** 获取广告配置<br>Get ad strategy/configuration for a slot */
    AdStrategy getAdConfig(@NonNull String slotId);

    /** 检查广告是否准备好展示<br>Check if an ad is ready to be presented */
    boolean isAdReady(@NonNull String slotId, @NonNull JADSlot slot);

    /** 显示广告<br>Show an ad */
    void showAd(@NonNull String slotId, @NonNull JADSlot slot);

    /** 移除广告<br>Remove an ad */
    void removeAd(@NonNull String slotId);

    /** 预加载广告位<br>Preload a slot */
    void preloadSlot(@NonNull JADSlot slot);

    /** 渲染广告<br>Render an ad */
    void renderAd(@NonNull String slotId, @NonNull JADSlot slot, @NonNull AdLoadListener listener);

    /** 绑定广告监听<br>Bind an ad with a listener */
    void bindAd(@NonNull String slotId, @NonNull JADSlot slot, @NonNull AdLoadListener listener);

    /** 销毁广告<br>Destroy an ad */
    void destroyAd(@NonNull String slotId);

    /** 释放广告<br>Release an ad */
    void releaseAd(String slotId);

    /** 获取广告信息列表<br>Get the ad infos for a given slot ID */
    List<AdInfo> getAdInfos(@NonNull String slotId);
}
