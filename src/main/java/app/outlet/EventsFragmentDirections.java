/*
 * Builds navigation directions from the events screen to the event details screen, carrying one
 * Events object. Callers get a NavDirections from the shared static factory, and the navigation
 * library reads its action id and argument bundle. The bundle stores the event under the key
 * "event", as a Parcelable or a Serializable, whichever the Events class implements.
 */
package app.outlet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.velteria.seniorscard.R;
import com.velteria.seniorscard.sqlite.objects.Events;

import java.io.Serializable;

public final class EventsFragmentDirections {
  /**
   * Single shared, stateless factory instance; the marker argument is ignored.
   */
  public final static ActionEventsFragmentFactory factory = new ActionEventsFragmentFactory(null);

  private final static class ActionEventsFragmentToEventDetailsFragment implements
      NavDirections {
    private final Events event;

    public ActionEventsFragmentToEventDetailsFragment(Events event) {
      // Rejects a null event up front, so getArguments and hashCode can dereference it without
      // checks.
      Intrinsics.checkNotNullParameter(event, "event");
      this.event = event;
    }

    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The check is on the class, not the instance, so the same branch is taken on every call;
      // Parcelable wins when Events implements both interfaces.
      if (Parcelable.class.isAssignableFrom(Events.class)) {
        __result.putParcelable("event", (Parcelable) this.event);
      } else if (Serializable.class.isAssignableFrom(Events.class)) {
        __result.putSerializable("event", (Serializable) (Object) this.event);
      } else {
        // Reached only when Events implements neither interface, so the failure shows up when the
        // arguments are built, not when the action is created.
        throw new UnsupportedOperationException(Events.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_eventsFragment_to_eventDetailsFragment;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (other == null || getClass() != other.getClass()) {
        return false;
      }
      ActionEventsFragmentToEventDetailsFragment that = (ActionEventsFragmentToEventDetailsFragment) other;
      // Two directions are equal when their events are equal, which matches hashCode, since it
      // uses only the event.
      if (!Intrinsics.areEqual(this.event,that.event)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      return event.hashCode();
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ActionEventsFragmentToEventDetailsFragment(");
      sb.append("event=" + event);
      sb.append(")");
      return sb.toString();
    }
  }

  public final static class ActionEventsFragmentFactory {
    private ActionEventsFragmentFactory() {
    }

    public final NavDirections actionToEventDetailsFragment(Events event) {
      Intrinsics.checkNotNullParameter(event, "event");
      return new ActionEventsFragmentToEventDetailsFragment(event);
    }

    public ActionEventsFragmentFactory(DefaultConstructorMarker marker) {
      this();
    }
  }
}
