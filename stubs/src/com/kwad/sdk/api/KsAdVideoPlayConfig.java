/* Stand-in for the Kuaishou ad SDK (com.kwad.sdk.api), which is not served: only what the app calls, with the listener methods named a(), b()... as the app calls them; nothing is fetched. */
package com.kwad.sdk.api;

public class KsAdVideoPlayConfig {
    public final boolean videoSoundEnable;
    public final boolean dataFlowAutoStart;

    KsAdVideoPlayConfig(boolean videoSoundEnable, boolean dataFlowAutoStart) {
        this.videoSoundEnable = videoSoundEnable;
        this.dataFlowAutoStart = dataFlowAutoStart;
    }

    public static class Builder {
        boolean videoSoundEnable, dataFlowAutoStart;

        public Builder videoSoundEnable(boolean v) { videoSoundEnable = v; return this; }
        public Builder dataFlowAutoStart(boolean v) { dataFlowAutoStart = v; return this; }

        public KsAdVideoPlayConfig build() {
            return new KsAdVideoPlayConfig(videoSoundEnable, dataFlowAutoStart);
        }
    }
}
