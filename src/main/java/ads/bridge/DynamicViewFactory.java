package ads.bridge;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jd.ad.sdk.bl.dynamicrender.DynamicRenderView;
import com.jd.ad.sdk.dl.model.JADSlot;

import render.RenderCallback;

/** 动态渲染视图工厂<br>Factory interface for creating and configuring dynamic render views */
public interface DynamicViewFactory {

    /** 创建动态渲染广告组件<br>Create a dynamic render view component for the given ad */
    DynamicRenderView createRenderView(Context context, @NonNull String adId, @NonNull JADSlot slot, DynamicRenderView.a_2 callback);

    /** 绑定渲染器到视图并设置渲染回调<br>Attach a renderer to the given view with a render callback */
    void attachRenderer(Context context, DynamicRenderView view, RenderCallback callback);
}
