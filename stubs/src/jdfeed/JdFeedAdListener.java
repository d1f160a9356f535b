/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it. */
package jdfeed;

import splashad.SplashAdListener;

/** Load, then render (the plain ad's view), then exposure, click and close: the splash ad's events. */
public interface JdFeedAdListener extends SplashAdListener {
}
