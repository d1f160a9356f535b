/*
 * Binds the item_add_drawing_board_folder layout with plain view binding, with no variables or
 * rebind logic. inflate creates the view tree and passes it to bind. bind looks up the icon, text
 * and view children by id and returns a holder with them and the root. If any child is missing,
 * bind throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braranor.bose.ai.R;

public final class DrawingBoardFolderItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final View view;

    public DrawingBoardFolderItemBinding(@NonNull ConstraintLayout root,
        @NonNull AppCompatImageView icon, @NonNull AppCompatTextView title,
        @NonNull View view) {
      this.root = root;
      this.icon = icon;
      this.title = title;
      this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return root;
    }

    @NonNull
    public static DrawingBoardFolderItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static DrawingBoardFolderItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The view is always inflated unattached and then added by hand. With attachToParent true
      // and parent null, the addView call throws a NullPointerException.
      View root = inflater.inflate(R.layout.item_add_drawing_board_folder, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DrawingBoardFolderItemBinding bind(@NonNull View rootView) {
      int id;
      // Each lookup stores its id before searching, so a break leaves id naming the view that was
      // not found.
      missingId: {
        id = R.id.icon;
        AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
          break missingId;
        }

        id = R.id.text;
        AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        id = R.id.view;
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
          break missingId;
        }

        // Reached only when all three children exist; rootView must be a ConstraintLayout or the
        // cast throws.
        return new DrawingBoardFolderItemBinding((ConstraintLayout) rootView, icon, title, view);
      }
      // For example, if the icon is found but R.id.text is not, id holds R.id.text, and the
      // message ends with that id's full resource name.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
