/*
 * Binds a VIP recharge screen to a count, a title, a click listener and a RechargeVM. The screen
 * includes view_common_header as toolbar and may contain an ability-compare header. Each setter
 * except setMainVm stores its value, sets a dirty bit, notifies its variable id and requests a
 * rebind. executeBindings then takes a snapshot of the bits. It pushes count and title to the
 * toolbar, the listener to the toolbar and the balance text, and the points LiveData of the view
 * model, as text, into hintText. Toolbar state is kept in step by passing invalidateAll,
 * hasPendingBindings, the lifecycle owner and executeBindings on to it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.braranor.bose.ai.R;
import com.braranor.boseai.MainVM;
import com.braranor.boseai.ui.vip.view.PurchasePriceListView;
import com.braranor.boseai.ui.vip.view.RechargeCommitView;
import com.braranor.boseai.ui.vip.viewmodel.RechargeVM;

public class VipRechargeBinding extends PointsCenterFragmentBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Ten slots: the header include at 5, and the ids user_bg, my_points_tip, priceList and
        // recharge_view at 6 to 9.
        includedLayouts = new IncludedLayouts(10);
        includedLayouts.setIncludes(
                0, new String[]{"view_common_header"}, new int[]{5}, new int[]{R.layout.view_common_header});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.user_bg, 6);
        viewIdMap.put(R.id.my_points_tip, 7);
        viewIdMap.put(R.id.priceList, 8);
        viewIdMap.put(R.id.recharge_view, 9);
    }

    @NonNull
    public final CoordinatorLayout coordinatorRoot;
    @NonNull
    public final LinearLayout linearContainer;
    @Nullable
    public final AbilityCompareBinding headerBinding;
    /**
     * Dirty bits: 1 toolbar include, 2 points LiveData, 4 count, 16 click listener, 32 title, 64
     * view model, 128 full invalidate. The starting value -1 marks everything until invalidateAll
     * sets 128.
     */
    public long dirtyFlags = -1L;

    public VipRechargeBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, includedLayouts, viewIdMap));
    }

    public VipRechargeBinding(DataBindingComponent component, View view, Object[] objects) {
        super(
                component,
                view,
                2,
                (CommonHeaderBinding) objects[5],
                (AppCompatTextView) objects[7],
                (AppCompatTextView) objects[2],
                (AppCompatTextView) objects[1],
                (PurchasePriceListView) objects[8],
                (RechargeCommitView) objects[9],
                (AppCompatImageView) objects[6]);
        setContainedBinding(toolbar);
        coordinatorRoot = (CoordinatorLayout) objects[0];
        coordinatorRoot.setTag(null);
        linearContainer = (LinearLayout) objects[3];
        linearContainer.setTag(null);
        // Slot 4 may be null, and then headerBinding stays null; otherwise its view is bound with
        // AbilityCompareBinding.bind.
        Object tmpHeaderBinding = objects[4];

        headerBinding =
                tmpHeaderBinding != null ? AbilityCompareBinding.bind((View) tmpHeaderBinding) : null;
        balanceText.setTag(null);
        hintText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onHeaderChanged((CommonHeaderBinding) object, fieldId);
            case 1:
                return onBalanceChanged((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            dirtyFlags |= 16L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setMainVm(@Nullable MainVM mainVm) {
        // Only stored, with no dirty bit, notification or rebind, so setting mainVm never triggers
        // executeBindings, which does not read it.
        this.mainVm = mainVm;
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 32L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    public void setRechargeVm(@Nullable RechargeVM rechargeVm) {
        this.rechargeVm = rechargeVm;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer count = this.count;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String title = this.title;
        RechargeVM rechargeVm = this.rechargeVm;

        String balanceString = null;

        // 194 is 128 | 64 | 2: a full invalidate, a new view model or a change in its points
        // LiveData.
        if ((dirtyFlags & 194) != 0) {
            LiveData<Integer> points = null;
            if (rechargeVm != null) {
                // read rechargeVm.points
                points = rechargeVm.getKillPointLiveData1();
            }
            // Registers the LiveData as local field 1, so its updates reach onBalanceChanged and
            // set bit 2.
            updateLiveDataRegistration(1, points);

            Integer balance = null;
            if (points != null) {
                // read rechargeVm.points.getValue()
                balance = points.getValue();
            }
            // String concatenation turns any balance into text. A value of 250 gives "250", while
            // a null view model, a null LiveData or an unset value gives "null".
            balanceString = "" + balance;
        }
        // 144 is 128 | 16, 132 is 128 | 4 and 160 is 128 | 32, so each toolbar value is re-applied
        // only after its own setter or a full invalidate.
        if ((dirtyFlags & 144) != 0) {
            toolbar.setClickListener(clickListener);
            balanceText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 132) != 0) {
            toolbar.setIndex(count);
        }
        if ((dirtyFlags & 160) != 0) {
            toolbar.setLabel(title);
        }
        if ((dirtyFlags & 194) != 0) {
            TextViewBindingAdapter.setText(hintText, balanceString);
        }
        // Runs the toolbar's pending bindings after count, title and listener were pushed to it.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 128 and drops the other bits; 128 alone passes every mask used in
            // executeBindings.
            dirtyFlags = 128;
        }
        toolbar.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 19 is accepted for mainVm even though that setter marks nothing; ids 36, 2, 41 and 44
        // match the ids notified by their setters.
        if (36 == variableId) {
            setCount((Integer) variable);
        } else if (19 == variableId) {
            setMainVm((MainVM) variable);
        } else if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (41 == variableId) {
            setTitle((String) variable);
        } else if (44 == variableId) {
            setRechargeVm((RechargeVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onHeaderChanged(CommonHeaderBinding ToolBarVM, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2, caught by the 194 mask, makes executeBindings re-read the points value into hintText.
     */
    public final boolean onBalanceChanged(MutableLiveData<Integer> balance, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
}
