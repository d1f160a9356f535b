/*
 * View binding for layout_tips_pop_view, whose root is itself the BubbleTextView, so rootView and
 * tipsView are one object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.text2image.view.textview.BubbleTextView;

public final class TipsPopBinding implements ViewBinding {
    @NonNull
    public final BubbleTextView rootView;
    @NonNull
    public final BubbleTextView tipsView;

    public TipsPopBinding(@NonNull BubbleTextView rootView, @NonNull BubbleTextView tipsView) {
        this.rootView = rootView;
        this.tipsView = tipsView;
    }

    @Override
    @NonNull
    public BubbleTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TipsPopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TipsPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false and adds the view by hand; a true attachToParent needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.layout_tips_pop_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TipsPopBinding bind(@NonNull View rootView) {
        // The explicit check gives a named exception instead of a failure at the cast below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the root is not a BubbleTextView.
        BubbleTextView tipsView = (BubbleTextView) rootView;
        return new TipsPopBinding(tipsView, tipsView);
    }
}
