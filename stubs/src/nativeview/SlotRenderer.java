/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: the renderer of one slot's ad. */
package nativeview;

import com.jd.ad.sdk.dl.model.JADSlot;

import render.AdRenderer;

public class SlotRenderer implements AdRenderer {
    private final JADSlot slot;

    public SlotRenderer(JADSlot slot) {
        this.slot = slot;
    }
}
