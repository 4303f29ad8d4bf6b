/*
 * Binds the toolbar layout: an appcompat Toolbar plus title and date text views under a
 * LinearLayout root. The fields are resolved once in the constructor that bind calls.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.velteria.seniorscard.R;

/** View binding for layout/toolbar_layout.xml, written as the binding generator would (none runs under Maven). */
public final class ToolbarLayoutBinding {
    private final LinearLayout rootView;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final TextView toolbarDate;

    private ToolbarLayoutBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.toolbarTitle = rootView.findViewById(R.id.toolbar_title);
        this.toolbarDate = rootView.findViewById(R.id.toolbar_date);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ToolbarLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater does not attach. With attachToParent true the root is added by addView, so
     * parent must then be non-null.
     */
    public static ToolbarLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.toolbar_layout, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ToolbarLayoutBinding bind(View rootView) {
        // Throws ClassCastException unless the inflated root is a LinearLayout.
        return new ToolbarLayoutBinding((LinearLayout) rootView);
    }
}
