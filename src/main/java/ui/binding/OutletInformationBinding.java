/*
 * Binds the outlet information screen: a CoordinatorLayout root with offer text, a ViewPager, a
 * TabLayout and a nested toolbar binding. The constructor runs the nested bind too, so the toolbar
 * view must be found and must be a Toolbar for this binding to build.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.velteria.seniorscard.R;

/** View binding for layout/outlet_information.xml, written as the binding generator would (none runs under Maven). */
public final class OutletInformationBinding {
    private final CoordinatorLayout rootView;
    public final TextView offerText;
    public final ViewPager viewPager;
    public final TabLayout tabLayout;
    public final CoordinatorLayout container;
    public final OutletInformationToolbarBinding toolbar;

    private OutletInformationBinding(CoordinatorLayout rootView) {
        this.rootView = rootView;
        this.offerText = rootView.findViewById(R.id.offer_text);
        this.viewPager = rootView.findViewById(R.id.view_pager);
        this.tabLayout = rootView.findViewById(R.id.tab_layout);
        // container is the root itself, not looked up by id, so it and getRoot return the same
        // object.
        this.container = rootView;
        // A missing toolbar id passes null to the nested bind, whose constructor then throws
        // NullPointerException.
        this.toolbar = OutletInformationToolbarBinding.bind(rootView.findViewById(R.id.toolbar));
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static OutletInformationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OutletInformationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.outlet_information, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static OutletInformationBinding bind(View rootView) {
        return new OutletInformationBinding((CoordinatorLayout) rootView);
    }
}
