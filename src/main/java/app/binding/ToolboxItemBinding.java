/*
 * Binds the toolbox item layout: a ConstraintLayout root holding a description text, an icon and a
 * title. inflate creates the view unattached, adds it to parent if asked, and then calls bind.
 * bind looks up each child by id and builds the holder only when all three are found; otherwise it
 * throws.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;

public final class ToolboxItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView descView;

    @NonNull
    public final ShapeableImageView iconView;

    @NonNull
    public final AppCompatTextView titleView;

    public ToolboxItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView descView, @NonNull ShapeableImageView iconView,
            @NonNull AppCompatTextView titleView) {
        this.rootView = rootView;
        this.descView = descView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolboxItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolboxItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes inflate return the item root itself, which bind needs; the
        // explicit addView below does the attaching instead.
        View root = inflater.inflate(R.layout.toolbox_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolboxItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block sends any missing child straight to the error path. id always holds
        // the last id tried, so the error names the absent view. Example: if desc and icon are
        // found but the title is not, id is R.id.toolbox_item_title when the block exits.
        missingId: {
            id = R.id.toolbox_item_desc;
            AppCompatTextView descView = ViewBindings.findChildViewById(rootView, id);
            if (descView == null) {
                break missingId;
            }

            id = R.id.toolbox_item_icon;
            ShapeableImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.toolbox_item_title;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a root of any other view type fails here
            // with a ClassCastException.
            return new ToolboxItemBinding((ConstraintLayout) rootView, descView, iconView,
                    titleView);
        }
        // getResourceName turns the numeric id into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
