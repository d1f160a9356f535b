package ads.bridge;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import init.InitListener;

/**
 * 应用初始化接口。
 * 负责 SDK 初始化及初始化状态查询。
 *
 * <p>Interface for application initialization.
 * Handles SDK setup and the initialization flag.
 */
public interface AppInitializer {

    /** 初始化 SDK<br>Initialize the SDK with the given App ID */
    void initSdk(@NonNull Context context, @NonNull String appId, @NonNull InitListener listener);

    /** 异步初始化 SDK<br>Initialize the SDK asynchronously */
    void initSdkAsync(@NonNull Context context, @NonNull String appId, @NonNull InitListener listener);

    /** 检查 SDK 是否已初始化<br>Check whether the SDK has been initialized */
    boolean isInitialized();

    /** 获取 Application<br>Retrieve the Application */
    @Nullable
    Application getApplication();
}
