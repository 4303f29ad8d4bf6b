/*
 * Hosts a two-page ViewPager, with the category list at index 0 and the map at index 1, and keeps
 * a bottom navigation bar in step with it. Tapping a menu item only moves the pager. The
 * page-change listener then checks the matching menu item and posts the new page index as an Event
 * to the activity-scoped ActivityViewModel, so observers of its int events learn which tab is
 * showing. The view binding exists only between onCreateView and onDestroyView, and every view
 * access goes through requireBinding.
 */
package com.velteria.seniorscard.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.viewpager.widget.ViewPager;

import app.adapter.FragmentTabAdapter;
import ui.binding.SeniorsCardTabsBinding;
import event.Event;
import app.outlet.MapFragment;
import app.outlet.CategoryListFragment;

import com.velteria.seniorscard.R;
import com.velteria.seniorscard.activity.ActivityViewModel;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class HomeBottomNavigationFragment extends Fragment {
    /**
     * Resolved on the first getActivityViewModel call from the activity's store and factory,
     * supplied by the two classes below, so this fragment shares its ActivityViewModel with the
     * activity.
     */
    private final Lazy activityViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ActivityViewModel.class), new ViewModelStoreSupplier(this), new ViewModelFactorySupplier(this));
    private SeniorsCardTabsBinding binding;
    /**
     * Passed to the list page under the key "refreshOffers" when the pager is built; nothing in
     * this class changes it from false.
     */
    private Boolean refreshOffers = false;
    /**
     * The menu item last checked by onPageSelected; it stays null until the first page change,
     * which is why that handler falls back to item 0.
     */
    private MenuItem selectedMenuItem;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = SeniorsCardTabsBinding.inflate(inflater, container, false);
        return requireBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy is not held; until onCreateView runs again,
        // requireBinding throws NullPointerException.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null tint list draws the menu icons in their own colours.
        requireBinding().bottomNavigationView.setItemIconTintList(null);
        requireBinding().bottomNavigationView.setOnNavigationItemSelectedListener(item -> onNavigationItemSelected(this, item));
        requireBinding().viewPager.setCurrentItem(0);
        // Announces the starting page, index 0, before any swipe, so observers get a value
        // straight away.
        getActivityViewModel().getIntEvents().setValue(new Event<>(requireBinding().viewPager.getCurrentItem()));
        requireBinding().viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            // Keeps the bottom navigation selection in sync with the visible page.
            @Override
            public void onPageSelected(int position) {
                // Unchecks the previously checked item; if none has been recorded yet, item 0 is
                // taken to be the checked one.
                if (selectedMenuItem != null) {
                    selectedMenuItem.setChecked(false);
                } else {
                    requireBinding().bottomNavigationView.getMenu().getItem(0).setChecked(false);
                }
                // Menu positions are assumed to match page positions, so the menu must list its
                // items in the same order as the adapter pages.
                requireBinding().bottomNavigationView.getMenu().getItem(position).setChecked(true);
                selectedMenuItem = requireBinding().bottomNavigationView.getMenu().getItem(position);
                getActivityViewModel().getIntEvents().setValue(new Event<>(requireBinding().viewPager.getCurrentItem()));
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
        setupViewPager();
    }

    private final SeniorsCardTabsBinding requireBinding() {
        return Objects.requireNonNull(this.binding);
    }

    private static final boolean onNavigationItemSelected(HomeBottomNavigationFragment fragment, MenuItem item) {
        // Any other item id leaves the pager where it is.
        switch (item.getItemId()) {
            case R.id.menu_seniors_card_tab_list:
                fragment.requireBinding().viewPager.setCurrentItem(0);
                break;
            case R.id.menu_seniors_card_tab_map:
                fragment.requireBinding().viewPager.setCurrentItem(1);
                break;
        }
        // Returning false stops the navigation view from selecting the item itself; onPageSelected
        // checks it once the pager moves.
        return false;
    }

    private final void setupViewPager() {
        FragmentManager childFragmentManager = getChildFragmentManager();
        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        FragmentTabAdapter adapter = new FragmentTabAdapter(childFragmentManager);
        Bundle bundle = BundleKt.bundleOf(TuplesKt.to("refreshOffers", this.refreshOffers));
        CategoryListFragment f = new CategoryListFragment();
        f.setArguments(bundle);
        // The order of addFragment calls fixes the page indices: the list is 0 and the map is 1,
        // matching the menu switch above.
        adapter.addFragment(f);
        adapter.addFragment(new MapFragment());
        requireBinding().viewPager.setAdapter(adapter);
    }

    public final ActivityViewModel getActivityViewModel() {
        return (ActivityViewModel) this.activityViewModelLazy.getValue();
    }

    // Supplies the hosting activity's view model store.
    public static final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
        final Fragment fragment;

        public ViewModelStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelStore invoke() {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // the view model must not be resolved before attachment.
            return this.fragment.requireActivity().getViewModelStore();
        }
    }

    // Supplies the hosting activity's default view model factory.
    public static final class ViewModelFactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
        final Fragment fragment;

        public ViewModelFactorySupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
