/*
 * Shows outlets for a chapter, or for a search opened with the fromMenuRight argument, as a list
 * sorted by distance. onCreateContentView reads the navigation arguments into fields, sets the
 * screen title through the activity-scoped ActivityViewModel and inflates the binding.
 * onViewCreated then queries OutletDatabase with the app's latitude and longitude and hands the
 * result to updateOutletList. Because of this, the fields must be filled before the query runs.
 * Later emissions on showMapRouteEventsLiveData replace the list through refreshOutlets, which
 * reruns the same query and update steps.
 */
package com.velteria.seniorscard.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.OutletItemAdapter
import app.database.OutletDatabase
import app.outlet.BaseFragment
import app.outlet.OutletsListFragmentArgs
import com.velteria.seniorscard.R
import com.velteria.seniorscard.SeniorsCardApp
import com.velteria.seniorscard.activity.ActivityViewModel
import com.velteria.seniorscard.activity.OutletInformationActivity
import com.velteria.seniorscard.activity.SeniorsCardHomeActivity
import com.velteria.seniorscard.eventbus.model.ShowMapEvent
import com.velteria.seniorscard.sqlite.objects.Outlet
import ui.binding.OutletsListBinding
import event.Event

class OutletsListFragment : BaseFragment() {
    private var binding: OutletsListBinding? = null
    /**
     * Only valid between the inflate in onCreateContentView and onDestroyView; at any other time
     * the !! throws.
     */
    private val requireBinding get() = binding!!
    private var app: SeniorsCardApp? = null
    private var chapterName: String? = null
    private var categoryName: String? = null
    private var chapterTag: String? = null
    private var businessName: String? = null
    private var adapter: OutletItemAdapter? = null
    private var repository: OutletDatabase? = null
    private var outlets: MutableList<Outlet>? = null
    private var searchResult: Boolean? = false
    private var includeSuburbs: Boolean? = false
    private var chapterId: Long? = 0

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed.
        binding = null
    }

    override fun onCreateContentView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        app = requireActivity().application as SeniorsCardApp
        repository = OutletDatabase(requireActivity())

        // With no arguments the defaults stay: searchResult false, chapterId 0 and every name
        // null. This leads to the non-search query and an empty title.
        arguments?.let {
            val safeArgs = OutletsListFragmentArgs.fromBundle(it)
            chapterName = safeArgs.mapEvent?.chapterName
            categoryName = safeArgs.mapEvent?.category
            chapterTag = safeArgs.mapEvent?.subPost
            businessName = safeArgs.mapEvent?.businessName
            searchResult = safeArgs.fromMenuRight
            // Becomes null when mapEvent is null, replacing the false default.
            includeSuburbs = safeArgs.mapEvent?.include
            chapterId = safeArgs.mapEvent?.chapterId
        }
        with((activity as SeniorsCardHomeActivity).supportActionBar) {
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setDisplayShowHomeEnabled(true)
            this?.setDisplayShowTitleEnabled(true)
        }
        val activityViewModel: ActivityViewModel by activityViewModels()
        // A search shows the search_result string as its title. Otherwise the chapter name is
        // shown, or an empty string when it is null.
        if (searchResult == true) {
            val searchResultTitle = resources.getString(R.string.search_result)
            activityViewModel.stringEvents.value = Event(searchResultTitle)
        } else {
            val searchResultTitle = chapterName ?: ""
            activityViewModel.stringEvents.value = Event(searchResultTitle)
        }
        binding = OutletsListBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A search passes all four filters and includeSuburbs. The chapter view passes only
        // chapterName, with empty strings and fixed flags.
        outlets = if (searchResult == true) {
            // queryOutlets quotes each value itself
            repository?.queryOutlets(
                chapterName,
                categoryName,
                chapterTag,
                businessName,
                chapterId as Long,
                true,
                app?.latitude as Double,
                app?.longitude as Double,
                true,
                false,
                includeSuburbs as Boolean
            )
        } else {
            repository?.queryOutlets(
                chapterName, "", "",
                "", chapterId as Long, true, app?.latitude as Double, app?.longitude as Double,
                false,
                false,
                false
            )
        }?.toMutableList()
        // Runs after outlets is assigned, since it reads that field.
        updateOutletList()
        // Bound to viewLifecycleOwner, so no refresh reaches the binding after onDestroyView.
        viewModel.showMapRouteEventsLiveData.observe(viewLifecycleOwner) {mapEvent->
            mapEvent?.content?.let {
                refreshOutlets(it)
            }
        }
    }

    /**
     * Same instance as activityViewModel above, because both delegates resolve the activity-scoped
     * model.
     */
    val viewModel: ActivityViewModel by activityViewModels()

    private fun updateOutletList() {
        // Sorts in place by ascending distance. If sorting throws, the error is logged and the
        // list keeps its current order.
        try {
            outlets?.sortBy {
                it.distance
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A null or empty list hides the RecyclerView and shows noSearchItemTextView instead.
        if (!outlets.isNullOrEmpty() && outlets?.size != 0) {
            requireBinding.recyclerView.visibility = View.VISIBLE
            requireBinding.noSearchItemTextView.visibility = View.GONE
            // A new adapter is built on each call, including each refresh.
            adapter = OutletItemAdapter(activity as Context, outlets, false)
            with(requireBinding.recyclerView) {
                adapter = this@OutletsListFragment.adapter
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context)
            }
            adapter?.notifyDataSetChanged()
            adapter?.setOnItemClickListener(object : OutletItemAdapter.OutletItemClickListener {
                override fun onItemClick(position: Int) {
                    val intent = Intent(context, OutletInformationActivity::class.java)
                    // The clicked position indexes into the sorted outlets list, the same list
                    // given to the adapter.
                    intent.putExtra("outlets", getOutlets()?.get(position))
                    startActivity(intent)
                    activity?.overridePendingTransition(R.anim.left_in, R.anim.right_out)
                }
            })
        } else {
            requireBinding.recyclerView.visibility = View.GONE
            requireBinding.noSearchItemTextView.visibility = View.VISIBLE
        }
    }

    /**
     * Returns the live list, not a copy; it may be null.
     */
    fun getOutlets(): List<Outlet>? {
        return outlets
    }

    fun refreshOutlets(mapEvent: ShowMapEvent?) {
        outlets?.clear()
        // queryOutlets quotes each value itself
        outlets = repository?.queryOutlets(
            mapEvent?.chapterName,
            mapEvent?.category,
            mapEvent?.subPost,
            mapEvent?.businessName,
            mapEvent?.chapterId as Long,
            true,
            app?.latitude as Double,
            app?.longitude as Double,
            true,
            false,
            mapEvent.include as Boolean
        )?.toMutableList()
        // Rebuilds the adapter from the new list and swaps the visible views if it is now empty.
        updateOutletList()
    }
}
