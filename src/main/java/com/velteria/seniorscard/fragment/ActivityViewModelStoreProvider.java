/*
 * Passed to createViewModelLazy so that view models resolve from the activity's store instead of
 * the fragment's, which shares them across that activity's fragments; invoke runs only when the
 * lazy is first read.
 */
package com.velteria.seniorscard.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the {@link ViewModelStore} of the activity hosting the given fragment.
 */
public final class ActivityViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Fragment fragment;

    @Override
    public ViewModelStore invoke() {
        return fragment.requireActivity().getViewModelStore();
    }

    public ActivityViewModelStoreProvider(Fragment fragment) {
        // super(0) sets the Lambda arity to zero, matching Function0.
        super(0);
        this.fragment = fragment;
    }
}
