/*
 * Builds navigation directions out of the home bottom-navigation screen. One action goes to the
 * outlets list and carries an optional ShowMapEvent and a fromMenuRight flag; a second action, to
 * the travel concessions screen, carries no arguments. Callers go through the static factory, and
 * the navigation library then reads the action id and the bundle built by getArguments. The bundle
 * keys "mapEvent" and "fromMenuRight" are the same keys OutletsListFragmentArgs.fromBundle reads
 * back.
 */
package app.outlet;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.velteria.seniorscard.R;
import com.velteria.seniorscard.eventbus.model.ShowMapEvent;

import java.io.Serializable;

public final class HomeBottomNavigationFragmentDirections {
  public final static HomeBottomNavigationFragmentFactory factory = new HomeBottomNavigationFragmentFactory(null);

  private static final class ActionHomeBottomNavigationFragmentToOutletsListFragment implements
      NavDirections {
    /**
     * Optional; null is accepted here and passed straight on to the bundle.
     */
    @Nullable
    private final ShowMapEvent mapEvent;

    private final boolean fromMenuRight;

    public ActionHomeBottomNavigationFragmentToOutletsListFragment(@Nullable ShowMapEvent mapEvent,
        boolean fromMenuRight) {
      this.mapEvent = mapEvent;
      this.fromMenuRight = fromMenuRight;
    }

    @NotNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Unlike the events directions, nothing throws here: if ShowMapEvent implements neither
      // interface, the mapEvent key is left out, and OutletsListFragmentArgs.fromBundle then falls
      // back to null.
      if (Parcelable.class.isAssignableFrom(ShowMapEvent.class)) {
        __result.putParcelable("mapEvent", (Parcelable) this.mapEvent);
      } else if (Serializable.class.isAssignableFrom(ShowMapEvent.class)) {
        __result.putSerializable("mapEvent", (Serializable) (Object) this.mapEvent);
      }
      // Always written, so bundles built here never rely on the receiver's false fallback.
      __result.putBoolean("fromMenuRight", this.fromMenuRight);
      return __result;
    }

    // Bits set in mask select the default value for the matching argument.
    public ActionHomeBottomNavigationFragmentToOutletsListFragment(ShowMapEvent mapEvent,
        boolean fromMenuRight, int mask, DefaultConstructorMarker marker) {
      // For example, mask 3 (binary 11) replaces both arguments, giving null and false, while mask
      // 2 keeps mapEvent and forces fromMenuRight to false.
      this((mask & 1) != 0 ? null : mapEvent, (mask & 2) != 0 ? false : fromMenuRight);
    }

    public ActionHomeBottomNavigationFragmentToOutletsListFragment() {
      // Same result as passing null and false directly, because mask 3 discards the given values
      // anyway.
      this(null, false, 3, null);
    }

    @Override
    public int getActionId() {
      return R.id.action_homeBottomNavigationFragment_to_outletsListFragment;
    }

    @Override
    public boolean equals(Object other) {
      if (this == other) {
        return true;
      }
      if (other == null || getClass() != other.getClass()) {
        return false;
      }
      ActionHomeBottomNavigationFragmentToOutletsListFragment that = (ActionHomeBottomNavigationFragmentToOutletsListFragment) other;
      if (!Intrinsics.areEqual(this.mapEvent,that.mapEvent)) {
        return false;
      }
      if (this.fromMenuRight != that.fromMenuRight) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 0;
      // Worked example: a null mapEvent and true give 31*(31*0+0)+1 = 1. This is the same formula
      // as OutletsListFragmentArgs.hashCode, so matching contents hash alike.
      __result = 31 * __result + (mapEvent != null ? mapEvent.hashCode() : 0);
      __result = 31 * __result + (fromMenuRight ? 1 : 0);
      return __result;
    }

    @NotNull
    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("ActionHomeBottomNavigationFragmentToOutletsListFragment(");
      sb.append("mapEvent=" + mapEvent + ", ");
      sb.append("fromMenuRight=" + fromMenuRight);
      sb.append(")");
      return sb.toString();
    }
  }

  public final static class HomeBottomNavigationFragmentFactory {
    private HomeBottomNavigationFragmentFactory() {
    }

    @NotNull
    public final NavDirections actionToOutletsListFragment(@Nullable ShowMapEvent mapEvent,
        boolean fromMenuRight) {
      return new ActionHomeBottomNavigationFragmentToOutletsListFragment(mapEvent, fromMenuRight);
    }

    @NotNull
    public final NavDirections actionToTravelConcessionsFragment() {
      // No arguments travel with this action, so an ActionOnlyNavDirections carrying only the id
      // is enough.
      return new ActionOnlyNavDirections(R.id.action_homeBottomNavigationFragment_to_travelConcessionsFragment);
    }

    public HomeBottomNavigationFragmentFactory(DefaultConstructorMarker marker) {
      this();
    }
  }
}
