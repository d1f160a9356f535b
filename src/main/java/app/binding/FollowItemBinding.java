package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;
import com.braranor.bose.dataprovider.serverconfig.model.MsgPageResp;

/**
 * Concrete binding for the follow list item. Only the avatar image is bound from data, and the
 * text views are just exposed.
 */
public class FollowItemBinding extends ItemFollowMeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The numbers are slots in the bindings array. Slot 0 is the root and slot 1 is the
        // avatar, so these views fill slots 2 to 4, and mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.sub_title, 3);
        sViewsWithIds.put(R.id.btn_follow_follow, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public FollowItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array that the constructor below reads by
        // index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FollowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The bindings array is read in reverse slot order to match the parent's parameter order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the layout tags that were used to locate these views, so the tags do not leak
        // into app code.
        this.mboundView0.setTag(null);
        this.imageAvatar.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind loads the avatar even if no record has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overlaps the 0x6 mask in executeBindings, so a full invalidation reloads the
                // avatar.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids 2 and 4 map to the click handler and the record. Any other id returns false
        // so the caller knows it was ignored.
        if (2 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            setRecord((com.braranor.bose.dataprovider.serverconfig.model.MsgPageResp.Record) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        // Only the field is stored. No dirty bit is set and no rebind is requested.
        this.clickHandler = ClickHandler;
    }
    @Override
    public void setRecord(@Nullable MsgPageResp.Record Record) {
        this.record = Record;
        synchronized(this) {
            // 0x2 is the record bit. It lies within the 0x6 mask that triggers the avatar load.
            mDirtyFlags |= 0x2L;
        }
        // Notifies before the rebind is scheduled, so observers of property 4 see the new record.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives during binding
            // then sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braranor.bose.dataprovider.serverconfig.model.MsgPageResp.Record record = this.record;
        java.lang.String recordPhoto = null;
        if ((dirtyFlags & 0x6L) != 0) {
            if((dirtyFlags & 0x6L) != 0) {
                // A null record leaves recordPhoto null, and the default avatar drawable is then
                // passed to the image loader.
                if (record != null) {
                recordPhoto = record.getPhoto();
                }
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
                app.adapter.ImageBindingAdapter.loadImage(imageAvatar, recordPhoto, null, AppCompatResources.getDrawable(imageAvatar.getContext(), R.drawable.icon_avatar_default), null);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
