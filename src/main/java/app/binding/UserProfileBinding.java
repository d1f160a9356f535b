/*
 * Binds the user profile screen: a ConstraintLayout with a background image, a RecyclerView and
 * three included layouts (header, user info, member banner), each with its own binding. Its two
 * variables, a MainVM and a click listener, are pushed into the included bindings by
 * executeBindings, which then runs the children's pending bindings in the same pass. onFieldChange
 * maps local field ids 0 to 2 to the three children and sets bits 0x1 to 0x4. invalidateAll,
 * hasPendingBindings and setLifecycleOwner all fan out to the three children, so parent and
 * children stay in step.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;
import com.braranor.boseai.MainVM;

public class UserProfileBinding extends FragmentUserBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // 0x1-0x4: included layouts, 0x8: view model, 0x10: click listener, 0x20: everything
    public long mDirtyFlags = -1L;

    static {
        // 6 slots: the root at 0, the includes at 1 to 3, and the two id'd views at 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Included layouts sit under slot 0. Names, slots and layout ids line up by position:
        // view_user_header goes to slot 1, view_user_userinfo to 2 and view_user_member to 3.
        sIncludes.setIncludes(0,
            new String[]{"view_user_header", "view_user_userinfo", "view_user_member"},
            new int[]{1, 2, 3}, new int[]{
                R.layout.view_user_header,
                R.layout.view_user_userinfo,
                R.layout.view_user_member});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.user_bg, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    public UserProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int i, Object object, int i1) {
        // Local field ids follow the order header, info, member; any other id returns false and
        // marks nothing.
        switch (i) {
            case 0: {
                return onChangeUserHeader((UserHeaderBinding) object, i1);
            }
            case 1: {
                return onChangeUserInfo((UserInfoBinding) object, i1);
            }
            case 2: {
                return onChangeUserMember((ViewUserMemberBinding) object, i1);
            }
        }
        return false;
    }


    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // 0x10 is the listener bit, and 2 is the id that setVariable routes here.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable MainVM user) {
        this.user = user;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // 0x8 is the view-model bit, and 19 is its variable id in setVariable.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public final boolean onChangeUserHeader(UserHeaderBinding UserHeader, int fieldId) {
        // Only fieldId 0 sets the header bit; other property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeUserInfo(UserInfoBinding UserInfo, int fieldId) {
        // Same rule as the header: fieldId 0 sets 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeUserMember(ViewUserMemberBinding UserMember, int fieldId) {
        // Same rule again: fieldId 0 sets 0x4.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.braranor.boseai.MainVM user = this.user;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // 0x30 is the listener bit or the full-refresh bit. After only setUser, dirtyFlags is 0x8:
        // 0x8 & 0x30 is zero, so listeners are left alone, and 0x8 & 0x28 is non-zero, so the view
        // model is pushed.
        if ((dirtyFlags & 0x30L) != 0) {
            this.userHeader.setClickListener(clickListener);
            // The listener goes onto the user-info root view itself as well as into that binding's
            // own variable.
            this.userInfo.getRoot().setOnClickListener(clickListener);
            this.userInfo.setClickListener(clickListener);
            this.memberBanner.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // The same MainVM reaches both children, through setMainVM and setViewModel.
            this.userInfo.setMainVM(user);
            this.memberBanner.setViewModel(user);
        }

        // Children run after the parent has pushed its values, so they see the new variables in
        // the same pass.
        ViewDataBinding.executeBindingsOn(userHeader);
        ViewDataBinding.executeBindingsOn(userInfo);
        ViewDataBinding.executeBindingsOn(memberBanner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The parent counts as pending while any child still is.
        if (userHeader.hasPendingBindings()) {
            return true;
        }
        if (userInfo.hasPendingBindings()) {
            return true;
        }
        if (memberBanner.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // Children are invalidated before the parent's rebind, so the next pass refreshes all
        // four.
        userHeader.invalidateAll();
        userInfo.invalidateAll();
        memberBanner.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so their lifecycle-aware bindings follow this screen.
        super.setLifecycleOwner(lifecycleOwner);
        userHeader.setLifecycleOwner(lifecycleOwner);
        userInfo.setLifecycleOwner(lifecycleOwner);
        memberBanner.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (19 == variableId) {
            setUser((com.braranor.boseai.MainVM) variable);
        } else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public UserProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count and matches ids 0 to 2 in onFieldChange; the views follow the
        // superclass's parameter order, not slot order.
        super(bindingComponent, root, 3
            , (RecyclerView) bindings[5]
            , (AppCompatImageView) bindings[4]
            , (UserHeaderBinding) bindings[1]
            , (UserInfoBinding) bindings[2]
            , (ViewUserMemberBinding) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setContainedBinding routes a child's rebind requests through this binding.
        setContainedBinding(this.userHeader);
        setContainedBinding(this.userInfo);
        setContainedBinding(this.memberBanner);
        setRootTag(root);
        // The full-refresh bit 0x20 makes the first pass apply both variables.
        invalidateAll();
    }
}
