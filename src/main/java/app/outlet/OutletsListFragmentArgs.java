/*
 * Holds the arguments of the outlets list screen, an optional ShowMapEvent and a fromMenuRight
 * flag, both fixed once built. fromBundle reads the two keys written by the home directions'
 * getArguments and substitutes null and false when a key is absent. An empty bundle therefore
 * yields an object equal to the one the no-argument constructor makes. equals and hashCode compare
 * both fields, so instances behave as value objects.
 */
package app.outlet;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.velteria.seniorscard.eventbus.model.ShowMapEvent;

import java.io.Serializable;

public final class OutletsListFragmentArgs {
  @NotNull
  public final static OutletsListFragmentArgsFactory factory = new OutletsListFragmentArgsFactory(null);

  @Nullable
  private final ShowMapEvent mapEvent;

  private final boolean fromMenuRight;

  public OutletsListFragmentArgs(@Nullable ShowMapEvent mapEvent, boolean fromMenuRight) {
    this.mapEvent = mapEvent;
    this.fromMenuRight = fromMenuRight;
  }

  public final boolean getFromMenuRight() {
    return this.fromMenuRight;
  }

  @Nullable
  public final ShowMapEvent getMapEvent() {
    return this.mapEvent;
  }

  // Bits set in mask select the default value for the matching argument.
  public OutletsListFragmentArgs(ShowMapEvent mapEvent, boolean fromMenuRight, int mask, DefaultConstructorMarker marker) {
    this((mask & 1) != 0 ? null : mapEvent, (mask & 2) != 0 ? false : fromMenuRight);
  }

  public OutletsListFragmentArgs() {
    // Mask 3 sets both bits, so the null and false passed here are replaced by the defaults, which
    // are the same values.
    this((ShowMapEvent)null, false, 3, (DefaultConstructorMarker)null);
  }

  @NotNull
  public static final OutletsListFragmentArgs fromBundle(@NotNull Bundle bundle) {
    return factory.fromBundle(bundle);
  }

  public boolean equals(@Nullable Object other) {
    if (this == other) {
      return true;
    } else if (other instanceof OutletsListFragmentArgs) {
      OutletsListFragmentArgs that = (OutletsListFragmentArgs)other;
      if (!Intrinsics.areEqual(this.mapEvent, that.mapEvent)) {
        return false;
      } else {
        return this.fromMenuRight == that.fromMenuRight;
      }
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    int mapEventHash = this.mapEvent != null ? this.mapEvent.hashCode() : 0;
    // Gives the same result as the directions class hash; for example, a null mapEvent and a false
    // flag give 0*31+0 = 0.
    return mapEventHash * 31 + (this.fromMenuRight ? 1 : 0);
  }

  @NotNull
  public String toString() {
    return "OutletsListFragmentArgs(mapEvent=" + this.mapEvent + ", fromMenuRight=" + this.fromMenuRight + ")";
  }

  public static final class OutletsListFragmentArgsFactory {
    private OutletsListFragmentArgsFactory() {
    }

    @NotNull
    public final OutletsListFragmentArgs fromBundle(@NotNull Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      // Sets the class loader before reading, so a stored ShowMapEvent can be unmarshalled with
      // this app's classes.
      bundle.setClassLoader(OutletsListFragmentArgs.class.getClassLoader());
      ShowMapEvent event;
      if (bundle.containsKey("mapEvent")) {
        // As in the events directions, a ShowMapEvent that fits a bundle neither way makes reading
        // fail, but only when the key is present.
        if (!Parcelable.class.isAssignableFrom(ShowMapEvent.class) && !Serializable.class.isAssignableFrom(ShowMapEvent.class)) {
          throw new UnsupportedOperationException(ShowMapEvent.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }

        // If the key holds a non-null value of another type, this cast throws ClassCastException.
        event = (ShowMapEvent)bundle.get("mapEvent");
      } else {
        event = null;
      }

      // A missing fromMenuRight key yields false, matching the default constructor.
      return new OutletsListFragmentArgs(event, bundle.containsKey("fromMenuRight") ? bundle.getBoolean("fromMenuRight") : false);
    }

    public OutletsListFragmentArgsFactory(DefaultConstructorMarker marker) {
      this();
    }
  }
}
