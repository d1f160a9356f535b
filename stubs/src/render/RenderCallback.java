/* Part of the stand-in for the JD ad SDK (com.jd.ad.sdk), under the package name the app uses for it: what is told about a renderer attached to a view. */
package render;

public interface RenderCallback {
}
