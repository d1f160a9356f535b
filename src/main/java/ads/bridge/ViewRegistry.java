package ads.bridge;

import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;

import event.ViewListener;

/** 广告位视图注册接口<br>Interface for ad slot view registration */
public interface ViewRegistry {

    /** 向广告位容器添加广告视图<br>Attach an ad view for the given ID */
    void attachView(@NonNull String adId, int index, @NonNull View view, @NonNull ViewListener listener);

    /** 将广告视图与广告对象绑定<br>Bind an ad view to its corresponding ad object */
    void bindView(@NonNull String adId, @NonNull View view);

    /** 移除广告视图<br>Remove the ad view for the given ID */
    void removeView(@NonNull String adId);

    /** 显示广告视图<br>Show the ad view for the given ID */
    void showView(@NonNull String adId);

    /** 隐藏广告视图<br>Hide the ad view for the given ID */
    void hideView(@NonNull String adId);

    /** 解绑广告视图与广告对象<br>Unbind an ad view from its ad object */
    void unbindView(@NonNull String adId);

    /** 获取缓存的广告视图映射<br>Get the cached view map (ID -> WeakReference<View>) */
    ConcurrentHashMap<String, WeakReference<View>> getViewCache();
}
