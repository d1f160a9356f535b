/*
 * An image view fixed to centre-crop scaling from construction onward.
 */
package com.braranor.bose.commontools.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** Image view that fills its bounds with the picture, cutting off what falls outside (centre crop). */
public class CropImageView extends AppCompatImageView {

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This is set after super, so it overrides any android:scaleType given in XML.
        setScaleType(ScaleType.CENTER_CROP);
    }
}
