/*
 * Binding surface for the task-center continuous-login view. An action text, a title text and a
 * RecyclerView are exposed as final fields, and a click listener and a subtitle string are held as
 * bindable values. The setters are abstract, so the data binding library's subclass for
 * view_task_center_continous_login decides how values reach the views; the getters just read the
 * fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;

public abstract class TaskCenterContinuousLoginBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView actionView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public View.OnClickListener clickListener;
    /**
     * These public fields can be written directly, which skips the abstract setters and whatever
     * the subclass does there.
     */
    @Bindable
    public String subtitle;

    /**
     * Views arrive by position as action, recycler, title, which differs from the field order. The
     * two text views share a type, so swapping them would still compile but would bind the wrong
     * views.
     */
    public TaskCenterContinuousLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView actionView, RecyclerView recyclerView, AppCompatTextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionView = actionView;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    public static TaskCenterContinuousLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TaskCenterContinuousLoginBinding bind(@NonNull View v, @Nullable Object component) {
        // The cast fails with ClassCastException if the view came from another layout.
        return (TaskCenterContinuousLoginBinding) bind(component, v, R.layout.view_task_center_continous_login);
    }

    @NonNull
    public static TaskCenterContinuousLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TaskCenterContinuousLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TaskCenterContinuousLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.view_task_center_continous_login, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static TaskCenterContinuousLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.view_task_center_continous_login, null, false, component);
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Null is allowed per the annotation. getSubtitle returns whatever the field holds, not what
     * any view currently shows.
     */
    public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
    public String getSubtitle() {
        return subtitle;
    }
}
