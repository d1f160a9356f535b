/*
 * Concrete binding for a list screen that includes a shared header layout above a
 * SwipeRefreshLayout and a RecyclerView. It has two bound variables, a click listener and a text,
 * and forwards both to the header binding. Each setter records its value, sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits under the lock, pushes only the
 * changed values into the header, then runs the header's pending bindings. Invalidation, pending
 * checks and the lifecycle owner are all passed down to the header as well.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.braranor.bose.ai.R;

public class RefreshListBinding extends OfficialInfoFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // There are four binding slots. The include inside root slot 0 becomes the header binding in
    // slot 1, and the refresh layout and the list take slots 2 and 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"view_common_header"},
        new int[] {1}, new int[] {R.layout.view_common_header});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1;
  public RefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 1 because the included header is the single observed field, and it
    // reaches onFieldChange as local field 0.
    super(bindingComponent, root, 1
        , (CommonHeaderBinding) bindings[1]
        , (RecyclerView) bindings[3]
        , (SwipeRefreshLayout) bindings[2]
        );
    // Links the header to this binding as its container.
    setContainedBinding(this.header);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Bit 8 alone is enough, because both masks in executeBindings test it, so an invalidate
        // reapplies the listener and the text.
        mDirtyFlags = 8;
    }
    this.header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (this.header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (2 == variableId) {
        setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else if (41 == variableId) {
        setText((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
          return onChangeHeader((CommonHeaderBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 sets bit 1, which keeps hasPendingBindings true. Neither mask in executeBindings
   * tests bit 1, and the header is rebound there in any case.
   */
  public final boolean onChangeHeader(CommonHeaderBinding HeaderBinding, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
    this.mClickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setText(@Nullable java.lang.String Text) {
    this.mText = Text;
    synchronized(this) {
      mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    long dirtyFlagsOrDefault = dirtyFlags;
    View.OnClickListener clickListener = this.mClickListener;
    java.lang.String textValue = this.mText;

    // bit 2: listener changed, bit 4: text changed, bit 8: everything invalidated
    if ((dirtyFlagsOrDefault & 0xaL) != 0) {
        this.header.setClickListener(clickListener);
    }
    // Example: after setText alone the flags are 4. Since 4 & 0xa is 0, the listener is skipped,
    // while 4 & 0xc is 4, so setLabel runs.
    if ((dirtyFlagsOrDefault & 0xcL) != 0) {
        this.header.setLabel(textValue);
    }
    // Runs on every pass, so the header's own pending bindings execute even when no bit of this
    // binding was set.
    ViewDataBinding.executeBindingsOn(this.header);
  }
}
