/* Stand-in for the CSJ/Pangle ad SDK (com.bytedance.sdk.openadsdk), which is not served: only what the app calls; nothing is fetched. */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    /** The scene a full-screen video is shown in; the stand-in ignores it. */
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
