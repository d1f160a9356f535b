/*
 * Callbacks for exposure, clicks and closing of a bound native ad; the exposure container may be
 * null.
 */
package nativead;

import android.view.View;

import androidx.annotation.Nullable;

public interface AdInteractionListener {

    //曝光
    void onExpose(@Nullable final View container);

    //点击
    void onClick(final View view);

    //关闭
    void onClose();
}
