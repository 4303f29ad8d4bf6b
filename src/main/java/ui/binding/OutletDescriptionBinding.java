/*
 * Binds the outlet description tree: a ScrollView root with name, region and address TextViews, a
 * map ImageView, and a phone icon and number. Each field comes from one findViewById on the root,
 * made when bind runs.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.velteria.seniorscard.R;

/** View binding for layout/outlet_description.xml, written as the binding generator would (none runs under Maven). */
public final class OutletDescriptionBinding {
    private final ScrollView rootView;
    public final TextView nameTextView;
    public final TextView regionTextView;
    public final TextView addressTextView;
    public final ImageView descriptionOutletMapImage;
    public final ImageView phoneIconImageView;
    public final TextView phoneNumberTextView;

    private OutletDescriptionBinding(ScrollView rootView) {
        this.rootView = rootView;
        this.nameTextView = rootView.findViewById(R.id.name_text_view);
        this.regionTextView = rootView.findViewById(R.id.region_text_view);
        // address_text_view is also an id in event_detail; the lookups stay apart because each
        // binding searches only its own root.
        this.addressTextView = rootView.findViewById(R.id.address_text_view);
        this.descriptionOutletMapImage = rootView.findViewById(R.id.description_outlet_map_image);
        this.phoneIconImageView = rootView.findViewById(R.id.phone_icon_image_view);
        // The field name and its id differ: phoneNumberTextView is looked up by
        // description_outlet_phone_number, so renaming that id in the layout leaves this field
        // null.
        this.phoneNumberTextView = rootView.findViewById(R.id.description_outlet_phone_number);
    }

    public ScrollView getRoot() {
        return rootView;
    }

    public static OutletDescriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static OutletDescriptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.outlet_description, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static OutletDescriptionBinding bind(View rootView) {
        // A root that is not a ScrollView throws ClassCastException here.
        return new OutletDescriptionBinding((ScrollView) rootView);
    }
}
