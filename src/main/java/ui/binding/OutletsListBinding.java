/*
 * Binds the outlet list layout: a RecyclerView and a text view under a FrameLayout root, looked up
 * once when bind builds the object. Every inflate path funnels into bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.velteria.seniorscard.R;

/** View binding for layout/outlets_list.xml, written as the binding generator would (none runs under Maven). */
public final class OutletsListBinding {
    private final FrameLayout rootView;
    public final RecyclerView recyclerView;
    public final TextView noSearchItemTextView;

    private OutletsListBinding(FrameLayout rootView) {
        this.rootView = rootView;
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.noSearchItemTextView = rootView.findViewById(R.id.no_search_item_text_view);
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static OutletsListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a null parent, as the one-argument overload passes, the root's layout parameters cannot
     * be generated, and attachToParent must then stay false.
     */
    public static OutletsListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.outlets_list, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static OutletsListBinding bind(View rootView) {
        // A root of any other type than FrameLayout fails with ClassCastException.
        return new OutletsListBinding((FrameLayout) rootView);
    }
}
