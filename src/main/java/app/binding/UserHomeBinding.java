/*
 * Binds a user home screen, which includes the same statistics layout five times, to a UserHomeVM
 * and a click listener. Setters store a variable, set its dirty bit and request a rebind.
 * executeBindings then takes a snapshot of the bits, clears them and updates only the parts whose
 * bits are set. Each include gets a count from the view model's home data LiveData as its label, a
 * fixed string resource as its value, and the shared click listener on its root. The includes are
 * kept in step by passing invalidateAll, hasPendingBindings, the lifecycle owner and
 * executeBindings on to each of them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.braranor.bose.ai.R;
import com.braranor.bose.dataprovider.serverconfig.model.PaintingHomeResp;
import com.braranor.boseai.ui.user.userhome.viewmodel.UserHomeVM;

public class UserHomeBinding extends UserHomeInfoStatisticsBinding {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        // Six binding slots: the root at index 0 and five includes at indexes 1 to 5, all of them
        // layout_user_home_item_info_statistics. No extra view ids are mapped.
        includedLayouts = new IncludedLayouts(6);
        includedLayouts.setIncludes(
                0,
                new String[]{"layout_user_home_item_info_statistics", "layout_user_home_item_info_statistics", "layout_user_home_item_info_statistics", "layout_user_home_item_info_statistics", "layout_user_home_item_info_statistics"},
                new int[]{1, 2, 3, 4, 5},
                new int[]{R.layout.layout_user_home_item_info_statistics, R.layout.layout_user_home_item_info_statistics, R.layout.layout_user_home_item_info_statistics, R.layout.layout_user_home_item_info_statistics, R.layout.layout_user_home_item_info_statistics});
        viewIdMap = null;
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Dirty bits: 1, 2, 4, 8 and 16 for the five includes (local fields 0 to 4), 32 for the home
     * data LiveData (local field 5), 64 for the view model, 128 for the click listener and 256 for
     * a full invalidate. The starting value -1 marks everything until invalidateAll replaces it
     * with 256.
     */
    public long dirtyFlags = -1L;

    public UserHomeBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, includedLayouts, viewIdMap));
    }

    public UserHomeBinding(DataBindingComponent component, View view, Object[] objects) {
        // Six local fields are declared, matching the switch in onFieldChange; slot 2 is passed
        // ahead of slot 1 in the superclass argument order.
        super(
                component,
                view,
                6,
                (UserHomeInfoStatisticsBinding2) objects[2],
                (UserHomeInfoStatisticsBinding2) objects[1],
                (UserHomeInfoStatisticsBinding2) objects[3],
                (UserHomeInfoStatisticsBinding2) objects[4],
                (UserHomeInfoStatisticsBinding2) objects[5]);
        // Each include is attached to this binding as a contained binding before invalidateAll
        // runs below.
        setContainedBinding(firstStat);
        setContainedBinding(secondStat);
        setContainedBinding(thirdStat);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        setContainedBinding(fourthStat);
        setContainedBinding(fifthStat);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 4 are the five includes and 5 is the home data LiveData registered in
        // executeBindings. Each handler marks its bit only for fieldId 0 and reports whether it
        // did.
        switch (localFieldId) {
            case 0:
                return onFirstIncludeChanged((UserHomeInfoStatisticsBinding2) object, fieldId);
            case 1:
                return onSecondIncludeChanged((UserHomeInfoStatisticsBinding2) object, fieldId);
            case 2:
                return onThirdIncludeChanged((UserHomeInfoStatisticsBinding2) object, fieldId);
            case 3:
                return onFourthIncludeChanged((UserHomeInfoStatisticsBinding2) object, fieldId);
            case 4:
                return onFifthIncludeChanged((UserHomeInfoStatisticsBinding2) object, fieldId);
            case 5:
                return onDataChanged((LiveData<PaintingHomeResp.Data>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickHandler = clickListener;
        synchronized (this) {
            dirtyFlags |= 128L;
        }
        // 2 is the same variable id that setVariable routes to setClickListener.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UserHomeVM viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 64L;
        }
        // 7 is the variable id that setVariable routes to setViewModel.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets bits for the next pass instead of having them lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        UserHomeVM viewModel = this.viewModel;
        android.view.View.OnClickListener clickListener = this.clickHandler;

        LiveData<PaintingHomeResp.Data> homeData = null;
        int beUsedNum = 0;
        int fsNum = 0;
        int gzNum = 0;
        int publishNum = 0;
        int obtainLikeNum = 0;
        java.lang.String secondStatLabelGzNum = null;
        java.lang.String fifthStatLabelBeUsedNum = null;
        java.lang.String firstStatLabelFsNum = null;

        String thirdStatLabelObtainLikeNum = null;
        String fourthStatLabelPublishNum = null;
        // 352 is 256 | 64 | 32: a full invalidate, a new view model or a change in its LiveData.
        // Example: with getFsNum() at 12 the first label becomes "12". With no view model or no
        // value yet, every count stays 0 and each label becomes "0".
        if ((dirtyFlags & 352) != 0) {
            if (viewModel != null) {
                homeData = viewModel.getHomeData();
            }
            // Registers the current LiveData as local field 5, so its updates call onDataChanged
            // and set bit 32.
            updateLiveDataRegistration(5, homeData);
            PaintingHomeResp.Data homeDataGetValue = null;
            if (homeData != null) {
                homeDataGetValue = homeData.getValue();
            }
            if (homeDataGetValue != null) {
                fsNum = homeDataGetValue.getFsNum();
                gzNum = homeDataGetValue.getGzNum();
                publishNum = homeDataGetValue.getPublishNum();
                obtainLikeNum = homeDataGetValue.getObtainLikeNum();
                beUsedNum = homeDataGetValue.getBeUsedNum();
            }
            firstStatLabelFsNum = "" + fsNum;
            secondStatLabelGzNum = "" + gzNum;
            fourthStatLabelPublishNum = "" + publishNum;
            thirdStatLabelObtainLikeNum = "" + obtainLikeNum;
            fifthStatLabelBeUsedNum = "" + beUsedNum;
        }
        String fifthStatLabelBeUsedNumFirstStatLabelFirstStatValue = null;
        String fourthStatLabelPublishNumSecondStatLabelSecondStatValue = null;
        String SecondStatLabelSecondStatValue = null;
        String fifthStatLabelBeUsedNumFifthStatValue = null;
        String fourthStatLabelPublishNumFourthStatValue = null;
        // The five value strings come from fixed resources that no variable changes, so only a
        // full invalidate (256) reloads them.
        if ((dirtyFlags & 256) != 0) {
            fifthStatLabelBeUsedNumFirstStatLabelFirstStatValue = getRoot().getResources().getString(R.string.user_home_fans);
            fourthStatLabelPublishNumSecondStatLabelSecondStatValue = getRoot().getResources().getString(R.string.user_home_follow);
            SecondStatLabelSecondStatValue = getRoot().getResources().getString(R.string.user_home_good);
            fifthStatLabelBeUsedNumFifthStatValue = getRoot().getResources().getString(R.string.user_home_publish);
            fourthStatLabelPublishNumFourthStatValue = getRoot().getResources().getString(R.string.user_home_same_style);
        }

        if ((dirtyFlags & 352) != 0) {
            // Counts go to setLabel and resource strings to setValue: fsNum to the first include,
            // gzNum to the second, obtainLikeNum to the third, publishNum to the fourth and
            // beUsedNum to the fifth.
            this.firstStat.setLabel(firstStatLabelFsNum);
            this.secondStat.setLabel(secondStatLabelGzNum);
            this.thirdStat.setLabel(thirdStatLabelObtainLikeNum);
            this.fourthStat.setLabel(fourthStatLabelPublishNum);
            this.fifthStat.setLabel(fifthStatLabelBeUsedNum);
        }
        if ((dirtyFlags & 256) != 0) {
            this.firstStat.setValue(fifthStatLabelBeUsedNumFirstStatLabelFirstStatValue);
            this.secondStat.setValue(fourthStatLabelPublishNumSecondStatLabelSecondStatValue);
            this.thirdStat.setValue(SecondStatLabelSecondStatValue);
            this.fourthStat.setValue(fifthStatLabelBeUsedNumFifthStatValue);
            this.fifthStat.setValue(fourthStatLabelPublishNumFourthStatValue);
        }

        // 384 is 256 | 128; the same listener, or null, is set on every include's root view.
        if ((dirtyFlags & 384) != 0) {
            this.firstStat.getRoot().setOnClickListener(clickListener);
            this.secondStat.getRoot().setOnClickListener(clickListener);
            this.thirdStat.getRoot().setOnClickListener(clickListener);
            this.fourthStat.getRoot().setOnClickListener(clickListener);
            this.fifthStat.getRoot().setOnClickListener(clickListener);
        }
        // Each include then runs its own pending bindings in this same pass. Bits 1 to 16 from
        // include changes are tested by none of the masks above; they only keep hasPendingBindings
        // true until this pass clears them.
        executeBindingsOn(secondStat);
        executeBindingsOn(firstStat);
        executeBindingsOn(thirdStat);
        executeBindingsOn(fourthStat);
        executeBindingsOn(fifthStat);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if any of this binding's own bits is set or any of the five includes reports
        // pending work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (secondStat.hasPendingBindings()) {
            return true;
        }
        if (firstStat.hasPendingBindings()) {
            return true;
        }
        if (thirdStat.hasPendingBindings()) {
            return true;
        }
        if (fourthStat.hasPendingBindings()) {
            return true;
        }
        if (fifthStat.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 256 rather than ORing it, which drops other bits; 256 alone satisfies the
            // 352, 256 and 384 masks. The includes are invalidated before the rebind request.
            dirtyFlags = 256;
        }
        secondStat.invalidateAll();
        firstStat.invalidateAll();
        thirdStat.invalidateAll();
        fourthStat.invalidateAll();
        fifthStat.invalidateAll();
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to every include, so any LiveData they observe follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        secondStat.setLifecycleOwner(lifecycleOwner);
        firstStat.setLifecycleOwner(lifecycleOwner);
        thirdStat.setLifecycleOwner(lifecycleOwner);
        fourthStat.setLifecycleOwner(lifecycleOwner);
        fifthStat.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 7 and 2 match the ids passed to notifyPropertyChanged in the setters; any other id
        // returns false.
        if (7 == variableId) {
            setViewModel((UserHomeVM) variable);
        } else if (2 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only fieldId 0 marks this include dirty, with bit 8 for local field 3; other ids return
     * false and leave the flags alone.
     */
    public final boolean onFourthIncludeChanged(UserHomeInfoStatisticsBinding2 UserHomeInfoStatisticsBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSecondIncludeChanged(UserHomeInfoStatisticsBinding2 UserHomeInfoStatisticsBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 32, caught by the 352 mask, makes executeBindings re-read the LiveData value and refresh
     * all five labels.
     */
    public final boolean onDataChanged(LiveData<PaintingHomeResp.Data> data, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFirstIncludeChanged(UserHomeInfoStatisticsBinding2 UserHomeInfoStatisticsBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onThirdIncludeChanged(UserHomeInfoStatisticsBinding2 UserHomeInfoStatisticsBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFifthIncludeChanged(UserHomeInfoStatisticsBinding2 UserHomeInfoStatisticsBinding2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }
}
