/*
 * Wraps an inflated view_ability_compare layout, exposing its LinearLayoutCompat root and the
 * required title text view. Both inflate overloads end in bind, which looks the title up by id and
 * throws if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.braranor.bose.ai.R;

public final class AbilityCompareBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatTextView title;

    public AbilityCompareBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static AbilityCompareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AbilityCompareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout's own root, while
        // parent still supplies layout params. Attaching is then done by hand, so parent must be
        // non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.view_ability_compare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AbilityCompareBinding bind(@NonNull View rootView) {
        int id;
        // id keeps the last id tried, so a break out of this block reports exactly the view that
        // was not found.
        missingId: {
            id = R.id.ability_compare_title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat or this cast throws.
            return new AbilityCompareBinding((LinearLayoutCompat) rootView, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
