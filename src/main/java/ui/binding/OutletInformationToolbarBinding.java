/*
 * Binds the outlet toolbar: the Toolbar root, exposed both through getRoot and the toolbar field,
 * with a bookmark icon and a business name TextView found under it. OutletInformationBinding
 * builds this through bind during its own construction.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.velteria.seniorscard.R;

/** View binding for layout/outlet_information_toolbar.xml, written as the binding generator would (none runs under Maven). */
public final class OutletInformationToolbarBinding {
    private final Toolbar rootView;
    public final Toolbar toolbar;
    public final ImageView outletInformationBookmarkIcon;
    public final TextView businessName;

    private OutletInformationToolbarBinding(Toolbar rootView) {
        this.rootView = rootView;
        // The same Toolbar as rootView, so the field is non-null whenever bind succeeded.
        this.toolbar = rootView;
        this.outletInformationBookmarkIcon = rootView.findViewById(R.id.outlet_information_bookmark_icon);
        this.businessName = rootView.findViewById(R.id.business_name);
    }

    public Toolbar getRoot() {
        return rootView;
    }

    public static OutletInformationToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OutletInformationToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.outlet_information_toolbar, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static OutletInformationToolbarBinding bind(View rootView) {
        // A null view passes the cast and then fails with NullPointerException at the first
        // findViewById in the constructor.
        return new OutletInformationToolbarBinding((Toolbar) rootView);
    }
}
