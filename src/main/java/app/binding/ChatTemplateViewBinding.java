/*
 * Holds the RecyclerView of the chat template layout and offers static ways to get a binding for
 * it: inflate a new view tree or bind an existing one. Each shorter overload fills in the default
 * binding component and delegates to a fuller one. The fuller overloads cast the result of the
 * library's inflateInternal or bind for chat_template_view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;

public abstract class ChatTemplateViewBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView list;

    /**
     * Subclasses pass in the mapped list view and the number of local fields they observe.
     */
    public ChatTemplateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.list = list;
    }

    @NonNull
    public static ChatTemplateViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatTemplateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root
        // itself.
        return ((ChatTemplateViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chat_template_view, null, false, component));
    }

    @NonNull
    public static ChatTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, the inflated root is added to parent.
        return ((ChatTemplateViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.chat_template_view, parent, attachToParent, component));
    }

    public static ChatTemplateViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatTemplateViewBinding bind(@NonNull View view, @Nullable Object component) {
        return ((ChatTemplateViewBinding) ViewDataBinding.bind(component, view, R.layout.chat_template_view));
    }
}
