/* Stand-in for the JD ad SDK (com.jd.ad.sdk), which is not served: only what the app calls, under the names the app calls; nothing is fetched. */
package com.jd.ad.sdk.jad_n_an;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/** The strip a splash lays along its bottom (layout type 2): a plain bar. */
public class jad_n_jt {
    private final View view;

    public jad_n_jt(Context context) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(16);
        shape.setColor(Color.argb(0x99, 0, 0, 0));
        view = new View(context);
        view.setBackground(shape);
    }

    public View getView() {
        return view;
    }
}
