package ads.bridge;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

/** 触摸追踪接口<br>Interface for touch tracking and ad click event reporting */
public interface TouchTracker {

    /** 广告曝光时调用的追踪方法<br>Called when an ad is shown */
    void onAdShow(@NonNull String adId);

    /** 传递触摸事件<br>Pass a touch event to the tracker */
    void onTouch(@NonNull View view, @NonNull MotionEvent event, @NonNull String adId);

    /** 广告点击事件上报<br>Handle ad click event reporting */
    void onAdClick(@NonNull String adId);

    /** 判断点击类型<br>Resolve the click type for the given view */
    int resolveClickType(@NonNull Context context, @NonNull View view, @NonNull String adId);
}
