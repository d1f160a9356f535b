/*
 * Binding for the image-to-image fragment layout, which has no variables or expressions. It
 * locates twelve views, hands eleven of them to the superclass and keeps the root itself. The
 * two-argument constructor has mapBindings fill an array by the slot numbers in sViewsWithIds, and
 * the array constructor casts each slot into the superclass arguments. Its only state is one dirty
 * flag word: invalidateAll sets it and schedules a rebind, executeBindings just clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.image2image.view.GalleryPromptView;
import com.braranor.boseai.ui.text2image.view.AdvanceSettingView;
import com.braranor.boseai.ui.text2image.view.BasicSettingView;
import com.braranor.boseai.ui.text2image.view.HorizontalRecyclerView;
import com.braranor.boseai.ui.text2image.view.IntelligentSettingView;

public class FragmentImageToImageBinding extends ImageToImageFragmentBinding  {

    /**
     * With no included layouts, mapBindings finds views only through the id map below.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final ConstraintLayout mboundView0;

    static {
        // Each id maps to an index in the bindings array. Index 0 is kept for the root, so the ids
        // use 1 to 11 and the array size passed to mapBindings is 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gallery, 1);
        sViewsWithIds.put(R.id.mode_title, 2);
        sViewsWithIds.put(R.id.mode_type, 3);
        sViewsWithIds.put(R.id.mode_grid, 4);
        sViewsWithIds.put(R.id.style_title, 5);
        sViewsWithIds.put(R.id.style_grid, 6);
        sViewsWithIds.put(R.id.style_list, 7);
        sViewsWithIds.put(R.id.basic_setting, 8);
        sViewsWithIds.put(R.id.intelligent_setting, 9);
        sViewsWithIds.put(R.id.advance_setting, 10);
        sViewsWithIds.put(R.id.creator_start, 11);
    }

    /**
     * Starts with all bits set, so the binding counts as pending from the moment it is created.
     */
    public long mDirtyFlags = -1l;

    public FragmentImageToImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (local field count 0 in super), so no field change can
        // mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing happens under the lock that invalidateAll and hasPendingBindings also take,
        // since these may be called from different threads. Nothing else runs because the layout
        // has no expressions.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every id as set, although the value is dropped, so callers cannot use the result
        // to detect an unknown variable.
        boolean variableSet = true;
        return variableSet;
    }
    
    
    public FragmentImageToImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the
        // advance settings view at slot 10 comes first and the gallery prompt at slot 1 comes
        // fourth.
        super(bindingComponent, root, 0
            , (AdvanceSettingView) bindings[10]
            , (BasicSettingView) bindings[8]
            , (AppCompatButton) bindings[11]
            , (GalleryPromptView) bindings[1]
            , (IntelligentSettingView) bindings[9]
            , (HorizontalRecyclerView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (RecyclerView) bindings[3]
            , (RecyclerView) bindings[6]
            , (RecyclerView) bindings[7]
            , (AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the marker tag that the layout put on the root, then setRootTag stores this
        // binding on the root so it can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so the first executeBindings pass is
        // scheduled.
        invalidateAll();
    }

}
