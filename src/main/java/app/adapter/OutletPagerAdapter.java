/*
 * Builds four pages for one outlet. Description and street view get the Outlet under the "outlet"
 * key, and map and directions get a Place under "place". The Place is built once in the
 * constructor from the outlet's address, business name, offer, phone and a marker id that
 * CurrentLocation.markerIdFor picks from the chapter id. Tab titles come from string resources,
 * and getCount is their number. The title order must match getItem's cases, so adding a tab means
 * changing both.
 */
package app.adapter;

import android.content.Context;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.velteria.seniorscard.R;
import com.velteria.seniorscard.sqlite.objects.Outlet;
import com.velteria.seniorscard.sqlite.objects.Place;

import java.util.ArrayList;
import java.util.List;

import kotlin.TuplesKt;

import app.outlet.OutletDetailFragment;
import app.outlet.OutletDirectionsFragment;
import app.outlet.OutletMapFragment;
import app.outlet.OutletStreetViewFragment;

import location.CurrentLocation;

public final class OutletPagerAdapter extends FragmentPagerAdapter {

    private Outlet outlet;
    private Place place;
    private List<String> tabTitles = new ArrayList<>();

    public OutletPagerAdapter(FragmentManager fragmentManager, Context context, Outlet outlet) {
        super(fragmentManager);
        this.outlet = outlet;
        // Each nested conditional turns a missing outlet, business, address or chapter id into a
        // null field instead of an exception; a null outlet gives a Place with only null data.
        this.place = new Place();

        this.place.setAddress(this.outlet == null ? null : this.outlet.getAddress());
        place.setName(this.outlet == null ? null : this.outlet.getBusiness() == null ? null : this.outlet.getBusiness().getName());
        place.setOffer(this.outlet == null ? null : this.outlet.getOffer());
        place.setPhoneNumber(this.outlet == null ? null : this.outlet.getAddress() == null ? null : this.outlet.getAddress().getPhone());
        CurrentLocation location = new CurrentLocation();
        // The chapter id is converted with intValue only when it exists; otherwise markerIdFor is
        // handed null.
        place.setMarkerId(location.markerIdFor(this.outlet == null ? null : this.outlet.getChapterId() == null ? null : this.outlet.getChapterId().intValue()));

        // The order of the titles fixes the page indices: 0 description, 1 street view, 2 map, 3
        // directions, the same as the switch in getItem.
        tabTitles.add(context.getResources().getString(R.string.title_description));
        tabTitles.add(context.getResources().getString(R.string.title_steetview));
        tabTitles.add(context.getResources().getString(R.string.title_map));
        tabTitles.add(context.getResources().getString(R.string.title_directions));
    }

    @Override
    public int getCount() {
        return tabTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built on each call, and its arguments carry the outlet or the shared
        // Place.
        switch (position) {
            case 0: {
                Fragment f = new OutletDetailFragment();
                f.setArguments(BundleKt.bundleOf(TuplesKt.to("outlet", this.outlet)));
                return f;
            }
            case 1: {
                Fragment f = new OutletStreetViewFragment();
                f.setArguments(BundleKt.bundleOf(TuplesKt.to("outlet", this.outlet)));
                return f;
            }


            case 2: {
                Fragment f = new OutletMapFragment();
                // The map and directions pages both get the same Place object built in the
                // constructor.
                f.setArguments(BundleKt.bundleOf(TuplesKt.to("place", place)));
                return f;
            }

            case 3: {
                Fragment f = new OutletDirectionsFragment();
                f.setArguments(BundleKt.bundleOf(TuplesKt.to("place", place)));
                return f;
            }

            // Any position outside 0 to 3 falls back to the description page.
            default: {
                Fragment f = new OutletDetailFragment();
                f.setArguments(BundleKt.bundleOf(TuplesKt.to("outlet", this.outlet)));
                return f;
            }
        }

    }
}
