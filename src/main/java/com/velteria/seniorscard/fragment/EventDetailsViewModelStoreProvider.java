/*
 * Zero-argument function that hands createViewModelLazy the host activity's store, so this
 * fragment shares view models with that activity.
 */
package com.velteria.seniorscard.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EventDetailsViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Fragment fragment;

    @Override
    public ViewModelStore invoke() {
        // requireActivity throws if the fragment is detached when the lazy is first read.
        return fragment.requireActivity().getViewModelStore();
    }

    public EventDetailsViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
