/* Part of the stand-in for the Lenovo "LX" ad SDK's private classes (com.lenovo.sdk.adcore), not served: only what the SDK copies in the tree call; nothing is fetched. */
package com.lenovo.sdk.adcore;

/** An event as the SDK's ads build it. */
public class AdEvent extends AdEvent2 {

    public static class AdEventBuilder {
        private final AdEvent event = new AdEvent();

        public AdEventBuilder(int type) {
            event.type = type;
        }

        public AdEventBuilder setSource(Object source) {
            event.source = source;
            return this;
        }

        public AdEventBuilder setEventInfo(EventInfo eventInfo) {
            event.eventInfo = eventInfo;
            return this;
        }

        public AdEvent build() {
            return event;
        }
    }
}
