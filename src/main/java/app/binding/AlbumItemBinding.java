/*
 * Binds one AIAlbumData item onto an album row. setItem stores the item, marks a dirty bit and
 * asks the data binding framework for a rebind. The framework later calls executeBindings, which
 * reads title, photo count and cover from the item and writes them into the row's views.
 * dirtyFlags is the shared state, guarded by synchronizing on this: setItem and invalidateAll set
 * bits inside the 0x3 mask, and executeBindings snapshots and clears them. The view-array
 * constructor relies on mapBindings having filled its slots so that each index lines up with the
 * cast it receives.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.braranor.bose.ai.R;
import com.braranor.bose.dataprovider.database.data.AIAlbumData;
import app.adapter.ImageBindingAdapter;

public class AlbumItemBinding extends AiAlbumItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    static {
        sIncludes = null;
        // Slot 5 of the six-slot array built by mapBindings is the photo-count icon, which the
        // array constructor casts to AppCompatImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_photo_count, 5);
    }

    public AlbumItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setItem(@Nullable AIAlbumData item) {
        this.mItem = item;
        synchronized (this) {
            // Bit 0x1 falls inside the 0x3 mask tested in executeBindings, so the next pass
            // rewrites all four views.
            this.dirtyFlags |= 0x1L;
        }
        // Property id 4 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Snapshotting and clearing under the lock means a setItem that arrives during a pass
            // sets a fresh bit and triggers another pass, so the change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        AIAlbumData data = mItem;

        String title = null;
        String cover = null;
        int photoCount = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, title and cover stay null and photoCount stays 0, so the row shows
            // "0", no title text and the no-cover branch below.
            if (data != null) {
                title = data.getTitle();
                photoCount = data.getPhotoCount();
                cover = data.getCover();
            }

            // String concatenation turns the count into text, so 12 becomes "12".
            String countStr = photoCount + "";

            boolean isCoverNull = cover == null || cover.isEmpty();

            if ((dirtyFlags & 0x3L) != 0) {
                if (isCoverNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // countView is shown only when there is no cover: a null or empty cover gives VISIBLE,
            // and any other cover gives GONE.
            int visibility = isCoverNull ? View.VISIBLE : View.GONE;

            // The cover is passed on unchanged, null included, and the three nulls fill the
            // adapter's remaining arguments.
            ImageBindingAdapter.loadImage(albumCover, cover, null, null, null);
            // titleView receives the photo-count text and subtitleView receives the item title.
            TextViewBindingAdapter.setText(titleView, countStr);
            countView.setVisibility(visibility);
            TextViewBindingAdapter.setText(subtitleView, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including the -1 set by the constructor, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 replaces any earlier bits, but it still sits inside the 0x3 mask, so the
            // next pass rebinds everything even if no item was ever set.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only id 4 is accepted. Any other id returns false, telling the caller that this layout
        // has no such variable.
        if (4 == variableId) {
            setItem((AIAlbumData) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public AlbumItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, and slots 1 to 5 are cast in the parameter order the
        // superclass constructor expects, not in index order.
        super(bindingComponent, root, 0,
                (ShapeableImageView) bindings[1],
                (AppCompatImageView) bindings[5],
                (AppCompatTextView) bindings[4],
                (TextView) bindings[2],
                (AppCompatTextView) bindings[3]
        );

        // -1 sets every bit, but invalidateAll at the end of this constructor overwrites it with
        // 2.
        this.dirtyFlags = -1;
        this.albumCover.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.countView.setTag(null);
        this.subtitleView.setTag(null);
        // The root view is tagged with this binding after the child tags are cleared.
        setRootTag(root);
        // Schedules the first full pass, so the row is filled from a null item (count "0") before
        // setItem is ever called.
        invalidateAll();
    }
}
