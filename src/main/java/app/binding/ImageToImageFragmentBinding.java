/*
 * Declares the view fields of the image-to-image fragment layout and the static entry points that
 * build a binding for it. The constructor takes eleven views, already found by the data-binding
 * library in the inflated layout, and keeps each in a final field of the same name. The class
 * declares no bindable variables of its own. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_image_to_image
 * and casts the result. Overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.image2image.view.GalleryPromptView;
import com.braranor.boseai.ui.text2image.view.AdvanceSettingView;
import com.braranor.boseai.ui.text2image.view.BasicSettingView;
import com.braranor.boseai.ui.text2image.view.HorizontalRecyclerView;
import com.braranor.boseai.ui.text2image.view.IntelligentSettingView;

public abstract class ImageToImageFragmentBinding extends ViewDataBinding {


    @NonNull
    public final AdvanceSettingView advanceSettingView;

    @NonNull
    public final BasicSettingView basicSettingView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton button;

    @NonNull
    public final GalleryPromptView galleryPromptView;

    @NonNull
    public final IntelligentSettingView intelligentSettingView;

    /**
     * HorizontalRecyclerView comes from the text2image view package, while the three recycler
     * fields below are plain RecyclerView.
     */
    @NonNull
    public final HorizontalRecyclerView horizontalRecyclerView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    @NonNull
    public final RecyclerView promptRecycler;

    @NonNull
    public final RecyclerView styleRecycler;

    @NonNull
    public final RecyclerView sizeRecycler;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintText;

    /**
     * Arguments are stored in the order given. Several share a type, such as the three
     * RecyclerViews and two AppCompatTextViews, so swapping two of them would still compile but
     * point the fields at the wrong views.
     */
    public ImageToImageFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AdvanceSettingView advanceSettingView
            , BasicSettingView basicSettingView
            , androidx.appcompat.widget.AppCompatButton button
            , GalleryPromptView galleryPromptView
            , IntelligentSettingView intelligentSettingView
            , HorizontalRecyclerView horizontalRecyclerView
            , androidx.appcompat.widget.AppCompatTextView titleText
            , RecyclerView promptRecycler
            , RecyclerView styleRecycler
            , RecyclerView sizeRecycler
            , androidx.appcompat.widget.AppCompatTextView hintText) {
        // _localFieldCount is passed unchanged to ViewDataBinding, which uses it for its
        // observed-field slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.advanceSettingView = advanceSettingView;
        this.basicSettingView = basicSettingView;
        this.button = button;
        this.galleryPromptView = galleryPromptView;
        this.intelligentSettingView = intelligentSettingView;
        this.horizontalRecyclerView = horizontalRecyclerView;
        this.titleText = titleText;
        this.promptRecycler = promptRecycler;
        this.styleRecycler = styleRecycler;
        this.sizeRecycler = sizeRecycler;
        this.hintText = hintText;
    }

    @NonNull
    public static ImageToImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortest form: no parent, not attached, and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageToImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable Object component) {
        // A null parent means the root's layout_ attributes go unused and the view is returned
        // unattached.
        return (ImageToImageFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_to_image, null, false, component);
    }

    @NonNull
    public static ImageToImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument form with the default component, keeping root and
        // attachToRoot as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ImageToImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot false, the parent only supplies layout params and the
        // caller adds the view itself.
        return (ImageToImageFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_image_to_image, root, attachToRoot, component);
    }

    public static ImageToImageFragmentBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_image_to_image; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ImageToImageFragmentBinding bind(@NonNull View view,
                                                   @Nullable Object component) {
        return (ImageToImageFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_image_to_image);
    }

}
