/*
 * Shows a list of events, ordered either by date or by distance from the coordinates kept on the
 * application object, fetched from a web service and then read back from a local database. On view
 * creation, on a swipe and on each sort choice, refreshEvents asks the service for events, the
 * answer replaces the stored rows of that order type, and resetEventsView asks OutletDatabase for
 * rows, which arrive through onEventsReady and fill the RecyclerView. The orderBy and refresh
 * flags carry the chosen mode between these steps. While a request runs the window ignores touches
 * until a callback clears the flag; without a network a dialog appears and only stored rows are
 * loaded.
 */
package com.velteria.seniorscard.fragment

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.location.Address
import android.location.Geocoder
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.database.OutletDatabase
import com.velteria.seniorscard.R
import com.velteria.seniorscard.SeniorsCardApp
import com.velteria.seniorscard.activity.ActivityViewModel
import com.velteria.seniorscard.sqlite.objects.Events
import app.response.EventsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import network.RetrofitClient
import network.ApiService
import network.NetworkUtils
import utils.DateUtils
import event.Event
import app.adapter.EventAdapter
import ui.binding.EventBinding
import app.outlet.EventsFragmentDirections
import app.outlet.IntroDialogFragment
import java.util.Locale

class EventsFragment : Fragment(), OutletDatabase.EventsDistanceListener {
    private var prefs: SharedPreferences? = null
    /**
     * Rows shown by the adapter; resetEventsView empties it and onEventsReady appends to it, so
     * item positions from the adapter index straight into this list.
     */
    private  var mEventsList = mutableListOf<Events>()
    private var mAdapter: EventAdapter? = null
    /**
     * When false, refreshEvents goes to the network; when true it only reloads stored rows through
     * resetEventsView.
     */
    private var refresh: Boolean? = false
    /**
     * True orders by date and false by location; it picks the request parameters and is passed on
     * to the adapter and to OutletDatabase.loadEvents.
     */
    private var orderBy: Boolean? = false
    private lateinit var seniorsCardApplication: SeniorsCardApp
    private var outletDatabase: OutletDatabase? = null
    private var _binding: EventBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; network callbacks test _binding first
     * because they can arrive after the view is gone.
     */
    private val binding get() = _binding!!

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_events, menu)
        // Only the sort entries of this menu stay visible on this screen.
        menu.findItem(R.id.menuSearch)?.isVisible = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Date order is the starting mode until the user picks location.
        orderBy = true
        refresh = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        seniorsCardApplication = activity?.application as SeniorsCardApp
        seniorsCardApplication.selectedId = 3
        val viewModel: ActivityViewModel by activityViewModels()
        viewModel.stringEvents.setValue(Event(resources.getString(R.string.menu_events)))
        prefs = requireActivity().getSharedPreferences("NSW", Context.MODE_PRIVATE)
        // The first-run check waits 500 ms; a missing "RanBefore3" key reads as false, so the
        // welcome dialog shows until that key is stored as true.
        Handler().postDelayed(
            {
                val ranBefore = prefs?.getBoolean("RanBefore3", false)
                if (ranBefore == false) {
                    showWelcomeDialog()
                }
            }, 500
        )
        outletDatabase = OutletDatabase(requireContext())
        outletDatabase?.getLastSyncDate()
        // A one-shot flag: when set, refresh is cleared and the flag is written back as false, so
        // it acts on this visit only.
        if (prefs?.getBoolean("seniorsEvents", false) == true) {
            refresh = false
            val preferences = prefs
            if (preferences != null) {
                val editor = preferences.edit()
                editor.putBoolean("seniorsEvents", false)
                editor.apply()
            }
        }
        _binding =
            EventBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not hold the destroyed views; later
        // callbacks see null and stop.
        _binding = null
    }

    private fun showWelcomeDialog() {
        val shownDialog = parentFragmentManager.findFragmentByTag(
            IntroDialogFragment::class.java.simpleName
        )
        // Looking up the tag first keeps a second dialog from stacking when the delayed check runs
        // again, for example after the view is recreated.
        if (shownDialog == null) {
            val welcomeDialog = IntroDialogFragment()
            if (welcomeDialog.isAdded && welcomeDialog.isVisible) return
            welcomeDialog.show(
                parentFragmentManager, IntroDialogFragment::class.java.simpleName
            )
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * Turns the application's latitude and longitude into a locality name off the main thread and
     * writes it into the order-by label.
     */
    private class LocationLookupTask : AsyncTask<Void, Void, String> {
        private val context: Context
        private val orderByTextView: TextView
        private val seniorsCardApplication: SeniorsCardApp

        constructor(context: Context, seniorsCardApplication: SeniorsCardApp, event_fragment_order_by : TextView) : super() {
            this.context = context
            this.seniorsCardApplication = seniorsCardApplication
            this.orderByTextView = event_fragment_order_by
        }

        override fun doInBackground(vararg params: Void?): String? {
            var suburb : String? = null
            try {
                if (Geocoder.isPresent()) {
                    val geocoder = Geocoder(context, Locale.getDefault())
                    var addresses: List<Address>? = geocoder.getFromLocation(seniorsCardApplication.latitude, seniorsCardApplication.longitude, 1)
                    // Asked once more when the geocoder answers with an empty list
                    if (addresses != null && addresses.isEmpty()) {
                        // A second try with the same coordinates; a null result skips this and
                        // leaves suburb null.
                        addresses = geocoder.getFromLocation(
                            seniorsCardApplication.latitude,
                            seniorsCardApplication.longitude,
                            1
                        )
                    }
                    // Only the first, and at most only, address is read; its locality may itself
                    // be null.
                    if (addresses != null && addresses.size > 0) {
                        suburb = addresses[0].locality
                    }
                }
            } catch (e: Exception) {
                // Any geocoder failure, such as an I/O error, is printed and the task returns
                // null.
                e.printStackTrace()
            }
            return suburb
        }

        override fun onPostExecute(suburb: String?) {
            // Runs on the main thread, so the label can be set directly.
            orderByTextView.setText(suburb)
        }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.event_menu_sort_by_date -> {
                orderBy = true
                refresh = false
                binding.orderByDescriptionTextView.text = resources.getString(R.string.events_order_by_date)
                // In date mode the label beside the description shows today's date instead of a
                // place.
                binding.eventFragmentOrderBy.text = DateUtils.currentDate()
                if (!binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = true
                }
                refreshEvents()
            }
            R.id.event_menu_sort_by_location -> {
                refresh = false
                orderBy = false
                binding.orderByDescriptionTextView.text = resources.getString(R.string.events_order_by_location)
                // Cleared so the date does not linger; it stays empty when there is no network,
                // since the lookup task is then not started.
                binding.eventFragmentOrderBy.text = ""
                if (NetworkUtils.isNetworkAvailable(requireContext())) {
                    LocationLookupTask(requireContext(), seniorsCardApplication, binding.eventFragmentOrderBy).execute()
                }
                if (!binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = true
                }
                refreshEvents()
            }
        }
        return super.onOptionsItemSelected(item)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        // Forces a network fetch on every view creation, whatever onCreateView left in refresh.
        refresh = false

        //Setup Order By Label
        binding.orderByDescriptionTextView.visibility = View.VISIBLE
        binding.eventFragmentOrderBy.visibility = View.VISIBLE
        // Restores the label for the mode kept in orderBy, which survives view recreation because
        // it is a fragment field.
        if (orderBy == true) {
            binding.orderByDescriptionTextView.setText(resources.getString(R.string.events_order_by_date))
            binding.eventFragmentOrderBy.text = DateUtils.currentDate()
        } else {
            binding.orderByDescriptionTextView.setText(resources.getString(R.string.events_order_by_location))
            if (NetworkUtils.isNetworkAvailable(requireContext())) {
                LocationLookupTask(requireContext(), seniorsCardApplication, binding.eventFragmentOrderBy).execute()
            }

        }
        refreshEvents()
        // A swipe fetches again with the current orderBy; offline it shows the dialog, which also
        // reloads stored rows.
        binding.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener {
            refresh = false
            if (NetworkUtils.isNetworkAvailable(requireContext())) {
                refreshEvents()
            } else {
                showNoInternetDialog()
            }
        })
    }

    /**
     * Each path ends by calling resetEventsView, directly or from the network callbacks, so the
     * list is always rebuilt from the database.
     */
    private fun refreshEvents() {
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            showRefreshing()
            // Touches stay blocked until onResponse or onFailure calls unblockTouch.
            blockTouch()
            if (refresh == false) {
                if (orderBy == true) {
                    loadEvents(true, 0.0, 0.0, "DATE")
                } else {
                    loadEvents(false, seniorsCardApplication.latitude, seniorsCardApplication.longitude, "LOCATION")
                }
            } else {
                resetEventsView()
            }
        } else {
            showNoInternetDialog()
        }
    }

    /**
     * Not cancelable, so only OK closes it; the stored rows are loaded behind it so the screen
     * still fills offline.
     */
    private fun showNoInternetDialog() {
        val messageDialog = AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle("No Internet").setMessage(R.string.events_internet_connection)
            .setPositiveButton("OK") { di, _ -> di.cancel() }.create()
        messageDialog.show()
        resetEventsView()
    }

    private fun showRefreshing(){
        // show the refreshing spinner if it is not already running
        if (!binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = true
        }
    }

    /**
     * Builds the request for one order type and stores whatever comes back under that type before
     * showing the list.
     */
    private fun loadEvents(orderBy : Boolean? , latitude: Double, longitude: Double, type: String) {
        val params: MutableMap<String, Any> = HashMap()
        params["token"] = "YOUR_API_TOKEN"
        if (orderBy == true) {
            // Date mode sends only a flag; the 0.0 coordinates passed for it are never used.
            params["date"] = true
        } else {
            params["latitude"] = latitude
            params["longitude"] = longitude
        }
        // Any value other than exactly "DATE" becomes "LOCATION"; "LOCATION" stays as it is, while
        // "date" in lower case would also become "LOCATION".
        var type = if (!type.equals("DATE")) "LOCATION" else "DATE"
        val builder = RetrofitClient()
        val retrofit = builder.getRetrofitInstance()
        val apiService = retrofit?.create(ApiService::class.java)
        // The call is enqueued, so this method returns at once and the callbacks below do the
        // rest.
        apiService?.getEvents(params)?.enqueue(object : Callback<List<EventsResponse>> {
            override fun onResponse(
                call: Call<List<EventsResponse>>, response: Response<List<EventsResponse>>
            ) {
                // Left before the answer came: touch is given back and the next visit fetches again.
                if (_binding == null) return unblockTouch()
                if (response.isSuccessful) {
                    unblockTouch()
                    // A separate database object from outletDatabase, used only for writing the
                    // fetched rows.
                    val db = OutletDatabase(requireContext())
                    // Rows of this type are deleted before the insert, so a second fetch of the
                    // same type replaces the stored events instead of adding to them.
                    db.deleteRecord(
                        OutletDatabase.DeleteCase.DELETE_EVENTS,
                        type
                    )
                    val eventList = response.body()
                    val events = if (eventList != null) {
                        eventList.toList()
                    } else {
                        null
                    }

                    // A null or empty body still goes through resetEventsView, which then loads
                    // whatever the database still holds.
                    if (events != null && events!!.isNotEmpty()) {
                        for (item in events) {
                            // Coordinates are stored as text, and the last argument tags each row
                            // with the order type used for the deletion above.
                            db.insertEvent(
                                item.nameEvento,
                                item.placename,
                                item.descEvento,
                                item.street,
                                item.dateInit,
                                item.timeInit,
                                item.dateEnd,
                                item.timeEnd,
                                item.latitude.toString(),
                                item.longitude.toString(),
                                item.id,
                                item.postalCode,
                                item.host,
                                item.regionId,
                                item.descEvento,
                                item.suburbName,
                                type
                            )
                        }
                    } else {
                        resetEventsView()
                        return
                    }
                    resetEventsView()
                } else {
                    unblockTouch()
                    resetEventsView()
                }
            }

            // Touch is restored first, even when the view is already gone, so the activity never
            // stays untouchable.
            override fun onFailure(call: Call<List<EventsResponse>>, t: Throwable) {
                unblockTouch()
                if (_binding == null) return
                resetEventsView()
            }
        })
    }

    /**
     * Receives rows from OutletDatabase after resetEventsView has cleared mEventsList, so one
     * reset followed by one callback leaves exactly the new rows.
     */
    override fun onEventsReady(eventsList: List<Events>) {
        showRefreshing()
        if (eventsList.isNotEmpty()) {
            for (event in eventsList) {
                mEventsList.add(event)
            }
            // A new adapter is built on each callback over the shared mEventsList, with orderBy
            // telling it which mode the rows are in.
            mAdapter = eventsList.let { EventAdapter(requireContext(), mEventsList as MutableList<Events>, orderBy) }
            val recyclerView: RecyclerView = binding.recyclerView
            recyclerView.setAdapter(mAdapter)
            recyclerView.setHasFixedSize(true)
            recyclerView.setLayoutManager(LinearLayoutManager(requireContext()))

            mAdapter?.setItemClickListener(object : EventAdapter.EventClickListener {
                override fun onItemClick(position: Int) {
                    val action =
                        mEventsList[position].let {
                            EventsFragmentDirections.factory.actionToEventDetailsFragment(
                                it
                            )
                        }
                    findNavController().navigate(action)
                }
            })

            mAdapter?.notifyDataSetChanged()
        }
        // An empty callback leaves the "no events" text showing; one or more rows swap it for the
        // list.
        if (mEventsList.size == 0) {
            binding.noEventsTextView.setVisibility(View.VISIBLE)
            binding.noEventsTextView.text = resources.getString(R.string.no_events)
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.noEventsTextView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Clears the list, shows the empty state at once and asks the database for rows in the current
     * order.
     */
    fun resetEventsView() {
        mEventsList.clear()
        if (mEventsList.size == 0) {
            binding.noEventsTextView.setVisibility(View.VISIBLE)
            binding.noEventsTextView.text = resources.getString(R.string.no_events)
            binding.recyclerView.visibility = View.GONE
        } else {
            binding.noEventsTextView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
        // Registering this fragment as the listener is what routes the loaded rows to
        // onEventsReady.
        outletDatabase?.setEventsDistanceCalculateListener(this@EventsFragment);
        // The coordinates are passed in both modes; orderBy decides how the database orders the
        // rows.
        outletDatabase?.loadEvents(orderBy, seniorsCardApplication.latitude, seniorsCardApplication.longitude);
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun blockTouch() {
        // While the flag is set the window ignores touches, so a second sort or swipe cannot start
        // during a request.
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    private fun unblockTouch() {
        // Uses activity? so nothing happens once the fragment is detached, where requireActivity
        // would throw.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
