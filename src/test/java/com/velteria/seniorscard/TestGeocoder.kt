/*
 * Answers Geocoder calls from the four-entry PLACES table. A forward lookup gives one Address for
 * each key found inside the query text, and a reverse lookup names the nearest key within one
 * degree.
 */
package com.velteria.seniorscard

import android.location.Address
import android.location.Geocoder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** The device's geocoder for the tests: knows the suburbs of the stand-in's data, and names no place far from them. */
@Implements(Geocoder::class)
class TestGeocoder {
    @Implementation
    fun getFromLocationName(name: String, maxResults: Int): List<Address> =
        PLACES.filterKeys { name.contains(it) }.values.map { (lat, lon) -> Address(Locale.US).apply { latitude = lat; longitude = lon } }

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        PLACES.filterValues { Math.hypot(it.first - latitude, it.second - longitude) < 1 }.minByOrNull { (_, p) -> Math.hypot(p.first - latitude, p.second - longitude) }
            ?.let { listOf(Address(Locale.US).apply { locality = it.key }) } ?: emptyList()

    companion object {
        val PLACES = mapOf("Sydney" to (-33.8688 to 151.2093), "Parramatta" to (-33.8150 to 151.0011),
            "Gosford" to (-33.4240 to 151.3420), "Newcastle" to (-32.9283 to 151.7817))

        @JvmStatic
        @Implementation
        fun isPresent() = true
    }
}
