package ads.bridge;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.dl.model.JADSlot;

/**
 * 屏幕信息查询接口。
 * 提供屏幕相关的信息查询。
 *
 * <p>Interface for screen information queries.
 */
public interface ScreenInfo {

    /** 屏幕宽度<br>Screen width */
    float getScreenWidth();

    /** 屏幕高度<br>Screen height */
    float getScreenHeight();

    /** 屏幕 xdpi<br>Screen xdpi */
    float getXdpi();

    /** 屏幕 ydpi<br>Screen ydpi */
    float getYdpi();

    /** 屏幕密度<br>Screen density */
    float getDensity();

    /** 屏幕刷新率<br>Screen refresh rate */
    float getRefreshRate();

    /** 屏幕字体缩放比例<br>Screen font scale */
    float getFontScale();

    /** 屏幕方向<br>Screen orientation */
    int getOrientation();

    /** 导航栏高度<br>Navigation bar height */
    int getNavBarHeight();

    /** 资源 ID<br>Resource ID by name */
    int getIdentifier(@NonNull String resType);

    /** 获取颜色值<br>Get color value by color resource name */
    int getColorValue(@NonNull String colorName);

    /** 获取字符串值<br>Get string value by string resource name */
    @NonNull
    String getStringValue(@NonNull String stringResName);

    /** 获取尺寸 ID<br>Get dimension ID by resource name */
    int getDimenId(@NonNull String dimenResName);

    /** 应用广告位尺寸<br>Apply a slot size */
    void applySlotSize(@NonNull JADSlot slot);
}
