/*
 * Caller-supplied pieces a native ad needs. @Keep preserves the names under shrinking so code
 * outside the SDK can implement it.
 */
package com.syvaren.sdk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import java.util.List;

/**
 * 信息流广告的容器、可点击视图与标识位置
 */
@Keep
public interface AdViewProvider {

    ViewGroup container();

    List<View> creatives();

    FrameLayout.LayoutParams markLayoutParams();
}
