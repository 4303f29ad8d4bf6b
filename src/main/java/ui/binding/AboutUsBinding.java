/*
 * Holds an inflated about_us tree, whose root must be a ScrollView, and the version TextView found
 * in it. Both inflate overloads end in bind, which casts the root and so throws ClassCastException
 * if the layout's root changes type.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import com.velteria.seniorscard.R;

/** View binding for layout/about_us.xml, written as the binding generator would (none runs under Maven). */
public final class AboutUsBinding {
    private final ScrollView rootView;
    public final TextView versionTextView;

    private AboutUsBinding(ScrollView rootView) {
        this.rootView = rootView;
        // findViewById yields null when the id is absent, so this field can be null.
        this.versionTextView = rootView.findViewById(R.id.version_text_view);
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static AboutUsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.about_us, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AboutUsBinding bind(View rootView) {
        return new AboutUsBinding((ScrollView) rootView);
    }
}
