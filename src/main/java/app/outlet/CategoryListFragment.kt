/*
 * Lists the chapters held by the shared activity view model and navigates when the user taps one.
 * onViewCreated asks the view model to update the chapters, then observes them, and each update
 * replaces the recycler view's adapter. Taps pass a two-second debounce in onChapterSelected,
 * which opens either the travel concessions screen or, through openCategoryMap, the outlets list
 * for that chapter. The categoriesSpinner event is posted with flag false when the view is
 * created, and with flag true and the chosen chapter id after navigating.
 */
package app.outlet

import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.CategoryAdapter
import event.Event
import com.velteria.seniorscard.R
import com.velteria.seniorscard.activity.ActivityViewModel
import com.velteria.seniorscard.eventbus.model.CategoriesSpinner
import com.velteria.seniorscard.eventbus.model.ShowMapEvent
import com.velteria.seniorscard.sqlite.objects.Chapter
import ui.binding.CategoriesBinding

class CategoryListFragment : Fragment() {

    private var adapter: CategoryAdapter? = null
    private val iconIds: MutableList<Int> = ArrayList()
    private var selectedChapter: Chapter? = null
    private var lastClickTime = 0L

    private var binding: CategoriesBinding? = null
    /**
     * Non-null accessor for the binding. It works only between onCreateView and onDestroyView and
     * throws at any other time.
     */
    private val requireBinding get() = binding!!

    private var chapters: List<Chapter> = mutableListOf()

    private val viewModel: ActivityViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Drawable ids passed to CategoryAdapter with the chapters, in this order.
        iconIds.apply {
            add(R.drawable.ic_automotive)
            add(R.drawable.ic_household)
            add(R.drawable.ic_leisure)
            add(R.drawable.ic_service)
            add(R.drawable.ic_shopping)
            add(R.drawable.ic_travel)
            add(R.drawable.ic_miscellaneous)
        }

        viewModel.categoriesSpinner.value = Event(CategoriesSpinner(false, 0))

        binding = CategoriesBinding.inflate(inflater, container, false)

        return requireBinding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkOffersRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.stringEvents.value = Event(resources.getString(R.string.appName))

        viewModel.updateChapters()

        viewModel.chapters.observe(
            this@CategoryListFragment.viewLifecycleOwner,
            { chapters ->
                if(chapters != null) {
                    this.chapters = chapters

                    // The selection defaults to the first chapter, and an empty list keeps the
                    // previous selection.
                    if (chapters.size > 0) selectedChapter = chapters?.get(0)

                    // Each update builds a new adapter and attaches its click listener again.
                    adapter = CategoryAdapter(activity, chapters, iconIds)
                    val categoriesRecyclerView = requireBinding.categoriesRecyclerView
                    categoriesRecyclerView.adapter = adapter
                    categoriesRecyclerView.setHasFixedSize(true)
                    categoriesRecyclerView.layoutManager = LinearLayoutManager(activity)
                    adapter?.setItemClickListener(object : CategoryAdapter.CategoryClickListener {
                        override fun onItemClick(position: Int) {
                            onChapterSelected(position)
                        }
                    })
                }
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun onChapterSelected(position: Int) {
        // Debounce example: after a click at 10,000 ms of elapsed time, a click at 11,500 ms
        // (1,500 ms later) is ignored, but one at 12,000 ms goes through.
        if (SystemClock.elapsedRealtime() - lastClickTime < 2000) {
            return
        }
        lastClickTime = SystemClock.elapsedRealtime()

        // The position comes from the adapter built on the current list, and an index outside it
        // throws.
        selectedChapter = chapters?.get(position)

        // Chapter id 8 goes to the travel concessions screen, and every other chapter opens the
        // category map.
        when (selectedChapter != null && selectedChapter?.chapterId == 8L) {
            true -> {
                val action = HomeBottomNavigationFragmentDirections.factory.actionToTravelConcessionsFragment()
                findNavController().navigate(action)
            }
            else -> openCategoryMap()
        }
    }

    private fun openCategoryMap() {
        // The ShowMapEvent carries the selected chapter's name and id to the outlets list screen.
        val action = HomeBottomNavigationFragmentDirections.factory.actionToOutletsListFragment(ShowMapEvent().apply { chapterName = selectedChapter?.name; chapterId = selectedChapter?.chapterId }, false)

        findNavController().navigate(action)

        viewModel.categoriesSpinner.value = Event(CategoriesSpinner(true, selectedChapter?.chapterId))
    }
}
