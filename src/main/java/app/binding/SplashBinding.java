/*
 * Concrete data binding for the splash layout. It maps a root ConstraintLayout, an image view and
 * a frame container, and it stores a splash activity variable. Nothing is bound to views:
 * setActivity only stores the value, and executeBindings only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.splash.SplashActivity;

public class SplashBinding extends SplashActivityBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Included layouts
        sIncludes = null;

        // Views with IDs
        sViewsWithIds = new SparseIntArray();
        // These ids map views to slots in the mapBindings array: goto_main goes to slot 1 and
        // ad_container to slot 2. The second constructor reads the views back by those indices.
        sViewsWithIds.put(R.id.goto_main, 1);
        sViewsWithIds.put(R.id.ad_container, 2);
    }


    // 0x2: invalidate all
    public long mDirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout2;

    public SplashBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public SplashBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is passed to the parent as the FrameLayout and slot 1 as the image view. Swapping
        // the ids in the table above would make these casts throw.
        super(bindingComponent, view, 0, (FrameLayout) bindings[2], (AppCompatImageView) bindings[1]);

        this.mDirtyFlags = 0xffffffffffffffffL;
        
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 is the only bit, so setting it keeps hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            setActivity((SplashActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable SplashActivity Activity) {
        // Stores the activity without setting a dirty bit, notifying any listener or requesting a
        // rebind.
        this.activity = Activity;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
