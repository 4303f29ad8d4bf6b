/*
 * Shows Events in row_item_event rows: a month and a day from the start date via DateUtils, the
 * title, suburb and place name, and a distance label. Distances under 1 are shown in metres and
 * larger ones in kilometres. When sortEnabled is exactly FALSE, the caller's list is sorted in
 * place by DistanceComparator inside onCreateViewHolder. Binds read the same list by position, so
 * rows bound after that see the sorted order. Row clicks pass the bind-time position to the
 * listener from setItemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velteria.seniorscard.R;
import com.velteria.seniorscard.sqlite.objects.Events;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

import utils.DateUtils;

public final class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {

    private final List<Events> events;
    /**
     * A Boolean object: only Boolean.FALSE turns on sorting, and both TRUE and null keep the list
     * order as given.
     */
    private final Boolean sortEnabled;
    private EventClickListener itemClickListener;

    public EventAdapter(Context context, List<Events> mEvent, Boolean sortEnabled) {
        this.events = mEvent;
        this.sortEnabled = sortEnabled;
    }

    public void setItemClickListener(final EventClickListener eventsItemClickListener) {
        this.itemClickListener = eventsItemClickListener;
    }

    @Override
    public int getItemCount() {
        return this.events.size();
    }

    @Override
    public void onBindViewHolder(EventViewHolder holder, final int position) {

        // Read by position from the list that onCreateViewHolder may have reordered, so position
        // refers to the sorted order.
        Events event = events.get(position);
        if (holder.getMonthView() != null)
            holder.getMonthView().setText(DateUtils.INSTANCE.formatMonth(event.getDateInit()));
        if (holder.getDayView() != null)
            holder.getDayView().setText(DateUtils.INSTANCE.formatDay(event.getDateInit()));
        if (holder.getTitleView() != null)
            holder.getTitleView().setText(event.getEventTitle());
        if (holder.getSuburbView() != null)
            holder.getSuburbView().setText(event.getSuburbName());
        if (holder.getPlaceNameView() != null)
            holder.getPlaceNameView().setText(event.getPlaceName());
        // With no distance the distance view is emptied, so a recycled row keeps no earlier text.
        final Double distance = event.getDistance();
        if (distance == null) {
            if (holder.getDistanceView() != null)
                holder.getDistanceView().setText("");
        } else {
            // The value is treated as kilometres, so anything under 1.0 is shown in metres.
            if (distance < 1.0) {
                DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
                DecimalFormat df = new DecimalFormat("#.###", otherSymbols);
                // Rounds to at most three decimals with US symbols, so the result always has a dot
                // that parseDouble accepts. For example 0.12345 becomes ".123", then 0.123, then
                // 123.0 and "123.0 m". A value like 0.9996 rounds to "1" and shows "1000.0 m".
                double distanceInKm = Double.parseDouble(df.format(distance));
                double distanceMeters = distanceInKm * 1000;
                String distanceM = String.format(Locale.US, "%.1f", distanceMeters) + " m";
                if (holder.getDistanceView() != null)
                    holder.getDistanceView().setText(distanceM);

            } else {
                // Formatted to one decimal with Locale.US so the separator is a dot, e.g. 5.27
                // becomes "5.3 km".
                String distanceKm = String.format(Locale.US, "%.1f", distance) + " km";
                if (holder.getDistanceView() != null)
                    holder.getDistanceView().setText(distanceKm);
            }
        }

        // The position is captured at bind time, and itemClickListener is read only when the row
        // is clicked.
        holder.itemView.setOnClickListener(V -> {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(position);
            }

        });
    }

    @Override
    public EventViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // This runs every time a holder is created, not once. The first time comes before any
        // bind, so the first rows shown are already in distance order with nulls first.
        if (Boolean.FALSE.equals(sortEnabled))
            CollectionsKt.sortWith(this.events, new DistanceComparator());

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_item_event, parent, false);
        return new EventViewHolder(v);
    }


    /**
     * interface for click rows
     */
    public interface EventClickListener {
        void onItemClick(final int position);
    }

    /**
     * Looks up the six text views once per inflated row; any that the layout lacks stay null and
     * are skipped in onBindViewHolder.
     */
    public final class EventViewHolder extends RecyclerView.ViewHolder {
        private TextView monthView, dayView, titleView, suburbView, placeNameView, distanceView;

        public EventViewHolder(View itemView) {
            super(itemView);

            monthView = itemView.findViewById(R.id.row_event_month);
            dayView = itemView.findViewById(R.id.row_event_date);
            titleView = itemView.findViewById(R.id.row_event_title);
            suburbView = itemView.findViewById(R.id.row_event_suburb);
            placeNameView = itemView.findViewById(R.id.row_event_place_name);
            distanceView = itemView.findViewById(R.id.row_event_distance);
        }

        public TextView getMonthView() {
            return monthView;
        }

        public TextView getDayView() {
            return dayView;
        }

        public TextView getTitleView() {
            return titleView;
        }

        public TextView getSuburbView() {
            return suburbView;
        }

        public TextView getPlaceNameView() {
            return placeNameView;
        }

        public TextView getDistanceView() {
            return distanceView;
        }
    }

}
