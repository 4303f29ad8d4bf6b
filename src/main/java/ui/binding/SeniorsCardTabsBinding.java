/*
 * Binds the tabbed home layout: a bottom navigation bar and a ViewPager under a ConstraintLayout
 * root. Views are resolved once in the constructor. Every inflate path ends in bind.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velteria.seniorscard.R;

/** View binding for layout/seniors_card_tabs.xml, written as the binding generator would (none runs under Maven). */
public final class SeniorsCardTabsBinding {
    private final ConstraintLayout rootView;
    public final BottomNavigationView bottomNavigationView;
    public final ViewPager viewPager;

    private SeniorsCardTabsBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        this.bottomNavigationView = rootView.findViewById(R.id.bottom_navigation_view);
        this.viewPager = rootView.findViewById(R.id.view_pager);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SeniorsCardTabsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed so the root gets layout parameters from it; attaching happens only
     * through the explicit addView, which needs that parent to be non-null.
     */
    public static SeniorsCardTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.seniors_card_tabs, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SeniorsCardTabsBinding bind(View rootView) {
        // The cast ties this binding to a ConstraintLayout root, and any other root type throws.
        return new SeniorsCardTabsBinding((ConstraintLayout) rootView);
    }
}
