/*
 * Single-method callback for a click on a view.
 */
package ads.interaction;

import android.view.View;

public interface AdClickListener {
    void onClick(View v);
}
