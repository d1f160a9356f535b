/*
 * Binds the question list screen: an included header3 toolbar, a header row with four buttons, an
 * image, a swipe-refresh list, a bottom input bar and a tips text, all handed to
 * FragmentDivineBinding as typed fields. Three variables drive it. The click listener goes to the
 * toolbar, the four buttons and the image; the subtitle becomes the toolbar text; and the loading
 * flag shows or hides the header row. Setters set dirty bits (0x2 listener, 0x4 subtitle, 0x8
 * loading, 0x10 full invalidation, 0x1 toolbar change) and request a rebind. executeBindings
 * applies only the parts whose bits are set, then runs the toolbar's own bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.braranor.bose.ai.R;

public class QuestionListBinding extends FragmentDivineBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;


    public QuestionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: 0 is the root, 1 to 6 are the tagged image, header row and four buttons,
        // 7 is the included toolbar, and 8 to 13 are the views found through viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, /* count = */ 14, includedLayouts, viewsWithIds));
    }

    public QuestionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (CommonHeader3Binding) bindings[7]
                , (LinearLayout) bindings[2]
                , (MaterialButton) bindings[3]
                , (MaterialButton) bindings[4]
                , (MaterialButton) bindings[5]
                , (MaterialButton) bindings[6]
                , (LinearLayout) bindings[10]
                , (AppCompatEditText) bindings[11]
                , (AppCompatTextView) bindings[12]
                , (RecyclerView) bindings[9]
                , (AppCompatImageView) bindings[1]
                , (SwipeRefreshLayout) bindings[8]
                , (AppCompatTextView) bindings[13]
        );
        dirtyFlags = -1L;
        // Makes toolbar changes arrive in onFieldChange as local field 0, matching the one local
        // field passed to the superclass.
        setContainedBinding(this.toolbar);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // These six views are the ones executeBindings writes to; their lookup tags are cleared
        // once mapBindings has found them.
        headerLayout.setTag(null);
        firstButton.setTag(null);
        secondButton.setTag(null);
        thirdButton.setTag(null);
        fourthButton.setTag(null);
        imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x10 lies inside every mask in executeBindings (0x12, 0x14, 0x18), so the next
            // pass rewrites the listeners, the subtitle and the visibility together.
            dirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(0,
            new String[] {"view_common_header3"},
            new int[] {7},
            new int[] {R.layout.view_common_header3});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.swipe_refresh_layout, 8);
        viewsWithIds.put(R.id.question_list, 9);
        viewsWithIds.put(R.id.question_bottom, 10);
        viewsWithIds.put(R.id.question_input, 11);
        viewsWithIds.put(R.id.question_integral, 12);
        viewsWithIds.put(R.id.tips, 13);
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // The same id, 2, selects this setter in setVariable; likewise 41 selects the subtitle
        // setter and 31 the loading setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (41 == variableId) {
            setSubtitle((java.lang.String) variable);
        }
        else if (31 == variableId) {
            setLoading((java.lang.Boolean) variable);
        }
        else {
            // Unknown ids return false and change nothing.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onHeaderChanged((CommonHeader3Binding) object, fieldId);
        }
        return false;
    }
    /**
     * A toolbar change with field id 0 sets bit 0x1; any other field id returns false, so that
     * change is ignored.
     */
    public final boolean onHeaderChanged(CommonHeader3Binding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying the flags and zeroing them under the lock means a setter that runs during
            // this pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.lang.String subtitle = this.mSubtitle;
        java.lang.Boolean loading = this.mLoading;
        int loadingVisibility = 0;

        if ((dirtyFlags & 0x18L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset loading flag hides the header
            // row.
            boolean isLoading = safeUnbox(loading);
            if ((dirtyFlags & 0x18L) != 0) {
                if (isLoading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Example: setLoading(true) sets 0x8. Because 0x8 & 0x18 is non-zero, visibility
            // becomes VISIBLE and headerLayout is updated, while 0x8 & 0x12 and 0x8 & 0x14 are
            // zero, so the listeners and the subtitle are left as they were.
            loadingVisibility = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.toolbar.setClickListener(clickListener);
            this.firstButton.setOnClickListener(clickListener);
            this.secondButton.setOnClickListener(clickListener);
            this.thirdButton.setOnClickListener(clickListener);
            this.fourthButton.setOnClickListener(clickListener);
            this.imageView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbar.setText(subtitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.headerLayout.setVisibility(loadingVisibility);
        }
        // Runs after the toolbar has received its listener and text, so its own pending bindings
        // apply them in this same pass.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
