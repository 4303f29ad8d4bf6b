/*
 * Passed to createViewModelLazy as the factory source, so view models the fragment requests are
 * built by the host activity's default factory; invoke runs lazily and requires the fragment to be
 * attached by then.
 */
package com.velteria.seniorscard.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the default view model factory of the activity hosting the given fragment.
 */
public final class EventDetailsViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;

    @Override
    public ViewModelProvider.Factory invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public EventDetailsViewModelFactoryProvider(Fragment fragment) {
        // super(0) gives the Lambda an arity of zero, matching Function0.
        super(0);
        this.fragment = fragment;
    }
}
