/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: one native request, as its binder sees it. */
package adapi;

import com.jd.ad.sdk.dl.model.JADSlot;

public interface AdRequest {
    JADSlot getSlot();
}
