/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: the component registry's slot for the view registry. */
package ad.component;

import ads.bridge.ViewRegistry;

public interface SessionStore extends ViewRegistry {
}
