/*
 * Shows a map route from the device's last known position to a Place passed in the fragment
 * arguments under "place". onCreateView reads the place and creates a LocationTracker, and
 * onActivityCreated requests the map and registers the tracker callback. On connect, the callback
 * checks location permission and starts updates, which write each fix into the shared
 * CurrentLocation object. onMapReady configures the map and calls viewModel.drawRoute, and the
 * routePoints LiveData observed in onViewCreated feeds showRouteOnMap, which draws both markers
 * and the polyline and fits the camera. Tapping the place's info window opens the route in Google
 * Maps.
 */
package app.outlet

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions
import com.velteria.seniorscard.R
import com.velteria.seniorscard.activity.ActivityViewModel
import com.velteria.seniorscard.sqlite.objects.Place
import location.CurrentLocation
import location.LocationTracker
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class OutletDirectionsFragment : Fragment(), OnMapReadyCallback,
    LocationTracker.LocationListener {

    private var map: GoogleMap? = null
    private var place: Place? = null
    private var locationTracker: LocationTracker? = null
    /**
     * This field shadows Fragment's own context. It is set in onAttach and cleared in onDetach,
     * and showRouteOnMap falls back to no polyline and zero padding while it is null.
     */
    private var context: Context? = null
    private val viewModel: ActivityViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Throws if the fragment has no arguments or no "place" entry, so callers must always
        // supply a serializable Place.
        place = arguments!!.getSerializable("place") as Place
        // onCreateView can run again when the view is recreated, so any earlier tracker is stopped
        // before being replaced.
        locationTracker?.stopLocationUpdates()
        locationTracker = LocationTracker(requireContext())
        return inflater.inflate(R.layout.fragment_outlet_direction_map, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        locationTracker?.stopLocationUpdates()
    }

    override fun onDetach() {
        super.onDetach()
        context = null
    }

    override fun onPause() {
        super.onPause()
        locationTracker?.stopLocationUpdates()
    }

    /**
     * EasyPermissions calls this method again once every permission requested with code 1001 is
     * granted. Updates start only when both fine and coarse location are held.
     */
    @AfterPermissionGranted(1001)
    private fun requestLocationPermission() {
        if (EasyPermissions.hasPermissions(requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            locationTracker?.startLocationUpdates(this)
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.location_rationale),
                1001, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        }
    }

    /**
     * Both connect and reconnect go through the permission check, so updates never start on a
     * connection without permission.
     */
    private fun registerTrackerCallback() {
        locationTracker?.setCallback(object: LocationTracker.LocationCallback {
            override fun onConnected() {
                requestLocationPermission()
            }

            override fun onReconnected() {
                requestLocationPermission()
            }
        })
    }

    @SuppressLint("PotentialBehaviorOverride")
    override fun onMapReady(googleMap: GoogleMap) {
        // The map callback can arrive after the fragment has left its host or lost its view, and
        // the listeners below need a live context.
        if (!isAdded || isRemoving || isDetached || view == null) return
        map = googleMap
        googleMap.uiSettings.isMapToolbarEnabled = false
        // Check for markers being clicked. If it is the My Location marker, then do not show the info window and do nothing.
        googleMap.setOnMarkerClickListener(isMyLocationMarker)
        // Only markers whose click is not consumed by isMyLocationMarker open an info window, so
        // in practice only the place marker reaches this listener.
        googleMap.setOnInfoWindowClickListener(openDirectionsInMaps)
        googleMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
            // Because getInfoWindow returns null, this view is placed inside the default info
            // window frame, with a bold centred title above a grey snippet, so multi-line snippets
            // show in full.
            override fun getInfoContents(p0: Marker): View {
                val layout = LinearLayout(requireContext())
                layout.orientation = LinearLayout.VERTICAL

                val infoTitle = TextView(requireContext())
                infoTitle.setTextColor(Color.BLACK)
                infoTitle.gravity = Gravity.CENTER
                infoTitle.setTypeface(null, Typeface.BOLD)
                infoTitle.text = p0.title
                val infoSnippet = TextView(requireContext())
                infoSnippet.setTextColor(Color.GRAY)
                infoSnippet.text = p0.snippet

                layout.addView(infoTitle)
                layout.addView(infoSnippet)

                return layout
            }

            override fun getInfoWindow(p0: Marker): View? {
                return null
            }
        })
        // Initialises the Maps SDK so the BitmapDescriptorFactory and CameraUpdateFactory calls in
        // showRouteOnMap can run.
        MapsInitializer.initialize(requireContext())
        // This runs after map is assigned, so when routePoints emits, showRouteOnMap finds a map
        // to draw on instead of skipping through map?.let.
        viewModel.drawRoute(place)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null tracker yields null here, so the toast shows only when the tracker explicitly
        // reports Play services missing.
        if (locationTracker?.isPlayServicesAvailable() == false) {
            Toast.makeText(requireContext(), getString(R.string.install_play_services), Toast.LENGTH_LONG).show()
        }
        // Tied to viewLifecycleOwner so drawing stops when the view is destroyed, even though the
        // fragment may live on.
        viewModel.routePoints.observe(viewLifecycleOwner) { points ->
            showRouteOnMap(points)
        }
    }

    override fun onLocationChanged(location: Location?) {
        // Null fixes are ignored, so CurrentLocation keeps the previous coordinates.
        if (location != null) {
            CurrentLocation.latitude = location.latitude
            CurrentLocation.longitude = location.longitude
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding lets EasyPermissions call the @AfterPermissionGranted method when the grant
        // succeeds.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Throws if the layout lacks the child map fragment.
        val mapFragment = childFragmentManager.findFragmentById(R.id.outlet_directions_map_fragment) as SupportMapFragment
        mapFragment.getMapAsync(this)
        // The tracker made in onCreateView is registered here, so location updates start with the
        // screen rather than waiting for the map.
        if (locationTracker != null) {
            // Updates are stopped first. The registered callback restarts them through
            // requestLocationPermission once the tracker connects.
            locationTracker?.stopLocationUpdates()
            registerTrackerCallback()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reuses the permission request code. A successful return re-checks permission and starts
        // updates if now granted.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            requestLocationPermission()
        }
    }

    private fun showRouteOnMap(points: List<LatLng>?) {
        if (points == null || !isAdded || isRemoving || isDetached) return
        map?.let { googleMap ->
            val builder = LatLngBounds.Builder()
            // The start point is whatever CurrentLocation holds when the route arrives, which may
            // predate the first fix.
            val currentLatLng = LatLng(CurrentLocation.latitude, CurrentLocation.longitude)
            // Throws if the place has no address or coordinates.
            val placeLatLng = LatLng(place!!.address!!.latitude!!, place!!.address!!.longitude!!)
            val currentLocationMarker = googleMap.addMarker(MarkerOptions().position(currentLatLng).title("My Location"))
            currentLocationMarker?.showInfoWindow()
            val address = place!!.address
            // If the address line is empty or contains a period, the snippet is only "suburb,
            // region, postcode". For example, "12 Main St" gives "12 Main St\nSuburb, Region,
            // 1234", while "P.O. Box 5" drops to the single line.
            val marker = googleMap.addMarker(MarkerOptions().position(placeLatLng).title(place!!.name)
                .snippet(
                    if (
                        address?.address.isNullOrEmpty() || address?.address!!.contains(".") == true
                    ) {
                        "${address?.suburb}, ${address?.region?.name}, ${address?.postcode}"
                    } else {
                        "${address?.address}\n${address?.suburb}, ${address?.region?.name}, ${address?.postcode}"
                    }
                )
            )
            // A marker id of 0 keeps the default marker icon
            if (place!!.markerId != 0) {
                marker?.setIcon(BitmapDescriptorFactory.fromResource(place!!.markerId!!))
            }
            // The bounds cover both markers, so the camera frames start and destination together.
            currentLocationMarker?.position?.let { builder.include(it) }
            marker?.position?.let { builder.include(it) }
            // Without an attached context there is no polyline, so only the markers are drawn.
            val polyLine = context?.let {
                PolylineOptions()
                    .width(5f)
                    .color(ContextCompat.getColor(it, R.color.directions_color))
            }
            points.forEach { polyLine?.add(it) }
            polyLine?.let { googleMap.addPolyline(it) }
            // An empty route marks CurrentLocation.routeFound false. This method never sets it
            // back to true.
            if (points.isEmpty()) CurrentLocation.routeFound = false
            val bounds = builder.build()
            val width = context?.resources?.displayMetrics?.widthPixels ?: 0
            val height = context?.resources?.displayMetrics?.heightPixels ?: 0
            // Padding is 12% of screen width. On a 1080 px wide screen, 1080 * 0.12 = 129.6
            // truncates to 129 px.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, (width * 0.12).toInt()))
        }
    }

    /**
     * Returning true consumes the click, so the current-location marker neither opens its info
     * window nor moves the camera. Any other title returns false and gets the default behaviour.
     */
    private val isMyLocationMarker: (Marker) -> Boolean = { it.title == "My Location" }

    // Open directions in Google Maps when a marker's info window is tapped.
    private val openDirectionsInMaps: (Marker) -> Unit = {
        val currentLatLng = "${CurrentLocation.latitude},${CurrentLocation.longitude}"
        val destLatLng = "${place?.address?.latitude},${place?.address?.longitude}"
        val uri = Uri.parse("https://maps.google.com/maps?saddr=$currentLatLng&daddr=$destLatLng")
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }
}
