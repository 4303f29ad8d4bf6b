/*
 * Sorts Events by ascending distance with Kotlin's compareValues, which puts null distances before
 * all others.
 */
package app.adapter;

import com.velteria.seniorscard.sqlite.objects.Events;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DistanceComparator implements Comparator<Events> {
    @Override
    public final int compare(Events e1, Events e2) {
        return ComparisonsKt.compareValues(e1.getDistance(), e2.getDistance());
    }
}
