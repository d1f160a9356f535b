/*
 * Concrete data binding for the HD picture processing screen, which tracks changes in a bit mask
 * and writes only the affected views. Setters for view model, click listener and title set their
 * own bit and request a rebind, while the two includes and the view model's canToNextStep LiveData
 * report through onFieldChange. executeBindings snapshots the mask, re-registers the LiveData,
 * sets the header label, wires one listener to four targets, picks the button text and runs the
 * includes, to which invalidateAll, hasPendingBindings and setLifecycleOwner also forward.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.hdprocessing.viewmodel.HDPicProcessingVM;

public class HdPicProcessingBinding extends FragmentHdImgProcessingBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // one bit per observed field or variable; -1 marks everything dirty
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final LinearLayoutCompat mboundView1;

    static {
        sIncludes.setIncludes(0, new String[]{"view_common_header"}, new int[]{3}, new int[]{R.layout.view_common_header});
        sIncludes.setIncludes(1, new String[]{"view_upload_origin_pic"}, new int[]{4},
                new int[]{R.layout.view_upload_origin_pic});
        // Child views looked up by id take slots 5 to 8, after the include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_name_1, 5);
        sViewsWithIds.put(R.id.recyclerview, 6);
        sViewsWithIds.put(R.id.menu_name_2, 7);
        sViewsWithIds.put(R.id.origin_pic_type_recyclerview, 8);
    }

    public HdPicProcessingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public HdPicProcessingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 3 covers the options layout, the header include and the canToNextStep
        // LiveData, matching ids 0 to 2 in onFieldChange; slot 2 becomes processButton.
        super(bindingComponent, root, 3, (CommonHeaderBinding) bindings[3], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[7], (MaterialButton) bindings[2], (RecyclerView) bindings[8],
                (RecyclerView) bindings[6], (ViewUploadOriginPicBinding) bindings[4]);
        setContainedBinding(includedLayout);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (LinearLayoutCompat) bindings[1];
        mboundView1.setTag(null);
        processButton.setTag(null);
        setContainedBinding(optionsLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x40 means everything is stale; each mask in executeBindings includes it, so a
            // full pass rewrites every bound view.
            mDirtyFlags = 64L;
        }
        includedLayout.invalidateAll();
        optionsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includedLayout.hasPendingBindings()) {
            return true;
        }
        if (optionsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids 6, 2 and 41 are viewModel, clickListener and title; any other id returns
        // false so the caller knows it was not applied.
        if (6 == variableId) {
            setViewModel((HDPicProcessingVM) variable);
        } else if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (41 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HDPicProcessingVM viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x8 falls in the 0x4c mask, so a new view model makes the next pass re-read
            // canToNextStep and resubscribe to it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            // Bit 0x20 falls only in the 0x60 mask, so a title change sets the header label and
            // leaves the button text and listeners alone.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeOptionsLayout((ViewUploadOriginPicBinding) object, fieldId);
            case 1:
                return onChangeIncludedLayout((CommonHeaderBinding) object, fieldId);
            case 2:
                return onChangeViewModelCanToNextStep((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelCanToNextStep(MutableLiveData<Boolean> viewModelCanToNextStep, int fieldId) {
        // Only field id 0 marks the binding dirty; any other field id returns false and triggers
        // no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeIncludedLayout(CommonHeaderBinding includedLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeOptionsLayout(ViewUploadOriginPicBinding optionsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setter running during this pass sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        HDPicProcessingVM viewModel = mViewModel;
        View.OnClickListener clickListener = mClickListener;
        String title = mTitle;
        // 0x4c combines LiveData change 0x4, view model 0x8 and full rebind 0x40; for example a
        // fresh view model gives 0x8 & 0x4c = 0x8, so the button text is recomputed.
        long viewModelDirty = dirtyFlags & 0x4cL;
        Boolean viewModelCanToNextStepGetValue = null;
        String processButtonText = null;
        if (viewModelDirty != 0L) {
            LiveData<Boolean> viewModelCanToNextStep;
            if (viewModel != null) {
                viewModelCanToNextStep = viewModel.getCanToNextStep();
            } else {
                viewModelCanToNextStep = null;
            }
            // Moves the slot 2 observer to the current LiveData, or drops it when the view model
            // is null, so later value changes arrive through onFieldChange as bit 0x4.
            updateLiveDataRegistration(2, viewModelCanToNextStep);
            // safeUnbox turns a null value, or a missing LiveData, into false, so the button shows
            // the second label until a true value arrives.
            boolean canToNextStep = ViewDataBinding.safeUnbox(viewModelCanToNextStep != null
                    ? viewModelCanToNextStep.getValue() : viewModelCanToNextStepGetValue);
            if (viewModelDirty != 0L) {
                dirtyFlags |= canToNextStep ? 0x100L : 0x80L;
            }
            processButtonText = canToNextStep ? "\u4e0b\u4e00\u6b65" : "\u4e0b\u4e00\u6b65 (\u79ef\u5206\u4e0d\u8db3)";
        }
        long clickListenerDirty = 0x50L & dirtyFlags;
        if ((0x60L & dirtyFlags) != 0L) {
            includedLayout.setLabel(title);
        }
        if (clickListenerDirty != 0L) {
            // The same listener goes to the header, the process button, the options root view and
            // the options binding.
            includedLayout.setClickListener(clickListener);
            processButton.setOnClickListener(clickListener);
            optionsLayout.getRoot().setOnClickListener(clickListener);
            optionsLayout.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4cL) != 0L) {
            TextViewBindingAdapter.setText(processButton, processButtonText);
        }
        // Included bindings run after the writes above, so the label and listener set here are
        // bound in this same pass.
        executeBindingsOn(includedLayout);
        executeBindingsOn(optionsLayout);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedLayout.setLifecycleOwner(lifecycleOwner);
        optionsLayout.setLifecycleOwner(lifecycleOwner);
    }
}
