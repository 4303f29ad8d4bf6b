/*
 * Binds the home screen tree: a DrawerLayout root, two NavigationViews and a nested app bar
 * binding. inflate creates the views and bind only looks them up, with the nested bind running
 * inside this constructor.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.drawerlayout.widget.DrawerLayout;
import com.google.android.material.navigation.NavigationView;
import com.velteria.seniorscard.R;

/** View binding for layout/activity_seniors_card_home.xml, written as the binding generator would (none runs under Maven). */
public final class ActivitySeniorsCardHomeBinding {
    private final DrawerLayout rootView;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    public final NavigationView searchNavView;
    public final AppBarSeniorsCardHomeBinding appBar;

    private ActivitySeniorsCardHomeBinding(DrawerLayout rootView) {
        this.rootView = rootView;
        // findViewById also checks the root itself, so this is the root when the root carries
        // drawer_layout, otherwise a descendant or null.
        this.drawerLayout = rootView.findViewById(R.id.drawer_layout);
        this.navView = rootView.findViewById(R.id.nav_view);
        this.searchNavView = rootView.findViewById(R.id.search_nav_view);
        // If app_bar is missing, the nested bind gets null and fails with a NullPointerException
        // on its first lookup.
        this.appBar = AppBarSeniorsCardHomeBinding.bind(rootView.findViewById(R.id.app_bar));
    }

    public DrawerLayout getRoot() {
        return rootView;
    }

    public static ActivitySeniorsCardHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySeniorsCardHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_seniors_card_home, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ActivitySeniorsCardHomeBinding bind(View rootView) {
        return new ActivitySeniorsCardHomeBinding((DrawerLayout) rootView);
    }
}
