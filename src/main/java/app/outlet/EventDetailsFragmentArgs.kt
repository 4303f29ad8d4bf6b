package app.outlet

import android.os.Bundle
import com.velteria.seniorscard.sqlite.objects.Events

/** The event details screen's navigation argument, "event". */
data class EventDetailsFragmentArgs(val event: Events) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EventDetailsFragmentArgs {
            bundle.classLoader = EventDetailsFragmentArgs::class.java.classLoader
            val event = bundle.getParcelable<Events>("event")
                ?: throw IllegalArgumentException("Argument \"event\" is missing and does not have an android:nullable=\"true\" attribute.")
            return EventDetailsFragmentArgs(event)
        }
    }
}
