/*
 * Wraps the growth-tasks view in a ViewBinding; the only part of that view it references is the
 * ConstraintLayout root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.braranor.bose.ai.R;

public final class GrowthTasksBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public GrowthTasksBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GrowthTasksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrowthTasksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached, so the parent only supplies layout params. When attachToParent
        // is true the view is added by hand, which needs a non-null parent.
        View root = inflater.inflate(R.layout.view_task_center_growth_tasks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrowthTasksBinding bind(@NonNull View rootView) {
        // Checked at run time because @NonNull is not enforced. A root that is not a
        // ConstraintLayout fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new GrowthTasksBinding((ConstraintLayout) rootView);
    }
}
