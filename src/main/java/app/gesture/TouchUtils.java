/*
 * One static helper that extracts a packed field from a MotionEvent action int.
 */
package app.gesture;

import android.view.MotionEvent;

/** Reads parts packed into a MotionEvent action. */
public final class TouchUtils {

    /** The pointer index carried by an ACTION_POINTER_DOWN/UP action. */
    public static int getPointerIndex(int action) {
        // The mask keeps the index byte and the shift moves it down. For example,
        // ACTION_POINTER_DOWN for pointer 1 (0x0105) gives 1.
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
