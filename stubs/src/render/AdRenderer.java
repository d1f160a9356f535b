/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: what renders a native ad. */
package render;

public interface AdRenderer {
}
