/*
 * Adapts LocationManager to the app: this object registers itself as the platform listener and
 * forwards each fix to a single app-level LocationListener, while a provider being enabled is
 * reported through LocationCallback.onReconnected. startLocationUpdates stores the listener, then,
 * with fine location permission, sends the newest cached fix and registers for updates.
 * stopLocationUpdates removes those updates and drops the listener, so later fixes go nowhere.
 */
package location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import pub.devrel.easypermissions.EasyPermissions

/** Follows the device's position through Android's LocationManager (GPS and network). */
class LocationTracker(private val context: Context) : android.location.LocationListener {

    interface LocationListener {
        fun onLocationChanged(location: Location?)
    }

    interface LocationCallback {
        fun onConnected()
        fun onReconnected()
    }

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var listener: LocationListener? = null
    private var callback: LocationCallback? = null

    /** The location service is ready at once, so the callback hears onConnected straight away. */
    fun setCallback(callback: LocationCallback) {
        this.callback = callback
        callback.onConnected()
    }

    fun isPlayServicesAvailable(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS

    /** Hands the last known position on at once, then every update, until stopLocationUpdates. */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates(listener: LocationListener) {
        this.listener = listener
        // Without permission it returns after storing the listener, so nothing is delivered and no
        // updates are registered.
        if (!EasyPermissions.hasPermissions(context, android.Manifest.permission.ACCESS_FINE_LOCATION)) return
        val providers = locationManager.getProviders(true).filter { it != LocationManager.PASSIVE_PROVIDER }
        // Takes the newest cached fix across providers by time; when no provider has one, nothing
        // is sent.
        providers.mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
            ?.let { listener.onLocationChanged(it) }
        for (provider in providers) {
            // At most one fix per 10,000 ms and only after 10 m of movement, delivered on the main
            // thread; a single removeUpdates(this) clears every provider.
            locationManager.requestLocationUpdates(provider, 10_000L, 10f, this, Looper.getMainLooper())
        }
    }

    fun stopLocationUpdates() {
        locationManager.removeUpdates(this)
        listener = null
    }

    override fun onLocationChanged(location: Location) {
        listener?.onLocationChanged(location)
    }

    override fun onProviderEnabled(provider: String) {
        callback?.onReconnected()
    }

    override fun onProviderDisabled(provider: String) {}

    @Deprecated("Deprecated in Android")
    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
}
