/*
 * Adds a tap-to-clear end icon to an edit text. A text watcher and focus changes both call
 * updateClearIcon, which shows or hides the icon. onTouchEvent treats a finger lift over the
 * icon's area as a clear.
 */
package com.braranor.bose.commontools.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/** Text field with a clear icon at its end, shown while it has focus and text; tapping the icon empties it. */
public class EditTextWithClear extends AppCompatEditText {

    private final Drawable clearIcon;

    public EditTextWithClear(Context context) {
        this(context, null);
    }

    public EditTextWithClear(Context context, AttributeSet attrs) {
        // Passing editTextStyle gives this field the theme's normal edit-text styling.
        super(context, attrs, android.R.attr.editTextStyle);
        // This platform drawable may come back null, which updateClearIcon checks before showing
        // it.
        clearIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including the setText from a clear tap, so emptying the
                // field also hides the icon.
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean show = clearIcon != null && hasFocus() && getText() != null && getText().length() > 0;
        // Sets only the end slot and nulls the other three, with bounds taken from the icon's
        // intrinsic size.
        setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, show ? clearIcon : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 of the relative array is the end drawable, which is present only while
        // updateClearIcon shows the icon.
        Drawable end = getCompoundDrawablesRelative()[2];
        // Hit test example: with width 600, end padding 20 and a 48-wide icon, a lift at x beyond
        // 600 - 20 - 48 = 532 clears the field and consumes the event.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingEnd() - end.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
