/*
 * Concrete data binding for a speed-points item that drives two inherited text views and the root
 * layout from three variables: title, subtitle and enabled. Each setter stores its value, marks a
 * dirty bit and requests a rebind. executeBindings later takes and clears the bits under the lock
 * and updates only the views whose bits are set. enabled chooses between a selected and a normal
 * background and text colour, and null counts as false.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.braranor.bose.ai.R;

public class SpeedPointsItemBinding extends ItemMenuButtonBinding  {

    /**
     * Both tables are null, so mapBindings fills its three slots from tagged views only.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    // 0x1: title, 0x2: subtitle, 0x4: enabled, 0x8: invalidate all
public long mDirtyFlags;

    @NonNull
    public final ConstraintLayout rootLayout;

    public SpeedPointsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Slot 0 holds the root, and slots 1 and 2 hold the two text views, in the order the
        // second constructor reads them.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public SpeedPointsItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);

        // All bits stay set until invalidateAll narrows the flags to 0x8 a few lines below.
        this.mDirtyFlags = 0xffffffffffffffffL;
        
        // The views' tags are cleared, and then the root is tagged so that it is tied to this
        // binding.
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 overlaps every mask in executeBindings (0x8 & 0x9, 0x8 & 0xa and 0x8 & 0xc
                // are all non-zero), so the next pass rewrites both texts, the colours and the
                // background.
                mDirtyFlags = 0x8L;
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
        // Each id routes to its own setter. A value of the wrong type throws ClassCastException,
        // and an unknown id returns false without changing anything.
        if (21 == variableId) {
            setTitle((String) variable);
        }
        else if (37 == variableId) {
            setSubtitle((String) variable);
        }
        else if (30 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable uses for title. The dirty bit was already set
        // above, so the scheduled rebind sees it.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.subtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the super call passes 0 local fields, so
        // this never handles a change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a setter that runs during this
            // pass sets its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        java.lang.String subtitle = this.subtitle;
        java.lang.Boolean enabled = this.enabled;

        boolean EnabledNullEnabledBooleanValueInt=false;
        int EnabledNullEnabledBooleanValueIntNullColorPrimaryColorTextTitle=0;
        int EnabledNullEnabledBooleanValueIntNullColorPrimaryColorTextTitle1=0;
        Drawable AppCompatResourcesGetDrawableRootLayoutContextCommonsR0DrawableShapeBtnSpeedpointsSelectedBgRootLayoutContextCommonsR0DrawableShapeBtnSpeedpointsBg=null;

        if ((dirtyFlags & 0xcL) != 0) {

                // safeUnbox turns a null enabled into false, so null renders the same as disabled.
                EnabledNullEnabledBooleanValueInt = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0xcL) != 0) {
                if(EnabledNullEnabledBooleanValueInt) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                // Example: setEnabled(true) sets 0x4. Since 0x4 & 0xc is non-zero, this picks the
                // selected background and color_primary for both texts. Since 0x4 & 0x9 and 0x4 &
                // 0xa are zero, the text contents are left alone.
                AppCompatResourcesGetDrawableRootLayoutContextCommonsR0DrawableShapeBtnSpeedpointsSelectedBgRootLayoutContextCommonsR0DrawableShapeBtnSpeedpointsBg = AppCompatResources.getDrawable(rootLayout.getContext(),
                        EnabledNullEnabledBooleanValueInt ? R.drawable.shape_btn_speedpoints_selected_bg : R.drawable.shape_btn_speedpoints_bg);

                EnabledNullEnabledBooleanValueIntNullColorPrimaryColorTextTitle = getColorFromResource(primaryText,
                        EnabledNullEnabledBooleanValueInt ? R.color.color_primary : R.color.color_text_title);

                EnabledNullEnabledBooleanValueIntNullColorPrimaryColorTextTitle1 = getColorFromResource(secondaryText,
                        EnabledNullEnabledBooleanValueInt ? R.color.color_primary : R.color.color_text_title);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.primaryText, title);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.primaryText.setTextColor(EnabledNullEnabledBooleanValueIntNullColorPrimaryColorTextTitle);
            this.secondaryText.setTextColor(EnabledNullEnabledBooleanValueIntNullColorPrimaryColorTextTitle1);
            ViewBindingAdapter.setBackground(this.rootLayout, AppCompatResourcesGetDrawableRootLayoutContextCommonsR0DrawableShapeBtnSpeedpointsSelectedBgRootLayoutContextCommonsR0DrawableShapeBtnSpeedpointsBg);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.secondaryText, subtitle);
        }
    }
}
