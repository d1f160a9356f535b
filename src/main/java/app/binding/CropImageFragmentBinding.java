/*
 * Typed entry points for the crop-image fragment layout. Every bind and inflate overload passes
 * the fragment_crop_image layout id to the data binding library, which builds the concrete
 * subclass; the result is returned cast to this type. Overloads without a component argument use
 * the process-wide default component.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public abstract class CropImageFragmentBinding extends ViewDataBinding {

    public CropImageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public static CropImageFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CropImageFragmentBinding bind(@NonNull View v, @Nullable Object component) {
        // The cast works only when the layout resolves to a binding that extends this class. A
        // view from any other layout throws ClassCastException here.
        return (CropImageFragmentBinding) bind(component, v, R.layout.fragment_crop_image);
    }

    @NonNull
    public static CropImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CropImageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CropImageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.fragment_crop_image, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CropImageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with no attachment returns a detached view that has no parent layout
        // parameters yet.
        return inflateInternal(inflater, R.layout.fragment_crop_image, null, false, component);
    }

}
