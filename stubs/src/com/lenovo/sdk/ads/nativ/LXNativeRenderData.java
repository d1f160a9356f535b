/* Stand-in for the Lenovo "LX" ad SDK (com.lenovo.sdk.ads), which is not served: only what the app calls; nothing is fetched. */
package com.lenovo.sdk.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

/**
 * One native ad: an image ad titled "Ad" with no image to fetch. bindAdToView marks the app's
 * container with the word "Ad", reports it exposed once attached and each tap on a click view
 * as a click. No bid price: getECPM is -1.
 */
public class LXNativeRenderData {
    private LXNativeEventListener eventListener;
    private boolean exposed;

    public String getImgUrl() {
        return "";
    }

    public String getTitle() {
        return "Ad";
    }

    /** 1: an image (7 and 8 would carry video). */
    public int getMaterialType() {
        return 1;
    }

    /** 2: a plain landing-page ad (1 would be an app download); the stand-in opens nothing. */
    public int getInteractionType() {
        return 2;
    }

    public int getECPM() {
        return -1;
    }

    public View getMediaView(Context context) {
        return new View(context);
    }

    public void setNativeEventListener(LXNativeEventListener listener) {
        eventListener = listener;
    }

    /** No video here, so the media listener is never called. */
    public void setNativeMediaListener(LXNativeMediaListener listener) {
    }

    public View bindAdToView(ViewGroup container, List<View> clickViews, FrameLayout.LayoutParams markParams) {
        TextView mark = new TextView(container.getContext());
        mark.setText("Ad");
        mark.setTextColor(Color.GRAY);
        container.addView(mark, markParams);
        for (View v : clickViews) {
            v.setOnClickListener(x -> {
                if (eventListener != null) eventListener.onADClicked();
            });
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!exposed && eventListener != null) {
                    exposed = true;
                    eventListener.onADExposed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return container;
    }

    public void destroy() {
        eventListener = null;
    }
}
