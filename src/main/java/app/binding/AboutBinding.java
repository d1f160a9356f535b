/*
 * Wires an inflated about screen to its views and forwards two values into a contained footer
 * binding. The constructors fill a 12-slot view array with mapBindings and hand most slots to the
 * superclass. Slots 2 to 6 are wrapped as IncludedBinding, slot 7 holds the included header
 * binding, and slots 0 and 1 are kept here. Setters store a value, set a bit in mDirtyFlags and
 * request a rebind. executeBindings then pushes only the dirty values into footer and runs
 * footer's own bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also reach into
 * footer, so both bindings stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.braranor.bose.ai.R;

public class AboutBinding  extends FragmentAboutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsIdMap;

    static {
        // Twelve slots match the count passed to mapBindings below; an included layout or mapped view index
        // must stay below 12.
        includedLayouts = new ViewDataBinding.IncludedLayouts(12);
        // Layout index 0 includes view_common_header, and its binding lands in slot 7, which is
        // why the constructor casts that slot to CommonHeaderBinding.
        includedLayouts.setIncludes(0, new String[] {"view_common_header"}, new int[] {7}, new int[] {R.layout.view_common_header});
        // Views with these ids carry no binding tag, so they are found by id; slots 0 and 1 are
        // absent here because they are the tagged root and content layout.
        viewsIdMap = new SparseIntArray();
        viewsIdMap.put(R.id.about_version, 2);
        viewsIdMap.put(R.id.about_privacy, 3);
        viewsIdMap.put(R.id.about_agreement, 4);
        viewsIdMap.put(R.id.about_business, 5);
        viewsIdMap.put(R.id.about_staff, 6);
        viewsIdMap.put(R.id.content_scrollview, 8);
        viewsIdMap.put(R.id.about_logo, 9);
        viewsIdMap.put(R.id.version, 10);
        viewsIdMap.put(R.id.record_number, 11);
    }

    // views
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayoutCompat contentLayout;

    public AboutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns the 12-element array the second
        // constructor indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewsIdMap));
    }
    public AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the header at local id 0. Slots 2 to 6 may be null, giving
        // a null IncludedBinding; the other slots are cast directly.
        super(bindingComponent, root, 1
            , bindings[4] != null ? IncludedBinding.bind((View) bindings[4]) : null
            , bindings[5] != null ? IncludedBinding.bind((View) bindings[5]) : null
            , (AppCompatImageView) bindings[9]
            , bindings[3] != null ? IncludedBinding.bind((View) bindings[3]) : null
            , bindings[6] != null ? IncludedBinding.bind((View) bindings[6]) : null
            , bindings[2] != null ? IncludedBinding.bind((View) bindings[2]) : null
            , (CommonHeaderBinding) bindings[7]
            , (NestedScrollView) bindings[8]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[10]
            );
        // Links footer to this binding, so rebind requests from footer are routed through this
        // one.
        setContainedBinding(this.footer);
        this.root = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used for lookup now that the view is held in a field.
        this.root.setTag(null);
        this.contentLayout = (LinearLayoutCompat) bindings[1];
        this.contentLayout.setTag(null);
        // Stores this binding on the root so it can be fetched from the view later.
        setRootTag(root);
        // Sets the initial dirty state so the first executeBindings run pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 3 is set here; executeBindings checks 0xa and 0xc, so both footer updates run after
                // a full invalidate.
                mDirtyFlags = 0x8L;
        }
        // Footer keeps its own flags, so it is invalidated separately to repush all of its values
        // as well.
        this.footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when footer is dirty, even if this binding's own flags are clear.
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 2 sets the listener and id 41 the title; any other id returns false, and a value of the
     * wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (41 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that footer observes with the same lifecycle as this binding.
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change, sets the header bit and returns true; other field
     * ids change nothing.
     */
    public final boolean onChangeHeader(CommonHeaderBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 1 selects the footer listener push in executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 2 selects the footer label push; for example, 0x4 & 0xa is 0 and 0x4 & 0xc is 4,
            // so only the label is pushed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setter that runs during this pass
        // sets a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String title = mTitle;
        // Runs for the listener bit 0x2 or the full-invalidate bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {

            this.footer.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.footer.setLabel(title);
        }
        // Runs footer's pending bindings now instead of waiting for its own scheduled pass.
        executeBindingsOn(this.footer);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): title
        flag 3 (0x8L): null
    flag mapping end*/
}
