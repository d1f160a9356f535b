/*
 * Holds the views of the dialog_image_title_view layout: a ConstraintLayout root, cancel and
 * submit buttons, an edit field and a title. Either inflate overload creates the layout and hands
 * it to bind. bind resolves each child by id in a fixed order and builds the binding only when all
 * four are present; otherwise it throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;

public final class DialogImageTitleBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialButton cancelButton;

    @NonNull
    public final AppCompatEditText editTitle;

    @NonNull
    public final MaterialButton submitButton;

    @NonNull
    public final AppCompatTextView title;

    public DialogImageTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialButton cancelButton, @NonNull AppCompatEditText editTitle,
            @NonNull MaterialButton submitButton, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.editTitle = editTitle;
        this.submitButton = submitButton;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and not attaching, so the view gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogImageTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so root is the layout's own root view. Attaching by hand afterwards
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_image_title_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogImageTitleBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is cancel, edit_title, submit, title. id is overwritten before each lookup,
        // so when a break leaves the block it still holds the id that failed; for example, a
        // layout lacking only submit reports submit.
        missingId: {
            id = R.id.cancel;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.edit_title;
            AppCompatEditText editTitle = ViewBindings.findChildViewById(rootView, id);
            if (editTitle == null) {
                break missingId;
            }

            id = R.id.submit;
            MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new DialogImageTitleBinding((ConstraintLayout) rootView, cancelButton,
                    editTitle, submitButton, title);
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
