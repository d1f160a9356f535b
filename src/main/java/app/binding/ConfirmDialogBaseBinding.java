/*
 * Abstract data-binding class for a confirmation dialog layout with cancel and confirm texts, a
 * title view, a checkbox and a description. Subclasses pass those views to the constructor, which
 * keeps them in public final fields. The static factories either inflate or bind the layout
 * R.layout.dialog_layout_delete_board through ViewDataBinding and cast the result to this type.
 * The non-deprecated entry points pass the default binding component to the deprecated
 * WithComponent variants, which do the actual work.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.braranor.bose.ai.R;

public abstract class ConfirmDialogBaseBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView cancelView;
    @NonNull
    public final AppCompatTextView confirmView;
    @NonNull
    public final View titleView;
    @NonNull
    public final MaterialCheckBox checkBox;
    @NonNull
    public final AppCompatTextView descriptionView;

    /**
     * Called by a generated subclass after it has located the views; localFieldCount goes
     * unchanged to ViewDataBinding, and each view is stored as received.
     */
    public ConfirmDialogBaseBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView cancelView
            , AppCompatTextView confirmView
            , View titleView
            , MaterialCheckBox checkBox
            , AppCompatTextView descriptionView) {
        super(bindingComponent, root, localFieldCount);
        this.cancelView = cancelView;
        this.confirmView = confirmView;
        this.titleView = titleView;
        this.checkBox = checkBox;
        this.descriptionView = descriptionView;
    }

    /**
     * Binds a root view that is already inflated, using the globally set default component.
     */
    public static ConfirmDialogBaseBinding bind(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ConfirmDialogBaseBinding bindWithComponent(@NonNull View root, @Nullable Object bindingComponent) {
        // The cast succeeds only if data binding maps this layout to a subclass of this type; any
        // other result throws ClassCastException.
        return (ConfirmDialogBaseBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.dialog_layout_delete_board);
    }

    @NonNull
    public static ConfirmDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ConfirmDialogBaseBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        return inflateAttachedWithComponent(inflater, parent, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ConfirmDialogBaseBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true and parent is non-null, the inflated tree is added to parent;
        // with attachToRoot false, parent only supplies layout parameters.
        return (ConfirmDialogBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_layout_delete_board, parent, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ConfirmDialogBaseBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false leaves the view detached, and any layout_
        // attributes on its root are not turned into layout parameters.
        return (ConfirmDialogBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_layout_delete_board, null, false, bindingComponent);
    }

}
