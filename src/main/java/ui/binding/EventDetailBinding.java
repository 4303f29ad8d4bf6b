/*
 * Binds the event detail tree: a ConstraintLayout root with eight TextViews for title, place,
 * suburb, address, host, start and end times and description, plus an ImageView for a static map.
 * All nine lookups run in the constructor, so bind is the one step that touches the views; the
 * inflate overloads only create the tree and, if asked, add it to a parent.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.velteria.seniorscard.R;

/** View binding for layout/event_detail.xml, written as the binding generator would (none runs under Maven). */
public final class EventDetailBinding {
    private final ConstraintLayout rootView;
    public final TextView titleTextView;
    public final TextView placeTextView;
    public final TextView suburbTextView;
    public final TextView addressTextView;
    public final TextView hostTextView;
    public final TextView timeFromTextView;
    public final TextView timeToTextView;
    public final TextView descriptionTextView;
    public final ImageView staticMapImageView;

    private EventDetailBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // Each field is null when its id is missing from the inflated layout, and nothing here
        // checks that.
        this.titleTextView = rootView.findViewById(R.id.title_text_view);
        this.placeTextView = rootView.findViewById(R.id.place_text_view);
        this.suburbTextView = rootView.findViewById(R.id.suburb_text_view);
        this.addressTextView = rootView.findViewById(R.id.address_text_view);
        this.hostTextView = rootView.findViewById(R.id.host_text_view);
        this.timeFromTextView = rootView.findViewById(R.id.time_from_text_view);
        this.timeToTextView = rootView.findViewById(R.id.time_to_text_view);
        this.descriptionTextView = rootView.findViewById(R.id.description_text_view);
        this.staticMapImageView = rootView.findViewById(R.id.static_map_image_view);
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static EventDetailBinding inflate(LayoutInflater inflater) {
        // The one-argument form passes a null parent, so the root gets no layout params from a
        // parent and is not attached.
        return inflate(inflater, null, false);
    }

    public static EventDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.event_detail, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static EventDetailBinding bind(View rootView) {
        return new EventDetailBinding((ConstraintLayout) rootView);
    }
}
