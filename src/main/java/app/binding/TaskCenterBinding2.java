/*
 * Binds the task center screen: a common header (toolbar), a task-center header (footer) and the
 * login-days, daily and growth task views. The click listener and label go to the toolbar, and the
 * points LiveData from the view model feeds the footer's count. Setters and change callbacks OR
 * bits into mDirtyFlags under the lock and request a rebind. executeBindings takes the bits,
 * applies only the groups they select, then runs both includes. The points LiveData is observed as
 * local field 1, which needs the lifecycle owner that setLifecycleOwner also forwards to both
 * includes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class TaskCenterBinding2 extends TaskCenterBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots: the root at slot 0 includes the common header into slot 2, and the
        // LinearLayout at slot 1 includes the task-center header into slot 3.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"view_common_header"}, new int[]{2}, new int[]{com.braranor.bose.ai.R.layout.view_common_header});
        sIncludes.setIncludes(1, new String[]{"view_task_center_header"}, new int[]{3}, new int[]{com.braranor.bose.ai.R.layout.view_task_center_header});
        sViewsWithIds = new SparseIntArray();
        // The three task views are found by id and placed in slots 4 to 6.
        sViewsWithIds.put(com.braranor.bose.ai.R.id.continuousLoginDays, 4);
        sViewsWithIds.put(com.braranor.bose.ai.R.id.dailyTasks, 5);
        sViewsWithIds.put(com.braranor.bose.ai.R.id.growthTasks, 6);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final LinearLayout mboundView1;

    public TaskCenterBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public TaskCenterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields: 0 is the task-center header, 1 the points LiveData and 2
        // the common header, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
                , (CommonHeaderBinding) bindings[2]
                , (com.braranor.boseai.ui.tasks.view.continuoslogin.TaskCenterContinuousLoginView) bindings[4]
                , (com.braranor.boseai.ui.tasks.view.dailytasks.TaskCenterDailyTasksView) bindings[5]
                , (com.braranor.boseai.ui.tasks.view.growthtasks.TaskCenterGrowthView) bindings[6]
                , (TaskCenterHeaderBinding) bindings[3]
        );
        // Both includes become child bindings so they rebind together with this one.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.footer);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only the all bit 0x40. Every mask in executeBindings contains it, so the next
            // pass reapplies everything.
            mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With this binding's own flags clear, pending work can still sit in either include.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids are matched to typed setters. An unrecognised id returns false and changes nothing.
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (41 == variableId) {
            setLabel((java.lang.String) variable);
        } else if (44 == variableId) {
            setViewModel((com.braranor.boseai.ui.tasks.TaskCenterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable java.lang.String Label) {
        this.mLabel = Label;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable com.braranor.boseai.ui.tasks.TaskCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Bit 0x20 is part of mask 0x62, so a new view model makes the next pass fetch and
        // re-register its points LiveData.
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTaskHeader((TaskCenterHeaderBinding) object, fieldId);
            case 1:
                // Local field 1 holds the LiveData returned by viewModel.getPoints(), registered
                // in executeBindings.
                return onChangeLoginDays((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2:
                return onChangeHeader((CommonHeaderBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeTaskHeader(TaskCenterHeaderBinding TaskHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeLoginDays(androidx.lifecycle.MutableLiveData<java.lang.Integer> LoginDays, int fieldId) {
        // Only field id 0, the whole-object change a LiveData reports, is accepted. Bit 0x2 makes
        // the next pass read the new value.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHeader(CommonHeaderBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing together under the lock means bits set by a setter during the
            // pass wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String label = mLabel;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelGetPoints = null;
        com.braranor.boseai.ui.tasks.TaskCenterViewModel viewModel = mViewModel;
        java.lang.Integer viewModelGetPointsValue = null;

        // Mask 0x62 is all (0x40), viewModel (0x20) or points (0x2). When points change, the flags
        // are 0x2 and 0x2 & 0x62 = 0x2, so the value is read again. 0x2 & 0x48 and 0x2 & 0x50 are
        // both 0, so the toolbar is untouched.
        if ((dirtyFlags & 0x62L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPoints()
                    viewModelGetPoints = viewModel.getPoints();
                }
                // Called even with null: this swaps which LiveData local field 1 observes, and
                // null drops the earlier one.
                updateLiveDataRegistration(1, viewModelGetPoints);

                // With no view model or no LiveData the value stays null, and null is what
                // setCount receives.
                if (viewModelGetPoints != null) {
                    // read viewModel.getPoints().getValue()
                    viewModelGetPointsValue = viewModelGetPoints.getValue();
                }
        }
        // Mask 0x48 is all or clickListener. The mask 0x50 below is all or label.
        if ((dirtyFlags & 0x48L) != 0) {
            this.toolbar.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.toolbar.setLabel(label);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            this.footer.setCount(viewModelGetPointsValue);
        }
        // The includes run their own pending bindings after receiving the values above.
        executeBindingsOn(toolbar);
        executeBindingsOn(footer);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footer
        flag 1 (0x2L): viewModel.points
        flag 2 (0x4L): toolbar
        flag 3 (0x8L): clickListener
        flag 4 (0x10L): label
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): all
    flag mapping end*/
}
