/*
 * Binds the fragment_face_product layout and gives typed access to a back icon, a shaped avatar
 * image, and a positive and a negative MaterialButton. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_face_product and
 * casts the result to this abstract type. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). No bindable variables are declared, so callers set
 * listeners and images on the exposed views themselves.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;

public abstract class FaceProductBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final ShapeableImageView avatar;

    @NonNull
    public final MaterialButton positiveButton;

    @NonNull
    public final MaterialButton negativeButton;

    /**
     * Hands root and localFieldCount to ViewDataBinding, then stores the four located views in
     * final fields that never change afterwards.
     */
    public FaceProductBinding(Object bindingComponent, View root, int localFieldCount,

        AppCompatImageView backIcon,
        ShapeableImageView avatar,
        MaterialButton positiveButton,
        MaterialButton negativeButton) {
        super(bindingComponent, root, localFieldCount);
        this.backIcon = backIcon;
        this.avatar = avatar;
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @NonNull
    public static FaceProductBinding inflate(@NonNull LayoutInflater inflater) {
        return FaceProductBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    public static FaceProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return FaceProductBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static FaceProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The caller decides whether the inflated root joins root at once; when attachToRoot is
        // false, it has to be added later.
        return (FaceProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_face_product, root, attachToRoot, bindingComponent);
    }


    @Deprecated
    @NonNull
    public static FaceProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (FaceProductBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_face_product, null, false, bindingComponent);
    }


    public static FaceProductBinding bind(@NonNull View view) {
        return FaceProductBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FaceProductBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Uses R.layout.fragment_face_product as the layout id for the lookup, so view should be
        // the root of a tree inflated from that layout.
        return (FaceProductBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_face_product);
    }
}
