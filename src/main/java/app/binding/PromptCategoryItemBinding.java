/*
 * View binding, with no variables or rebind cycle, for the item_list_prompt_category row. bind
 * looks up the count text, divider and title text by id and throws as soon as one is absent; the
 * root view must itself be a ConstraintLayout and fills both the rootView and container fields.
 * The inflate overloads inflate without attaching and then hand the root to bind.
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

public final class PromptCategoryItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    public PromptCategoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView countText,
            @NonNull View divider, @NonNull ConstraintLayout container, @NonNull AppCompatTextView titleText) {
        this.rootView = rootView;
        this.countText = countText;
        this.divider = divider;
        this.container = container;
        this.titleText = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PromptCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromptCategoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attach false and adds the view afterwards, so a null parent works
        // only when attachToParent is false.
        View root = inflater.inflate(R.layout.item_list_prompt_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PromptCategoryItemBinding bind(@NonNull View rootView) {
        int id;

        id = R.id.item_prompt_category_count;
        // id is updated before each lookup, so when a lookup fails, the exception below names that
        // id.
        AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
        if (countText != null) {
            id = R.id.item_prompt_category_line;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider != null) {
                // rootView must be a ConstraintLayout, or this cast throws ClassCastException; the
                // same object becomes both rootView and container.
                ConstraintLayout container = (ConstraintLayout) rootView;

                id = R.id.item_prompt_category_title;
                AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
                if (titleText != null) {
                    return new PromptCategoryItemBinding(container, countText, divider, container, titleText);
                }
            }
        }

        // Reached only when a lookup returned null, for example a missing divider gives a message
        // naming the item_prompt_category_line resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
