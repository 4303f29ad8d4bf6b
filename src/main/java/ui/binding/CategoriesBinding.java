/*
 * The categories layout is a single RecyclerView, so the root and categoriesRecyclerView are one
 * object and bind needs no lookup.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.velteria.seniorscard.R;

/** View binding for layout/categories.xml, written as the binding generator would (none runs under Maven). */
public final class CategoriesBinding {
    private final RecyclerView rootView;
    public final RecyclerView categoriesRecyclerView;

    private CategoriesBinding(RecyclerView rootView) {
        this.rootView = rootView;
        // Same reference as rootView, not a child found by id, so it is never null once bind
        // succeeds.
        this.categoriesRecyclerView = rootView;
    }

    public RecyclerView getRoot() {
        return rootView;
    }

    public static CategoriesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CategoriesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.categories, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static CategoriesBinding bind(View rootView) {
        // Throws ClassCastException if the layout's root is not a RecyclerView.
        return new CategoriesBinding((RecyclerView) rootView);
    }
}
