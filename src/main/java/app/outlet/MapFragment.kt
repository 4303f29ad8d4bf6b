package app.outlet

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.view.DefaultClusterRenderer
import com.velteria.seniorscard.SeniorsCardApp
import com.velteria.seniorscard.activity.ActivityViewModel
import com.velteria.seniorscard.activity.OutletInformationActivity
import com.velteria.seniorscard.eventbus.model.ShowMapEvent
import com.velteria.seniorscard.sqlite.objects.ClusteredItem
import com.velteria.seniorscard.sqlite.objects.Outlet
import location.CurrentLocation
import location.LocationTracker

/**
 * Home tab 1: the outlets near the user, or a search's outlets, as clustered chapter markers. Its
 * location tracker keeps the user's position current for the whole app.
 */
class MapFragment : SupportMapFragment(), OnMapReadyCallback, LocationTracker.LocationListener {
    private val viewModel: ActivityViewModel by activityViewModels()
    private var locationTracker: LocationTracker? = null
    private var lastEvent: ShowMapEvent? = null
    private var outletsById: Map<String?, Outlet> = emptyMap()
    var clusterManager: ClusterManager<ClusteredItem>? = null
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        locationTracker = LocationTracker(requireContext()).also { it.startLocationUpdates(this) }
        viewModel.showMapEventsLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                lastEvent = it
                loadOutlets()
            }
        }
        viewModel.outlets.observe(viewLifecycleOwner) { showOutlets(it) }
        getMapAsync(this)
    }

    override fun onDestroyView() {
        locationTracker?.stopLocationUpdates()
        super.onDestroyView()
    }

    override fun onMapReady(googleMap: GoogleMap) {
        val manager = ClusterManager<ClusteredItem>(requireContext(), googleMap)
        manager.renderer = MarkerRenderer(requireContext(), googleMap, manager)
        manager.setOnClusterItemInfoWindowClickListener { openOutlet(it.outletId) }
        googleMap.setOnCameraIdleListener(manager)
        googleMap.setOnMarkerClickListener(manager)
        googleMap.setOnInfoWindowClickListener(manager)
        clusterManager = manager
        loadOutlets()
    }

    override fun onLocationChanged(location: Location?) {
        if (location == null) return
        val app = requireActivity().application as SeniorsCardApp
        app.latitude = location.latitude
        app.longitude = location.longitude
        CurrentLocation.latitude = location.latitude
        CurrentLocation.longitude = location.longitude
    }

    /** A search event asks for its outlets, anything else for the outlets near the user. */
    private fun loadOutlets() {
        val app = requireActivity().application as SeniorsCardApp
        val event = lastEvent
        if (event?.search == true) {
            viewModel.searchOutlets(event.subPost, true, event.chapterName, event.category, event.businessName,
                event.chapterId, event.include, app)
        } else {
            viewModel.searchOutlets(null, false, null, null, null, 0L, false, app)
        }
    }

    private fun showOutlets(outlets: List<Outlet>?) {
        val manager = clusterManager ?: return
        outletsById = outlets.orEmpty().associateBy { it.outletId }
        manager.clearItems()
        for (outlet in outlets.orEmpty()) {
            val address = outlet.address ?: continue
            manager.addItem(ClusteredItem(outlet.outletId, outlet.business?.name, address.address,
                address.latitude ?: continue, address.longitude ?: continue, outlet.markerId ?: 0))
        }
        manager.cluster()
    }

    private fun openOutlet(outletId: String?) {
        val outlet = outletsById[outletId] ?: return
        startActivity(Intent(requireContext(), OutletInformationActivity::class.java).putExtra("outlets", outlet))
    }

    private class MarkerRenderer(context: Context, map: GoogleMap, manager: ClusterManager<ClusteredItem>) :
        DefaultClusterRenderer<ClusteredItem>(context, map, manager) {
        override fun onBeforeClusterItemRendered(item: ClusteredItem, markerOptions: MarkerOptions) {
            super.onBeforeClusterItemRendered(item, markerOptions)
            if (item.pictureResource != 0) markerOptions.icon(BitmapDescriptorFactory.fromResource(item.pictureResource))
        }
    }
}
