/*
 * Holds twelve views of the question fragment layout, among them four MaterialButtons, an edit
 * text and a RecyclerView, and offers static inflate and bind entry points. The constructor
 * receives each view already found by the data-binding library and stores it in a public final
 * field. Callers therefore reach views through these fields without lookups. Every entry point
 * resolves to ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_question and casts the result. The overloads lacking a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.braranor.bose.ai.R;

public abstract class QuestionFragmentBinding extends ViewDataBinding {


    @NonNull
    public final LinearLayout actionLayout;

    @NonNull
    public final com.google.android.material.button.MaterialButton sendButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton clearButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton modeButton;

    @NonNull
    public final com.google.android.material.button.MaterialButton settingsButton;

    @NonNull
    public final AppCompatImageView attachImage;

    @NonNull
    public final LinearLayout inputLayout;

    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText inputEdit;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView emptyText;

    @NonNull
    public final RecyclerView messageList;

    @NonNull
    public final AppCompatImageView voiceIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tipText;

    /**
     * Parameters are stored in a fixed order. Swapping two of the same type, such as two of the
     * four MaterialButtons or the two LinearLayouts, would still compile but point the fields at
     * the wrong views.
     */
    public QuestionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout actionLayout
            , com.google.android.material.button.MaterialButton sendButton
            , com.google.android.material.button.MaterialButton clearButton
            , com.google.android.material.button.MaterialButton modeButton
            , com.google.android.material.button.MaterialButton settingsButton
            , AppCompatImageView attachImage
            , LinearLayout inputLayout
            , androidx.appcompat.widget.AppCompatEditText inputEdit
            , androidx.appcompat.widget.AppCompatTextView emptyText
            , RecyclerView messageList
            , AppCompatImageView voiceIcon
            , androidx.appcompat.widget.AppCompatTextView tipText) {
        // _localFieldCount is passed unchanged to ViewDataBinding for its observed-field slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLayout = actionLayout;
        this.sendButton = sendButton;
        this.clearButton = clearButton;
        this.modeButton = modeButton;
        this.settingsButton = settingsButton;
        this.attachImage = attachImage;
        this.inputLayout = inputLayout;
        this.inputEdit = inputEdit;
        this.emptyText = emptyText;
        this.messageList = messageList;
        this.voiceIcon = voiceIcon;
        this.tipText = tipText;
    }

    @NonNull
    public static QuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, not attached, and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable Object component) {
        // A null parent leaves the root's layout_ attributes unused; the returned view is
        // detached.
        return (QuestionFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_question, null, false, component);
    }

    @NonNull
    public static QuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component, keeping root and attachToRoot as given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static QuestionFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot false, the parent only lends layout params and the caller
        // adds the view.
        return (QuestionFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_question, root, attachToRoot, component);
    }

    public static QuestionFragmentBinding bind(@NonNull View view) {
        // For a view already inflated from fragment_question; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static QuestionFragmentBinding bind(@NonNull View view,
                                               @Nullable Object component) {
        return (QuestionFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_question);
    }

}
