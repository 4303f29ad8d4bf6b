/*
 * Shows a static privacy policy layout and reports its title to the activity. When its view is
 * created, it fetches the activity-scoped ActivityViewModel through the two supplier classes and
 * posts the privacy policy string as an Event on the model's string events. It also opts into the
 * options menu so it can hide the search item while it is shown.
 */
package com.velteria.seniorscard.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import event.Event;

import com.velteria.seniorscard.R;
import com.velteria.seniorscard.activity.ActivityViewModel;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class PrivacyFragment extends Fragment {
    /**
     * Forces the lazy, which creates or fetches the view model at this point.
     */
    private static final ActivityViewModel unwrapActivityViewModel(Lazy<ActivityViewModel> activityViewModelLazy) {
        return activityViewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu below is never invoked for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // No menu is inflated here, so the search item exists only if the activity's menu already
        // added it; hence the null check.
        MenuItem item = menu.findItem(R.id.menuSearch);
        if (item != null) {
            item.setVisible(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new lazy is built and resolved on each view creation; because it reads the activity's
        // store, it returns the same view model while the activity lives.
        MutableLiveData<Event<String>> stringEvents = unwrapActivityViewModel(FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ActivityViewModel.class), new ViewModelStoreSupplier(this), new ViewModelFactorySupplier(this))).getStringEvents();
        String string = getResources().getString(R.string.menu_privacy_policy);
        // Posted before the layout is inflated; setValue must run on the main thread, which is
        // where onCreateView runs.
        stringEvents.setValue(new Event<>(string));
        return inflater.inflate(R.layout.fragment_privacy_alternate, container, false);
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
            // The factory is used only when the activity's store does not yet hold an
            // ActivityViewModel and one has to be created.
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
