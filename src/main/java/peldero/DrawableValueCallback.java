/*
 * Receives a loaded image, stores it on the ad holder, and shows it in the image view when one was
 * given.
 */
package peldero;

import android.graphics.drawable.Drawable;
import android.webkit.ValueCallback;
import android.widget.ImageView;

import ad.AdHolder;

public class DrawableValueCallback implements ValueCallback {
    public final AdHolder adHolder;
    public final ImageView imageView;
    public DrawableValueCallback(AdHolder adHolder, ImageView imageView){
        this.adHolder = adHolder;
        this.imageView = imageView;
    }
    @Override
    public void onReceiveValue(Object value) {
        // The value is cast without a check, so a result that is not a Drawable throws
        // ClassCastException, while null is stored and clears the image.
        Drawable drawable = (Drawable) value;
        adHolder.image = drawable;
        if(imageView!=null){
            imageView.setImageDrawable(drawable);
        }
    }
}
