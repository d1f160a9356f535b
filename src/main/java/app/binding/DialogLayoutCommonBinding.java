/*
 * Abstract binding for the dialog_layout_common layout, holding typed references to its title,
 * message, divider, check box and confirm views. Every static factory funnels into the base class
 * helpers with that one layout resource. The overloads that take no component argument fill in
 * DataBindingUtil's default component.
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

public abstract class DialogLayoutCommonBinding extends ViewDataBinding {

    /**
     * The base constructor takes the component, root and observable field count; the five views
     * arrive already resolved and cast by the caller and are kept as final fields.
     */
    public DialogLayoutCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, AppCompatTextView messageText, View divider, MaterialCheckBox checkBox, AppCompatTextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.divider = divider;
        this.checkBox = checkBox;
        this.confirmText = confirmText;
    }

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    @NonNull
    public final View divider;

    @NonNull
    public final MaterialCheckBox checkBox;

    @NonNull
    public final AppCompatTextView confirmText;

    @NonNull
    @Deprecated
    public static DialogLayoutCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The view is attached to root only when attachToRoot is true; the layout id is fixed to
        // dialog_layout_common.
        return inflateInternal(inflater, R.layout.dialog_layout_common, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static DialogLayoutCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Shorthand for a detached inflation, with no parent and no attachment.
        return inflateInternal(inflater, R.layout.dialog_layout_common, null, false, component);
    }

    public static DialogLayoutCommonBinding bind(@NonNull View view) {
        // Wraps a view tree that is already inflated, using the app-wide default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogLayoutCommonBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from dialog_layout_common, the layout
        // id passed for the lookup.
        return (DialogLayoutCommonBinding)bind(component, view, R.layout.dialog_layout_common);
    }

    @NonNull
    public static DialogLayoutCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains to the detached two-argument overload and from there to inflateInternal.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLayoutCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
