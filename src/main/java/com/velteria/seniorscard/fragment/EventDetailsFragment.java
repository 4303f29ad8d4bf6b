/*
 * Fragment that shows one event's details. It reads the event from its navigation arguments, posts
 * the event title to the activity-scoped view model, and fills text views with place, address,
 * host, start and end times, and description. When the event has nonzero coordinates it also loads
 * a static map image through Coil. The event field is set in onCreateContentView and read in
 * onViewCreated, so that order is required; a null event leaves the fields empty.
 */
package com.velteria.seniorscard.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentViewModelLazyKt;

import com.velteria.seniorscard.R;
import com.velteria.seniorscard.activity.ActivityViewModel;
import com.velteria.seniorscard.sqlite.objects.Events;

import java.util.Objects;

import app.outlet.BaseFragment;
import app.outlet.EventDetailsFragmentArgs;

import coil.Coil;
import coil.ImageLoader;
import coil.request.CachePolicy;
import coil.request.ImageRequest;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import event.Event;

import ui.binding.EventDetailBinding;

import utils.DateUtils;

/**
* Shows full details for a particular event.
*/
public final class EventDetailsFragment extends BaseFragment {

    private Events event;

    private EventDetailBinding binding;

    /**
     * Throws through checkNotNull when called outside the view's lifetime, because onDestroyView
     * clears binding.
     */
    private EventDetailBinding requireBinding() {
        EventDetailBinding current = binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    private static ActivityViewModel resolveActivityViewModel(Lazy<ActivityViewModel> lazy) {
        return lazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem item = menu.findItem(R.id.menuSearch);
        if (item != null) {
            item.setVisible(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            // Without arguments the event stays null, and every getter below falls back to null
            // through its null check.
            event = EventDetailsFragmentArgs.Companion.fromBundle(args).getEvent();
        }
        Lazy<ActivityViewModel> activityViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ActivityViewModel.class),
                new EventDetailsViewModelStoreProvider(this),
                new EventDetailsViewModelFactoryProvider(this));
        // Objects.toString turns a missing title into "", so the posted string event is never
        // null.
        String title = Objects.toString(event == null ? null : event.getEventTitle(), "");
        resolveActivityViewModel(activityViewModel).getStringEvents().setValue(new Event<>(title));
        binding = EventDetailBinding.inflate(inflater, container, false);
        return requireBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requireBinding().titleTextView.setText(event == null ? null : event.getEventTitle());
        requireBinding().placeTextView.setText(event == null ? null : event.getPlaceName());
        requireBinding().suburbTextView.setText(event == null ? null : event.getSuburbName());
        requireBinding().addressTextView.setText(event == null ? null : event.getStreet());
        requireBinding().hostTextView.setText(event == null ? null : event.getHost());
        // Joins the formatted date and the raw time with " - ", for example a date followed by " -
        // 10:00"; a null time is appended as the text "null".
        String timeInit = new StringBuilder().append(DateUtils.INSTANCE.formatDate(event == null ? null : event.getDateInit()))
                .append(" - ").append(event == null ? null : event.getTimeInit()).toString();
        requireBinding().timeFromTextView.setText(timeInit);
        String timeEnd = new StringBuilder().append(DateUtils.INSTANCE.formatDate(event == null ? null : event.getDateEnd()))
                .append(" - ").append(event == null ? null : event.getTimeEnd()).toString();
        requireBinding().timeToTextView.setText(timeEnd);
        CharSequence description = event == null ? null : event.getDescription();
        // An empty description, a null one or the literal text "null" all show "N/A" instead.
        if (description != null && description.length() > 0 && !Intrinsics.areEqual(description, "null")) {
            requireBinding().descriptionTextView.setText(description);
        } else {
            requireBinding().descriptionTextView.setText("N/A");
        }
        // Both coordinates must be present and neither may equal exactly 0.0; otherwise no map
        // request is made and the image view keeps its layout content.
        if ((event == null ? null : event.getLatitude()) != null
                && (event == null ? null : event.getLongitude()) != null
                && !Intrinsics.areEqual((event == null ? null : event.getLatitude()), 0.0)
                && !Intrinsics.areEqual((event == null ? null : event.getLongitude()), 0.0)) {
            // %7C is the encoded "|" that separates marker options, so latitude -33.87 and
            // longitude 151.21 give markers=color:red%7Clabel:A%7C-33.87,151.21 at zoom 17 and
            // 600x400; the key comes from a string resource.
            String staticMapUrl = "https://maps.googleapis.com/maps/api/staticmap?markers=color:red%7C" +
                    "label:A%7C" + (event == null ? null : event.getLatitude()) + "," +
                    (event == null ? null : event.getLongitude()) +
                    "&maptype=roadmap&zoom=17&size=600x400&sensor=false&key=" +
                    getString(R.string.google_map_api_key);
            ImageView target = requireBinding().staticMapImageView;
            Context context = target.getContext();
            ImageLoader imageLoader = Coil.imageLoader(context);
            ImageRequest.Builder builder = new ImageRequest.Builder(context).data(staticMapUrl).target(target);
            builder.placeholder(R.drawable.ic_map_placeholder);
            // Both caches are off, so each time the view is created the map image is fetched again
            // from the network.
            builder.memoryCachePolicy(CachePolicy.DISABLED);
            builder.diskCachePolicy(CachePolicy.DISABLED);
            // enqueue loads in the background and sets the result on the image view; the
            // placeholder shows until it arrives.
            imageLoader.enqueue(builder.build());
        }
    }
}
