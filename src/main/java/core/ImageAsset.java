/*
 * Only a public field, with no loading logic of its own.
 */
package core;

import android.graphics.Bitmap;

/** One image an animation uses; bitmap is set once it is loaded. */
public class ImageAsset {
    public Bitmap bitmap;
}
