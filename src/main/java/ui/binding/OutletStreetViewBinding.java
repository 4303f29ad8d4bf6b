/*
 * Gives typed access to the image and the three text views of the outlet street-view layout, each
 * found once by id under its LinearLayout root. Both inflate overloads end in bind, which casts
 * the root and runs the private constructor, so bind is also the way in when the layout was
 * inflated elsewhere.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velteria.seniorscard.R;

/** View binding for layout/outlet_street_view.xml, written as the binding generator would (none runs under Maven). */
public final class OutletStreetViewBinding {
    private final LinearLayout rootView;
    public final ImageView streetViewOutletImageView;
    public final TextView nameTextView;
    public final TextView addressTextView;
    public final TextView regionTextView;

    private OutletStreetViewBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.streetViewOutletImageView = rootView.findViewById(R.id.street_view_outlet_image_view);
        this.nameTextView = rootView.findViewById(R.id.name_text_view);
        this.addressTextView = rootView.findViewById(R.id.address_text_view);
        this.regionTextView = rootView.findViewById(R.id.region_text_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static OutletStreetViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so a parent only supplies layout parameters for
     * the root. Attaching is done by addView, which needs a non-null parent whenever
     * attachToParent is true.
     */
    public static OutletStreetViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.outlet_street_view, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static OutletStreetViewBinding bind(View rootView) {
        // The cast throws ClassCastException if the root is not a LinearLayout. An id missing from
        // the layout leaves its field null rather than failing here.
        return new OutletStreetViewBinding((LinearLayout) rootView);
    }
}
