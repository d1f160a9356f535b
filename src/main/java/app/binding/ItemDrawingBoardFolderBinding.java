/*
 * Abstract binding for one drawing-board folder item: a ShapeableImageView and three text views
 * for name, count and date, plus one bindable DrawingBoardFolderResp.Record. setRecord is
 * abstract, so the subclass stores the record and decides which views to refresh, and getRecord
 * reads back the field. The inflate and bind helpers all resolve through
 * R.layout.item_drawing_board_folder, using either DataBindingUtil's default component or a
 * supplied one, and cast the result to this type.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;
import com.braranor.bose.dataprovider.serverconfig.model.DrawingBoardFolderResp;

public abstract class ItemDrawingBoardFolderBinding extends ViewDataBinding {

    /**
     * The subclass stores the record in the field below and schedules the rebind; null is allowed.
     */
    public abstract void setRecord(@Nullable DrawingBoardFolderResp.Record record);

    @Bindable
    public DrawingBoardFolderResp.Record record;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView dateText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView image;

    /**
     * The parameter order is image, name, count, date, which differs from the order the fields are
     * assigned, so a subclass must pass the views positionally as listed.
     */
    public ItemDrawingBoardFolderBinding(Object _bindingComponent, View _root, int localFieldCount
        , com.google.android.material.imageview.ShapeableImageView image
        , androidx.appcompat.widget.AppCompatTextView nameText
        , androidx.appcompat.widget.AppCompatTextView countText
        , androidx.appcompat.widget.AppCompatTextView dateText
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.countText = countText;
        this.dateText = dateText;
        this.nameText = nameText;
        this.image = image;
    }


    @NonNull
    public static ItemDrawingBoardFolderBinding inflate(@NonNull LayoutInflater inflater
    ) {
        // Default component, inflated with no parent and not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    public DrawingBoardFolderResp.Record getRecord(){
        // Returns whatever setRecord last stored, or null before any call.
        return record;
    }


    @NonNull
    @Deprecated
    public static ItemDrawingBoardFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates detached, then casts; a layout bound to another class throws
        // ClassCastException.
        return (ItemDrawingBoardFolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_drawing_board_folder, null, false, bindingComponent);
    }
    @NonNull
    public static ItemDrawingBoardFolderBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // A parent supplies layout params, and attachToParent also adds the view to it.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemDrawingBoardFolderBinding inflate(  @NonNull LayoutInflater inflater
        , @Nullable ViewGroup root
        , boolean attachToRoot
        , @Nullable Object component
        ) {
        return (ItemDrawingBoardFolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_drawing_board_folder, root, attachToRoot, component);
    }


    /**
     * Useful where an item view already exists, for example when it is reused in a list.
     */
    public static ItemDrawingBoardFolderBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ItemDrawingBoardFolderBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id selects the binding class that the library builds.
        return (ItemDrawingBoardFolderBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_drawing_board_folder);
    }

}
