/*
 * Binds the login screen: a LinearLayout root, an included common header, phone and code inputs, a
 * send-code text view, a protocol check image and a login button. Setting the view model or click
 * listener ORs a bit into mDirtyFlags and requests a rebind, and so does a change in one of three
 * observed LiveData values or in the header. executeBindings then snapshots and clears the flags
 * and updates only the views whose inputs changed. The timer-finished flag drives errorText's
 * enabled state, color and text, and the countdown supplies that text while the timer runs. The
 * protocol flag picks the image shown in logoImage.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;
import com.braranor.boseai.ui.user.viewmodel.LoginFragmentVM;

public class LoginFragmentBinding2 extends LoginFragmentBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are thirteen slots. Slot 5 is the included view_common_header under the root in
        // slot 0, and the ids below fill slots 6 to 12.
        sIncludes = new IncludedLayouts(13);
        sIncludes.setIncludes(0
                , new String[]{"view_common_header"}
                , new int[]{5}
                , new int[]{R.layout.view_common_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.phone_no_container, 8);
        sViewsWithIds.put(R.id.input_phone_no, 9);
        sViewsWithIds.put(R.id.phone_verify_container, 10);
        sViewsWithIds.put(R.id.input_phone_verify, 11);
        sViewsWithIds.put(R.id.protocol_text, 12);
    }

    @NonNull
    public final LinearLayout mboundView0;

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark changes to timer-finished, protocol, header and countdown,
     * which are local field ids 0 to 3. Bit 0x10 marks the view model, 0x20 the click listener and
     * 0x40 a full invalidate. Higher bits are set only inside executeBindings. The initial -1
     * keeps the binding pending until invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public LoginFragmentBinding2(@Nullable DataBindingComponent bindingComponent,
                                 @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public LoginFragmentBinding2(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // The 4 is the number of local field ids used by updateLiveDataRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
                , (AppCompatImageView) bindings[4]
                , (CommonHeaderBinding) bindings[5]
                , (AppCompatEditText) bindings[9]
                , (AppCompatEditText) bindings[11]
                , (MaterialButton) bindings[2]
                , (AppCompatImageView) bindings[6]
                , (LinearLayoutCompat) bindings[8]
                , (LinearLayoutCompat) bindings[10]
                , (LinearLayoutCompat) bindings[3]
                , (AppCompatTextView) bindings[12]
                , (AppCompatTextView) bindings[7]
                , (TextView) bindings[1]
        );
        this.logoImage.setTag(null);
        // Links the header binding to this one as its container.
        setContainedBinding(this.toolbarInclude);
        this.loginButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thirdPartyContainer.setTag(null);
        this.errorText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so bits that a setter sets during the
        // pass are kept for the next pass and not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginFragmentVM viewModel = this.viewModel;
        View.OnClickListener clickListener = this.clickListener;
        boolean viewModelTimeCountFinishValue = false;
        boolean sendCodeEnabled;
        int sendCodeTextColor;
        Drawable protocolCheckDrawable;

        // 0x5b is invalidate, view model and the three inputs read in this block (0x1, 0x2, 0x8).
        // The inner mask 0x59 drops the protocol bit.
        if ((dirtyFlags & 0x5bL) != 0) {
            // A countdown change (0x8) also enters here, because timer-finished decides whether
            // the countdown text is shown at all.
            if ((dirtyFlags & 0x59L) != 0) {
                LiveData<Boolean> viewModelTimeCountFinish = null;
                if (viewModel != null) {
                    viewModelTimeCountFinish = viewModel.getTimeCountFinish();
                }
                // Observes the LiveData under local field 0, so its changes reach
                // onChangeViewModelTimeCountFinish. With a null view model, null is passed
                // instead.
                updateLiveDataRegistration(0, viewModelTimeCountFinish);

                // safeUnbox turns a null LiveData or a null value into false, which is handled the
                // same as a running timer.
                sendCodeEnabled = ViewDataBinding.safeUnbox((viewModelTimeCountFinish != null) ? viewModelTimeCountFinish.getValue() : null);
                if ((dirtyFlags & 0x51L) != 0) {
                    if (sendCodeEnabled) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                    }
                }
                // 0x4000 marks a finished timer and 0x2000 a running one. Only 0x2000 is tested
                // below, to decide whether to read the countdown.
                if ((dirtyFlags & 0x59L) != 0) {
                    if (sendCodeEnabled) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                viewModelTimeCountFinishValue = sendCodeEnabled;
                // When only the countdown bit is set (flags 0x8), the enabled state and color are
                // zeroed here. They are never applied, because they are used only under 0x51.
                if ((dirtyFlags & 0x51L) != 0) {
                    // The color is resolved with errorText's context: color_primary once the timer
                    // has finished, color_text_tips while it counts down.
                    sendCodeTextColor = ViewDataBinding.getColorFromResource(this.errorText, sendCodeEnabled ? R.color.color_primary : R.color.color_text_tips);
                } else {
                    sendCodeTextColor = 0;
                    sendCodeEnabled = false;
                }
            } else {
                sendCodeEnabled = false;
                sendCodeTextColor = 0;
            }

            if ((dirtyFlags & 0x52L) != 0) {
                LiveData<Boolean> viewModelCheckProtocol = null;
                if (viewModel != null) {
                    viewModelCheckProtocol = viewModel.getCheckProtocol();
                }
                updateLiveDataRegistration(1, viewModelCheckProtocol);

                boolean checkProtocolValue = ViewDataBinding.safeUnbox((viewModelCheckProtocol != null) ? viewModelCheckProtocol.getValue() : null);
                if ((dirtyFlags & 0x52L) != 0) {
                    if (checkProtocolValue) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Picks the checked or unchecked icon from the protocol flag, observed as local
                // field 1, with null handled as unchecked. The icon is set on logoImage further
                // down.
                protocolCheckDrawable = AppCompatResources.getDrawable(this.logoImage.getContext(), checkProtocolValue ? R.drawable.icon_checked : R.drawable.icon_uncheck);
            } else {
                protocolCheckDrawable = null;
            }
        } else {
            sendCodeEnabled = false;
            sendCodeTextColor = 0;
            protocolCheckDrawable = null;
        }

        // Countdown text, only needed while the timer has not finished
        String sendCodeText = null;
        // Runs only when the timer flag is false. For example, a countdown value of 42 gives
        // "42S", and a missing LiveData or value gives "nullS" through String.valueOf.
        if ((dirtyFlags & 0x2000L) != 0) {
            LiveData<Long> viewModelTimeCount = null;
            if (viewModel != null) {
                viewModelTimeCount = viewModel.getTimeCount();
            }
            // The countdown is observed as local field 3 only along this running-timer path.
            updateLiveDataRegistration(3, viewModelTimeCount);

            sendCodeText = String.valueOf((viewModelTimeCount != null) ? viewModelTimeCount.getValue() : null) + "S";
        }
        if ((dirtyFlags & 0x59L) != 0) {
            // A finished timer replaces any countdown text with the login_fetch_verify_code
            // string.
            if (viewModelTimeCountFinishValue) {
                sendCodeText = this.errorText.getResources().getString(R.string.login_fetch_verify_code);
            }
        } else {
            // This null is never applied, because setText below runs only under 0x59.
            sendCodeText = null;
        }

        if ((dirtyFlags & 0x52L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.logoImage, protocolCheckDrawable);
        }
        // 0x60 is the listener bit plus the invalidate bit. One listener serves the header, the
        // login button, the third-party container and errorText.
        if ((dirtyFlags & 0x60L) != 0) {
            this.toolbarInclude.setClickListener(clickListener);
            this.loginButton.setOnClickListener(clickListener);
            this.thirdPartyContainer.setOnClickListener(clickListener);
            this.errorText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The header label is cleared to an empty string only on a full invalidate.
            this.toolbarInclude.setLabel("");
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // While the countdown runs the view is disabled, so taps on it are not delivered to
            // the shared listener.
            this.errorText.setEnabled(sendCodeEnabled);
            this.errorText.setTextColor(sendCodeTextColor);
        }
        if ((dirtyFlags & 0x59L) != 0) {
            TextViewBindingAdapter.setText(this.errorText, sendCodeText);
        }
        // Runs the header's own pending bindings in this same pass, after its listener and label
        // were set above.
        ViewDataBinding.executeBindingsOn(toolbarInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending header work also counts, because this binding's pass runs the header's bindings.
        if (toolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask that executeBindings tests against the snapshot, so the next
            // pass refreshes every bound view.
            mDirtyFlags = 64L;
        }
        toolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner to the header as well, so its LiveData observers follow the same
        // lifecycle.
        toolbarInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 18 and 2 are the ids the two setters pass to notifyPropertyChanged. Any other id returns
        // false.
        if (18 == variableId) {
            setViewModel((LoginFragmentVM) variable);
        } else if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginFragmentVM ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 is in every view-model mask, so a new view model causes all three LiveData
            // values to be read again and registered again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTimeCountFinish((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelCheckProtocol((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeToolbarInclude((CommonHeaderBinding) object, fieldId);
            case 3:
                return onChangeViewModelTimeCount((MutableLiveData<Long>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelTimeCountFinish(MutableLiveData<Boolean> ViewModelTimeCountFinish, int fieldId) {
        // Only fieldId 0 marks the field dirty. Any other property id returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelCheckProtocol(MutableLiveData<Boolean> ViewModelCheckProtocol, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeToolbarInclude(CommonHeaderBinding ToolbarInclude, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelTimeCount(MutableLiveData<Long> ViewModelTimeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Together with 0x40, this bit forms the 0x60 mask that reapplies the listener to all
            // four views.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

}
