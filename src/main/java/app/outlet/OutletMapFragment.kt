/*
 * Shows one place from the fragment arguments as a single marker on an embedded map, with an info
 * window that opens an external maps view. onActivityCreated asks the child SupportMapFragment for
 * its map, and onMapReady keeps it. On API 23 and up, onMapReady draws the marker only once
 * location permissions are held, while onStart draws it again for a map already kept.
 * showPlaceMarker clears the map, adds the marker, centres the camera and installs both the info
 * window adapter and a click listener. The attached context, held between onAttach and onDetach,
 * builds the info window views.
 */
package app.outlet

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.velteria.seniorscard.R
import com.velteria.seniorscard.sqlite.objects.Place
import location.CurrentLocation
import pub.devrel.easypermissions.EasyPermissions

// Google Map Screen
class OutletMapFragment : Fragment(),
	OnMapReadyCallback {

	/**
	 * Read from the "place" argument in onCreateView; showPlaceMarker returns early while it is
	 * null.
	 */
	private var place: Place? = null
	/**
	 * Null until onMapReady runs, so an onStart before that draws nothing.
	 */
	private var googleMap: GoogleMap? = null
	/**
	 * Held only while attached; the info window views are built with it.
	 */
	private var attachedContext: Context? = null

	override fun onAttach(context: Context) {
		super.onAttach(context)
		attachedContext = context
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		place = arguments?.getSerializable("place") as Place

		return inflater.inflate(R.layout.fragment_outlet_locate_map, container, false)
	}

	override fun onDetach() {
		super.onDetach()
		attachedContext = null
	}

	private fun showPlaceMarker(googleMap: GoogleMap?) {
		if (place == null || googleMap == null) return
		// Cleared first, so drawing again on a later start leaves one marker
		googleMap.clear()

		// Precondition: address, latitude and longitude must be set, or the !! casts throw; zoom
		// 17 frames the camera close on the place.
		val placeLatLng = LatLng(place!!.address!!.latitude!!, place!!.address!!.longitude!!)
		val newLocation =
			CameraUpdateFactory.newLatLngZoom(placeLatLng, 17f)

		// The street address line is only shown when it is present and contains no '.'
		val locationSnippet = if (!place!!.address!!.address.isNullOrEmpty() && !place!!.address!!.address!!.contains(
				'.'
			))
			// Example: address "12 Main St", suburb "Northside", region "Central", postcode "5000"
			// gives "12 Main St\nNorthside, Central, 5000". An address like "Lot 4." instead gives
			// just "Northside, Central, 5000".
			place!!.address!!.address + '\n' + place!!.address!!.suburb + ", " + place!!.address!!
				.region?.name + ", " + place!!.address!!.postcode
		else
			place!!.address!!.suburb + ", " + place!!.address!!.region?.name + ", " + place!!
				.address!!.postcode
		val markerOptions = MarkerOptions()
			.position(placeLatLng)
			.title(place!!.name)
			.snippet(locationSnippet)
		// addMarker may return null, so the icon is only set on a real marker; a markerId of 0
		// keeps the default pin.
		googleMap.addMarker(markerOptions)?.run {
			if (place!!.markerId != 0)
				this.setIcon(BitmapDescriptorFactory.fromResource(place!!.markerId!!))
		}

		googleMap.moveCamera(newLocation)

		// The tapped marker is not consulted, since the map holds only this one; the URL takes its
		// start from CurrentLocation and its end from the place's coordinates.
		googleMap.setOnInfoWindowClickListener { marker ->
			val gmmIntentUri = Uri.parse(
				"https://maps.google.com/maps?saddr=${CurrentLocation.getLatitude()}," +
						"${CurrentLocation.getLongitude()}&daddr=${place?.address?.latitude}," +
						place?.address?.longitude
			)
			val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
			startActivity(mapIntent)
		}

		// getInfoWindow returns null, so the map keeps its default frame and fills it from
		// getInfoContents.
		googleMap.setInfoWindowAdapter(object : GoogleMap.InfoWindowAdapter {
			override fun getInfoContents(marker: Marker): View {
				val mContext = attachedContext
				val info = LinearLayout(mContext)
				info.orientation = LinearLayout.VERTICAL
				val title = TextView(mContext)
				title.setTextColor(Color.BLACK)
				title.gravity = Gravity.CENTER
				title.setTypeface(null, Typeface.BOLD)
				title.text = marker.title
				val snippet = TextView(mContext)
				snippet.setTextColor(Color.GRAY)
				snippet.text = marker.snippet
				info.addView(title)
				info.addView(snippet)
				return info
			}

			override fun getInfoWindow(marker: Marker): View? {
				return null
			}
		})
	}

	override fun onMapReady(googleMap: GoogleMap) {
		// Only continue while the fragment is attached and its view exists
		if (!isAdded || isRemoving || isDetached ||
			view == null
		) return
		// Kept so onStart can redraw when the fragment starts again.
		this.googleMap = googleMap
		googleMap.uiSettings.isZoomControlsEnabled = true

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			/*
			 * From API 23 (Marshmallow) location permissions are granted at runtime,
			 * so the marker is only shown once they have been granted.
			 */
			if (EasyPermissions.hasPermissions(
					attachedContext!!, android.Manifest.permission.ACCESS_FINE_LOCATION,
					android.Manifest.permission.ACCESS_COARSE_LOCATION
				)
			)
				showPlaceMarker(googleMap)
		} else { // Below API 23
			showPlaceMarker(googleMap)
		}
	}

	/**
	 * Unlike onMapReady, this path draws without checking location permissions.
	 */
	override fun onStart() {
		super.onStart()
		showPlaceMarker(googleMap)
	}

	/**
	 * The map fragment sits inside this fragment's layout, so it is looked up through
	 * childFragmentManager; getMapAsync later calls onMapReady.
	 */
	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		(childFragmentManager.findFragmentById(R.id.outlet_locate_map_fragment) as SupportMapFragment).getMapAsync(this)
		attachedContext?.let {
			MapsInitializer.initialize(it)
		}
	}
}
