/*
 * A slot can only be built through Builder, so its fields are fixed once built. Fields that are
 * never set keep their defaults: adId is null and both sizes are 0.
 */
package com.braranor.ads.sdk;

/**
 * The app's request for native express ads: the slot id and the wanted size.
 */
public class BSAdSlot {
    private final String adId;
    private final int width;
    private final int height;

    private BSAdSlot(Builder builder) {
        adId = builder.adId;
        width = builder.width;
        height = builder.height;
    }

    public String getAdId() {
        return adId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {
        private String adId;
        private int width;
        private int height;

        public Builder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        /**
         * Width and height are set together, so one cannot be changed alone; the last call wins.
         */
        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * Each build copies the builder's current values, so one builder can make several slots.
         */
        public BSAdSlot build() {
            return new BSAdSlot(this);
        }
    }
}
