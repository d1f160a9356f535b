/* Stand-in for the JD ad SDK (com.jd.ad.sdk), which is not served: only what the app calls, under the names the app calls; nothing is fetched. */
package com.jd.ad.sdk.jad_n_an;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** The cover a splash lays over its ad (layout type 1): a plain round shape. */
public class jad_n_fs {
    private final View view;

    public jad_n_fs(Context context) {
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(Color.argb(0x99, 0, 0, 0));
        view = new View(context);
        view.setBackground(shape);
    }

    public jad_n_fs(Context context, String slotId) {
        this(context);
    }

    public View getView() {
        return view;
    }
}
