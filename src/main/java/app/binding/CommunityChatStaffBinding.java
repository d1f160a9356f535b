/*
 * Concrete binding for a layout with an included header, two image views and two sections that
 * each hold a FrameLayout and a title text view; it implements the FragmentCommunityBinding
 * setters with dirty-flag tracking. Setting the click listener or the title sets a bit in
 * dirtyFlags and requests a rebind. executeBindings later takes and clears those bits, gives the
 * listener to the header and to both images and the title to the header label, and then runs the
 * header's own pending bindings. The header is a contained binding, so its invalidation, pending
 * state and lifecycle owner follow this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.braranor.bose.ai.R;

public class CommunityChatStaffBinding extends FragmentCommunityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts;
  @Nullable
  public static final SparseIntArray viewIdMap;

  static {
    // Eight slots: 0 is the root, 1 and 2 are the images, 3 is the included header and 4 to 7 come
    // from viewIdMap.
    includedLayouts = new ViewDataBinding.IncludedLayouts(8);
    // The root view, at index 0, includes view_common_header, and that binding is stored in slot
    // 3.
    includedLayouts.setIncludes(0, 
        new String[]{"view_common_header"},
        new int[]{3},
        new int[]{R.layout.view_common_header});
    // Maps the ids of views that have no binding tag to their slots in the bindings array.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.community_chat_root, 4);
    viewIdMap.put(R.id.community_chat_title, 5);
    viewIdMap.put(R.id.community_staff_root, 6);
    viewIdMap.put(R.id.community_staff_title, 7);
  }
  /**
   * Bits: 0x1 header changed, 0x4 click listener, 0x8 title, 0x10 full invalidation. The value
   * starts at -1 so that every bit is pending until the first executeBindings.
   */
  public long dirtyFlags = -1L;
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public CommunityChatStaffBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
  }
  public CommunityChatStaffBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count; the header is the only observed field, and it has local
    // field id 0.
    super(bindingComponent, root, 1
        , (CommonHeaderBinding) bindings[3]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (com.google.android.material.imageview.ShapeableImageView) bindings[2]
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
    // Clears the binding tags that mapBindings used to find these views.
    this.avatarImage.setTag(null);
    this.coverImage.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers the header as a contained binding of this one.
    setContainedBinding(this.includedLayout);
    setRootTag(root);
    // Marks everything pending, so the first executeBindings applies every value.
    invalidateAll();
  }

  @Override
  public void setOnClickListener(@Nullable android.view.View.OnClickListener onClickListener) {
    this.mOnClickListener = onClickListener;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    // Property id 2 is the id that setVariable routes to this setter.
    notifyPropertyChanged(2);
    super.requestRebind();
  }
  @Override
  public void setCount(@Nullable Integer count) {
    // Only stores the value. No dirty bit is set and executeBindings never reads mCount, so a new
    // count does not request a rebind.
    this.mCount = count;
  }
  @Override
  public void setTitle(@Nullable String title) {
    this.mTitle = title;
    synchronized(this) {
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing. Bit 0x10 is inside both the listener mask 0x14 and the title
      // mask 0x18, so every output is rewritten.
      dirtyFlags = 0x10L;
    }
    // The header is invalidated too, so it also rebinds all of its values.
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
      // Pending work in the header counts as well, so a caller waiting on this binding also waits
      // for the header.
      if(includedLayout.hasPendingBindings()) {
          return true;
      }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Ids 36, 2 and 41 select count, click listener and title; for any other id this returns
      // false and stores nothing.
      if (36 == variableId) {
          setCount(
              (java.lang.Integer)
                  variable
          );
      }
      else if (2 == variableId) {
          setOnClickListener(
              (android.view.View.OnClickListener)
                  variable
          );
      }
      else if (41 == variableId) {
          setTitle(
              (java.lang.String)
                  variable
          );
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the included header; changes from any other field are ignored.
    switch (localFieldId) {
      case 0 :
        return onIncludedChanged((CommonHeaderBinding) object, fieldId);
    }
    return false;
  }
  // Marks the included header as dirty when it reports a change of all its fields.
  public final boolean onIncludedChanged(CommonHeaderBinding Included, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on so the header can observe lifecycle-aware data too.
    includedLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Reads and clears the flags under the lock, so a setter called during this pass sets bits
        // for the next pass.
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = this.mOnClickListener;
    java.lang.String title = this.mTitle;
    long dirtyFlagsAnd0x18 = dirtyFlags & 0x18L;

      // For example, after setTitle alone the flags are 0x8, and 0x8 & 0x14 = 0, so the listeners
      // are not set again.
      if((dirtyFlags & 0x14L) != 0) {
          this.includedLayout.setClickListener(onClickListener);
          this.avatarImage.setOnClickListener(onClickListener);
          this.coverImage.setOnClickListener(onClickListener);
      }
      // After setTitle, 0x8 & 0x18 = 0x8, so the header label is updated.
      if ((dirtyFlagsAnd0x18) != 0) {
          this.includedLayout.setLabel(title);
      }
    // Runs after the header's label and listener are set, so the header applies them in this same
    // pass.
    ViewDataBinding.executeBindingsOn(includedLayout);
  }
}
