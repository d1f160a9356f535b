/*
 * Wraps the item_point_record layout as a plain view binding: a ConstraintLayout root and three
 * text views for points, text and time. inflate builds the view tree and hands it to bind. bind
 * looks up each child by id and either returns a binding holding all three or throws, naming the
 * first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braranor.bose.ai.R;

public final class PointRecordItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatTextView consumePoints;
    @NonNull
    public final AppCompatTextView consumeText;
    @NonNull
    public final AppCompatTextView consumeTime;

    public PointRecordItemBinding(@NonNull ConstraintLayout root,
        @NonNull AppCompatTextView consumePoints, @NonNull AppCompatTextView consumeText,
        @NonNull AppCompatTextView consumeTime) {
        this.root = root;
        this.consumePoints = consumePoints;
        this.consumeText = consumeText;
        this.consumeTime = consumeTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PointRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PointRecordItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and adding the view by hand lets parent supply layout
        // params while the flag alone decides attachment. If attachToParent is true, parent must
        // be non-null or addView throws.
        View root = inflater.inflate(R.layout.item_point_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PointRecordItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching. When a view is missing and break leaves the block,
        // id still names that view for the error message.
        missingId: {
            id = R.id.consume_points;
            AppCompatTextView consumePoints = ViewBindings.findChildViewById(rootView, id);
            if (consumePoints == null) {
                break missingId;
            }

            id = R.id.consume_text;
            AppCompatTextView consumeText = ViewBindings.findChildViewById(rootView, id);
            if (consumeText == null) {
                break missingId;
            }

            id = R.id.consume_time;
            AppCompatTextView consumeTime = ViewBindings.findChildViewById(rootView, id);
            if (consumeTime == null) {
                break missingId;
            }

            // The cast assumes the root of the tree is a ConstraintLayout and throws
            // ClassCastException otherwise.
            return new PointRecordItemBinding((ConstraintLayout) rootView, consumePoints,
                consumeText, consumeTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
