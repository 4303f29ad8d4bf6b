/*
 * Binds the events list screen: a LinearLayout root holding two order-by TextViews, a
 * SwipeRefreshLayout, the RecyclerView and the no_events TextView. Each child is found once by id
 * in the constructor and kept as a public final field, so callers read views directly without
 * repeated lookups.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.velteria.seniorscard.R;

/** View binding for layout/event.xml, written as the binding generator would (none runs under Maven). */
public final class EventBinding {
    private final LinearLayout rootView;
    public final TextView orderByDescriptionTextView;
    public final TextView eventFragmentOrderBy;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final TextView noEventsTextView;

    private EventBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.orderByDescriptionTextView = rootView.findViewById(R.id.order_by_description_text_view);
        this.eventFragmentOrderBy = rootView.findViewById(R.id.event_fragment_order_by);
        // Found from the root, not from inside the refresh layout, so recycler_view is found
        // wherever it sits under the root.
        this.swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        this.recyclerView = rootView.findViewById(R.id.recycler_view);
        this.noEventsTextView = rootView.findViewById(R.id.no_events_text_view);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static EventBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EventBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached; a true attachToParent with a null parent throws NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.event, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static EventBinding bind(View rootView) {
        return new EventBinding((LinearLayout) rootView);
    }
}
