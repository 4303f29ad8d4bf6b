/*
 * Fragment for the About Us screen. It hides the search menu item, posts the About Us title as a
 * string event into the view model shared with the hosting activity, and then shows the app's
 * versionName, or a not-available text when it can't get one. The binding exists only between
 * onCreateView and onDestroyView; requireBinding fails outside that window.
 */
package com.velteria.seniorscard.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;

import com.velteria.seniorscard.R;
import com.velteria.seniorscard.activity.ActivityViewModel;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import event.Event;

import ui.binding.AboutUsBinding;

public final class AboutUsFragment extends Fragment  {

    private AboutUsBinding binding;

    /**
     * Intrinsics.checkNotNull throws when binding is null, so calling this before onCreateView or
     * after onDestroyView fails straight away instead of returning null.
     */
    private AboutUsBinding requireBinding() {
        AboutUsBinding current = binding;
        Intrinsics.checkNotNull(current);
        return current;
    }

    private static ActivityViewModel resolveActivityViewModel(Lazy<ActivityViewModel> lazy) {
        return lazy.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Without this flag the fragment's onCreateOptionsMenu is never called, and the search
        // item would stay visible.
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
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The two providers give the activity's store and factory, so this resolves the same
        // ActivityViewModel instance that the activity and other fragments see; the lazy creates
        // nothing until getValue.
        Lazy<ActivityViewModel> activityViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ActivityViewModel.class),
                new ActivityViewModelStoreProvider(this),
                new ActivityViewModelFactoryProvider(this));
        // setValue runs on the main thread here, as onCreateView does, and observers receive the
        // title before this view is inflated.
        resolveActivityViewModel(activityViewModel).getStringEvents().setValue(new Event<>(getResources().getString(R.string.menu_about_us)));
        binding = AboutUsBinding.inflate(inflater, container, false);
        return requireBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, for example on the back stack, so the binding is
        // dropped to avoid holding onto destroyed views.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PackageInfo packageInfo = null;
        try {
            // getActivity is null when the fragment is detached; packageInfo then stays null and
            // the text falls back to not available.
            PackageManager packageManager = getActivity() == null ? null : getActivity().getPackageManager();
            if (packageManager != null) {
                String packageName = getActivity() == null ? null : getActivity().getPackageName();
                Intrinsics.checkNotNull(packageName);
                packageInfo = packageManager.getPackageInfo(packageName, 0);
            }

        } catch (PackageManager.NameNotFoundException e) {
            // A lookup failure is only logged; version stays null, so the else branch below shows
            // the fallback.
            e.printStackTrace();
        }
        String version = null;
        if (packageInfo != null) version = packageInfo.versionName;
        // TextUtils.isEmpty also returns true for null, so a null or "" versionName both lead to
        // the not-available text.
        if (version != null && !TextUtils.isEmpty(version)) {
            requireBinding().versionTextView.setText(version);
        } else {
            requireBinding().versionTextView.setText(getResources().getString(R.string.not_avail));
        }
    }
}
