/* Stand-in for the JD ad SDK (com.jd.ad.sdk), which is not served: only what the app calls, under the names the app calls; nothing is fetched. */
package com.jd.ad.sdk;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * The plain ad every stand-in load answers with: a solid shape with the word "Ad" and a close
 * mark. A tap on the ad is a click, a tap on the mark a close.
 */
public class StandInAdView extends FrameLayout {
    public final TextView close;

    public StandInAdView(Context context, Runnable onClick, Runnable onClose) {
        super(context);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        shape.setCornerRadius(16);
        setBackground(shape);
        TextView word = new TextView(context);
        word.setText("Ad");
        word.setTextColor(Color.WHITE);
        word.setGravity(Gravity.CENTER);
        addView(word, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        close = new TextView(context);
        close.setText("\u00d7");
        close.setTextColor(Color.WHITE);
        addView(close, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        setOnClickListener(v -> onClick.run());
        close.setOnClickListener(v -> onClose.run());
    }
}
