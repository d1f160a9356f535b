/* Stand-in for the JD ad SDK (com.jd.ad.sdk), which is not served: only what the app calls, under the names the app calls; nothing is fetched. */
package com.jd.ad.sdk.dl.model;

/**
 * What a load asks for: the slot id and the size in dp. Built with d_2 (the splash adapter's
 * names) or Builder (the feed adapter's).
 */
public class JADSlot {
    private String slotId;
    private float widthDp;
    private float heightDp;

    public String getSlotId() {
        return slotId;
    }

    /** The ad's width in dp, as asked for. */
    public float getAdImageWidth() {
        return widthDp;
    }

    public float getAdImageHeight() {
        return heightDp;
    }

    /** x slot id, u or s size in dp; A, w, v, p are display options the stand-in does not use. */
    public static class d_2 {
        private final JADSlot slot = new JADSlot();

        public d_2 x(String slotId) {
            slot.slotId = slotId;
            return this;
        }

        public d_2 u(int widthDp, int heightDp) {
            return s(widthDp, heightDp);
        }

        public d_2 s(int widthDp, int heightDp) {
            slot.widthDp = widthDp;
            slot.heightDp = heightDp;
            return this;
        }

        public d_2 A(float value) {
            return this;
        }

        public d_2 w(int value) {
            return this;
        }

        public d_2 v(boolean value) {
            return this;
        }

        public d_2 p(int value) {
            return this;
        }

        public JADSlot o() {
            return slot;
        }
    }

    /** q is a display option the stand-in does not use. */
    public static class Builder {
        private final JADSlot slot = new JADSlot();

        public Builder setSlotID(String slotId) {
            slot.slotId = slotId;
            return this;
        }

        public Builder setSize(float widthDp, float heightDp) {
            slot.widthDp = widthDp;
            slot.heightDp = heightDp;
            return this;
        }

        public Builder q(boolean value) {
            return this;
        }

        public JADSlot build() {
            return slot;
        }
    }
}
