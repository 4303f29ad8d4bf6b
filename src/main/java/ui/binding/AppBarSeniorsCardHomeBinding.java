/*
 * Binds the app bar tree: a LinearLayout root, the content frame and a nested binding for the
 * toolbar_layout view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.velteria.seniorscard.R;

/** View binding for layout/app_bar_seniors_card_home.xml, written as the binding generator would (none runs under Maven). */
public final class AppBarSeniorsCardHomeBinding {
    private final LinearLayout rootView;
    public final ConstraintLayout contentFrame;
    public final ToolbarLayoutBinding toolbarLayout;

    private AppBarSeniorsCardHomeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.contentFrame = rootView.findViewById(R.id.content_frame);
        // This binding's bind runs inside ActivitySeniorsCardHomeBinding's constructor, so a
        // failure here surfaces when the home layout is bound.
        this.toolbarLayout = ToolbarLayoutBinding.bind(rootView.findViewById(R.id.toolbar_layout));
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static AppBarSeniorsCardHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AppBarSeniorsCardHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.app_bar_seniors_card_home, parent, false);
        // The view is inflated detached and added afterwards, so the parent only supplies layout
        // params unless attachToParent is true; a true flag with a null parent throws
        // NullPointerException.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static AppBarSeniorsCardHomeBinding bind(View rootView) {
        return new AppBarSeniorsCardHomeBinding((LinearLayout) rootView);
    }
}
