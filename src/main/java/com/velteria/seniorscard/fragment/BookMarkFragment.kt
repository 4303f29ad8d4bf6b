/*
 * Shows the user's bookmarked outlets as a list sorted by distance, or two explanatory lines with
 * bookmark icons when there are none. onCreateView posts the screen title to the activity-shared
 * view model, fills the outlets list from the database using the app's coordinates, and then
 * inflates the binding. onViewCreated then builds the view from that list. Tapping a row opens
 * OutletInformationActivity for that outlet, and a result code of 1 on return reloads the list and
 * rebuilds the view.
 */
package com.velteria.seniorscard.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.OutletItemAdapter
import app.database.OutletDatabase
import event.Event
import com.velteria.seniorscard.R
import com.velteria.seniorscard.SeniorsCardApp
import com.velteria.seniorscard.activity.ActivityViewModel
import com.velteria.seniorscard.activity.OutletInformationActivity
import com.velteria.seniorscard.sqlite.objects.Outlet
import java.util.Comparator
import ui.binding.FragmentBookmarkBinding

class BookMarkFragment : Fragment() {

    // view binding
    private  var _binding: FragmentBookmarkBinding? = null
    /**
     * Non-null accessor that throws if used while _binding is null, so updateView must only run
     * between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private var seniorsCardApp : SeniorsCardApp? = null

    /**
     * The same list instance is handed to the adapter, and loadOutlets refills it in place rather
     * than replacing it.
     */
    private val outlets: MutableList<Outlet> = mutableListOf()

    override fun onCreate(savedInstanceState : Bundle?)
    {
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
    }
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Hides the search item added by the host's menu, and the ?. skips it when no such item
        // exists.
        menu.findItem(R.id.menuSearch)?.setVisible(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // shared with the hosting activity
        val viewModel: ActivityViewModel by activityViewModels()
        // Sends the bookmarks title to the hosting activity through the shared view model.
        viewModel.stringEvents.value = Event(resources.getString(R.string.menu_bookmarks))

        // database
        val database = OutletDatabase(requireActivity())
        seniorsCardApp = activity?.application as SeniorsCardApp
        // Loading runs before inflation, so outlets is already filled when onViewCreated calls
        // updateView.
        loadOutlets(database)
        _binding = FragmentBookmarkBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun loadOutlets(database: OutletDatabase) {
        // Passes the app's stored coordinates, which are nullable here, and the query supplies
        // each outlet's distance.
        val currentOutlets =
            database.queryBookmarkedOutlets(seniorsCardApp?.latitude, seniorsCardApp?.longitude)

        outlets.run {
            clear()
            addAll(currentOutlets)
            try {
                // Sorting is skipped for zero or one outlet, and any exception thrown while
                // sorting is printed rather than propagated.
                if (size > 1)
                    sortWith(OutletComparator())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d("BookMarkFragment", "OnViewCreated")
        updateView()
    }

    private fun updateView() {
        // Empty state: the list is hidden and both text lines are shown instead.
        if (outlets.isEmpty() || outlets.size == 0) {
            binding.recyclerView.visibility = View.GONE
            binding.bookmarkLine1.visibility = View.VISIBLE
            binding.bookmarkLine1.textSize = 20.0f
            binding.bookmarkLine1.text = resources.getString(R.string.bookmark_line1)
            var imageSpan = ImageSpan(
                activity as Context,
                R.drawable.icons_bookmark_grey_small, ImageSpan.ALIGN_BOTTOM
            )
            var spannable: Spannable =
                SpannableString(binding.bookmarkLine1.text)
            // The icon span covers only the last character of the string resource, so a
            // 20-character string has its character at index 19 drawn as the grey bookmark icon.
            spannable.setSpan(
                imageSpan,
                spannable.length - 1,
                spannable.length,
                0
            )
            binding.bookmarkLine1.text = spannable


            binding.bookmarkLine2.visibility = View.VISIBLE
            binding.bookmarkLine2.textSize = 20.0f
            binding.bookmarkLine2.text = resources.getString(R.string.bookmark_line2)
            // The second line gets the same treatment, but with the non-grey bookmark icon.
            imageSpan = ImageSpan(
                requireContext(),
                R.drawable.icons_bookmark_small, ImageSpan.ALIGN_BOTTOM
            )
            spannable = SpannableString(binding.bookmarkLine2.text)
            spannable.setSpan(
                imageSpan,
                spannable.length - 1,
                spannable.length,
                0
            )
            binding.bookmarkLine2.text = spannable
        }
        if (!outlets.isEmpty()) {
            val outletItemAdapter = OutletItemAdapter(activity as Context,outlets,true)
            binding.recyclerView.run {
                visibility = View.VISIBLE
                adapter = outletItemAdapter
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(activity)
            }
            outletItemAdapter.setOnItemClickListener(object :
                OutletItemAdapter.OutletItemClickListener {
                override fun onItemClick(position: Int) {
                    val intent = Intent(this@BookMarkFragment.activity, OutletInformationActivity::class.java).apply {
                        // The tapped outlet is passed whole under the key "outlets", so Outlet
                        // must be Parcelable or Serializable for this putExtra overload.
                        putExtra("outlets", outlets[position])
                    }
                    // Request code 1 is sent, but onActivityResult checks only the result code.
                    startActivityForResult(intent,1)
                    // Replaces the default activity transition with the left-in/right-out
                    // animations.
                    this@BookMarkFragment.activity?.run {
                        @Suppress("DEPRECATION")
                        overridePendingTransition(
                            R.anim.left_in,
                            R.anim.right_out
                        )
                    }
                }

            })
            outletItemAdapter.notifyDataSetChanged()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a result code of 1 triggers a fresh query and rebuild, and any other code leaves
        // the current list unchanged.
        if (resultCode == 1) {
            val database = OutletDatabase(this@BookMarkFragment.requireContext())
            loadOutlets(database)
            updateView()
        }
    }

    inner class OutletComparator : Comparator<Outlet> {
        override fun compare(first: Outlet, second: Outlet): Int {
            // Ascending distance, so the nearest outlet comes first: for example, 1.2 sorts before
            // 3.5.
            return compareValues(first.distance, second.distance)
        }
    }
}
