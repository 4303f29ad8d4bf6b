/*
 * Hosts the main screen: a left drawer of menu links, a right drawer of outlet search filters, a
 * toolbar and a navigation host whose fragments it switches between. onCreate checks the terms
 * preference, inflates the layout, wires both drawers and the filter widgets in a fixed order, and
 * subscribes to ActivityViewModel LiveData that drives the loading overlay, error snackbars,
 * filter mode, category lock and toolbar title. The search button turns the filter widgets into a
 * ShowMapEvent and either navigates to the outlets list or posts the event to the view model,
 * depending on the last mode received. Titles sent by fragments decide which drawers stay locked
 * and which navigation icon shows.
 */
package com.velteria.seniorscard.activity

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.edit
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment

import app.database.OutletDatabase
import app.outlet.HomeBottomNavigationFragmentDirections
import app.outlet.IntroDialogFragment

import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.velteria.seniorscard.R
import com.velteria.seniorscard.SeniorsCardApp
import com.velteria.seniorscard.eventbus.model.CategoriesSpinner
import com.velteria.seniorscard.eventbus.model.ShowMapEvent
import com.velteria.seniorscard.sqlite.objects.Chapter
import com.telnenor.analytics.TelnenorAnalytics

import event.Event

import ui.binding.ActivitySeniorsCardHomeBinding

/**
 * Primary application activity with navigation drawer and map
 */
class SeniorsCardHomeActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    /**
     * Assigned in onCreate before any view is touched; every other method reads views through it,
     * so none may run before onCreate.
     */
    private lateinit var binding: ActivitySeniorsCardHomeBinding
    /**
     * Activity-scoped view model shared with the hosted fragments; it carries map events out of
     * the activity and loading, error, mode and title events into it.
     */
    val viewModel: ActivityViewModel by viewModels()
    /**
     * Same "NSW" preferences file that onCreate reads for the terms flag; holds the "RanBefore"
     * and "refreshOffers" flags.
     */
    private var prefs: SharedPreferences? = null

    // keep track of whether the home fragment is showing
    private var homeShown = false
    /**
     * Application instance used to switch tracking on or off per filter mode and to set
     * selectedId.
     */
    private var app: SeniorsCardApp? = null

    /**
     * Trimmed text of the selected category spinner entry; copied into ShowMapEvent.chapterName on
     * search.
     */
    private var categoryName: String? = null
    /**
     * Raw category spinner position, with 0 meaning the "All Categories " entry; sent as chapterId
     * and used to load sub-categories.
     */
    private var categoryIndex: Int? = 0
    private var subCategoryName: String? = null
    /**
     * Filter mode pushed by intEventsLiveData: 0 opens or updates the outlets list route, 1 runs a
     * search on the map; any other value makes the search button build an event but send nothing.
     */
    private var selectedFilterType: Int? = 0

    /**
     * Autocomplete field inside the suburb dialog; it is reassigned to a fresh view each time the
     * post code field is clicked.
     */
    private var suburbEdit: AppCompatAutoCompleteTextView? = null
    private var suburbCheckBox: AppCompatCheckBox? = null
    private var subCategorySpinner : AppCompatSpinner? = null
    private var businessNameEdit : AppCompatEditText? = null
    private var postCodeEdit : AppCompatEditText? = null
    private var categorySpinner : AppCompatSpinner? = null

    /**
     * Created in onCreate; configuration changes and onPostCreate forward to it so the toolbar
     * icon matches the drawer state.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null

    /**
     * Set only in onDestroy; onCreate checks it before building the filter widgets.
     */
    private var destroyed : Boolean = false

    /**
     * Local outlet store used for chapters, sub-category names and suburb suggestions.
     */
    private var repository : OutletDatabase? = null

    /**
     * Chapters loaded by setupCategorySpinner; the title observer compares toolbar titles with
     * their names to decide drawer locking.
     */
    private var chapters = mutableListOf<Chapter>()

    /**
     * Navigates to the home fragment with the back stack cleared up to and including any existing
     * home entry, so home ends up as a single entry.
     */
    private fun showHomeFragment() {
        homeShown = true

        // navigation action options to clear back stack
        val builder: NavOptions.Builder = NavOptions.Builder()
        builder.setPopUpTo(R.id.homeBottomNavigationFragment, true)

        findNavController(R.id.nav_host_fragment)
            .navigate(R.id.homeBottomNavigationFragment, null, builder.build())
    }

    /**
     * Shows the intro dialog unless a fragment with the same tag is already attached, which keeps
     * repeated calls from stacking copies.
     */
    private fun showWelcomeDialog() {
        val tag = IntroDialogFragment::class.java.simpleName
        val fragmentWelcome = supportFragmentManager.findFragmentByTag(tag)
        if (fragmentWelcome == null) {
            val welcomeDialogFragment = IntroDialogFragment()
            if (!welcomeDialogFragment.isAdded || !welcomeDialogFragment.isVisible) {
                welcomeDialogFragment.show(supportFragmentManager, tag)
            }
        }
    }

    /**
     * Uses the business name field's window token to hide the keyboard after a drawer closes; any
     * failure is swallowed so closing a drawer never throws.
     */
    private fun hideKeyboard() {
        try {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            businessNameEdit?.let {
                imm.hideSoftInputFromWindow(
                    it.windowToken,
                    0
                )
            }
        }catch (e: java.lang.Exception){}
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user must place the call.
     */
    private fun dialGovtNumber() {
        val intent = Intent(Intent.ACTION_DIAL,
            Uri.parse("tel:" + getString(R.string.govt_phone_number)))
        startActivity(intent)
    }

    /**
     * Every title change also hides the toolbar date view, and nothing in this activity shows it
     * again.
     */
    private fun setToolbarTitle(title: String) {
        binding.appBar.toolbarLayout.toolbarTitle.text = title
        binding.appBar.toolbarLayout.toolbarDate.visibility = View.GONE
    }

    /**
     * Non-cancelable confirmation; only the positive button goes on to open the dialer.
     */
    private fun showContactDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(resources.getString(R.string.message_confirm_calling))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.alert_book_positive_button)) { _, _ ->
                dialGovtNumber()
            }
            .setNegativeButton(resources.getString(R.string.alert_bookmark_negative_button)) { dialog, _ ->
                dialog.dismiss()
            }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Confirming calls finishAffinity, which finishes this activity and the activities below it in
     * the task.
     */
    private fun showExitDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(resources.getString(R.string.dialog_exit_message))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.alert_book_positive_button)) { dialog, _ ->
                dialog.dismiss()
                finishAffinity()
            }
            .setNegativeButton(resources.getString(R.string.alert_bookmark_negative_button)) { dialog, _ ->
                dialog.dismiss()
            }
        val alert = builder.create()
        alert.show()
    }

    /**
     * On confirm, resets the title, unlocks the search drawer, starts a reload of outlets and
     * returns home with a cleared back stack; cancelling changes nothing.
     */
    private fun showRefreshDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(resources.getString(R.string.sync_refresh))
            .setCancelable(false)
            .setPositiveButton(resources.getString(R.string.alert_book_positive_button)) { _, _ ->
                setToolbarTitle(resources.getString(R.string.appName))
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, binding.searchNavView)
                viewModel.loadOutlets(false)
                // The flag is written only after loadOutlets has been called and before navigating
                // home.
                prefs?.edit { putBoolean("refreshOffers", true) }
                showHomeFragment()
            }
            .setNegativeButton(resources.getString(R.string.alert_bookmark_negative_button)) { dialog, _ ->
                dialog.dismiss()
            }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Needs postCodeEdit to exist, so onCreate runs setupPostCodeField first; the checkbox starts
     * unchecked and stays disabled until a post code is entered.
     */
    private fun setupPostCodeCheckBox() {
        val suburbMenuItem = binding.searchNavView.menu.findItem(R.id.navigation_menu_include_sub_urb)
        suburbCheckBox = suburbMenuItem.actionView as AppCompatCheckBox
        suburbCheckBox?.isEnabled = postCodeEdit?.text?.isNotEmpty() == true
        suburbCheckBox?.isChecked = false
    }

    /**
     * Runs after every edit in the suburb dialog and swaps in a new adapter of matches; a null or
     * empty result keeps the previous suggestions on screen.
     */
    private fun refreshSuburbSuggestions() {
        val suburbs = repository?.searchSuburbs(suburbEdit?.text?.trim().toString())
        if (!suburbs.isNullOrEmpty()) {
            val adapter: ArrayAdapter<String> = ArrayAdapter<String>(
                this@SeniorsCardHomeActivity,
                android.R.layout.simple_dropdown_item_1line,
                suburbs
            )
            suburbEdit?.setAdapter(adapter)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds the category list as "All Categories " followed by each chapter name, so spinner
     * position n (n > 0) maps to chapter n - 1 until the removal below.
     */
    private fun setupCategorySpinner() {
        categorySpinner?.isEnabled = true
        val spinnerArray: MutableList<String> = ArrayList()
        spinnerArray.clear()
        spinnerArray.add("All Categories ")

        val chapters = repository?.getChapters()
        // Keeps the loaded chapters in the field so the title observer can recognise chapter
        // titles later.
        this.chapters = chapters as MutableList<Chapter>
        if (!this.chapters.isNullOrEmpty()) {
            for(chapter in this.chapters) {
                spinnerArray.add(chapter.name)
            }
        }

        // Drops the entry at index 7; the list needs at least eight entries, meaning seven
        // chapters, or this call throws IndexOutOfBoundsException, and later positions shift down
        // by one.
        spinnerArray.removeAt(7)

        val spinnerArrayAdapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_item, spinnerArray
        )
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val categoryMenuItem = binding.searchNavView.menu.findItem(R.id.navigation_menu_all_categories_spinner)
        categorySpinner = categoryMenuItem.actionView as AppCompatSpinner
        categorySpinner?.adapter = spinnerArrayAdapter

        // On each selection, stores the trimmed name and position and rebuilds the sub-category
        // spinner for that position, so sub-categories always follow the current category.
        categorySpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int,
                                        id: Long) {
                categoryName = spinnerArray[position]?.trim()?.toString()
                categoryIndex = position
                setupSubCategorySpinner(position)
            }

            override fun onNothingSelected(arg0: AdapterView<*>?) {
                //empty block
            }
        }
    }

    /**
     * Creates a new list each call, so switching category replaces the previous sub-categories,
     * with "All Sub-categories" always at position 0 followed by whatever getCategoryNames
     * returns.
     */
    private fun setupSubCategorySpinner(position: Int?) {
        val spinnerArray: MutableList<String> = ArrayList()
        spinnerArray.clear()
        spinnerArray.add("All Sub-categories")
        repository?.getCategoryNames(position)?.let { spinnerArray.addAll(it) }

        val spinnerArrayAdapter = ArrayAdapter(
            this, android.R.layout.simple_spinner_item, spinnerArray
        )
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        val categoryMenuItem = binding.searchNavView.menu.findItem(R.id.navigation_menu_sub_categories_spinner)
        subCategorySpinner = categoryMenuItem.actionView as AppCompatSpinner
        subCategorySpinner?.adapter = spinnerArrayAdapter
        subCategorySpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                p: Int,
                id: Long
            ) {
                // Stored untrimmed; the search button trims it when building the event.
                subCategoryName = spinnerArray[p]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }
    }

    /**
     * Also looks up the business name field, so hideKeyboard does nothing until this has run.
     */
    private fun setupSearchButton() {

        val searchButtonItem = binding.searchNavView.menu.findItem(R.id.navigation_menu_search_button)
        val searchButton: AppCompatButton = searchButtonItem.actionView as AppCompatButton

        val businessItem = binding.searchNavView.menu.findItem(R.id.navigation_menu_edittext_business_name)
        businessNameEdit = businessItem.actionView as AppCompatEditText

        // A tap toggles the search drawer, hiding the keyboard when it closes, then always builds
        // and dispatches an event from the current filter values.
        searchButton.setOnClickListener { view ->
            val drawerLayout: DrawerLayout = binding.drawerLayout
            val isOpen = drawerLayout.isDrawerOpen(binding.searchNavView)
            if (isOpen) {
                drawerLayout.closeDrawer(binding.searchNavView)
                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    view.windowToken,
                    0
                )
            } else {
                drawerLayout.openDrawer(binding.searchNavView)
            }

            val mapEvent =  ShowMapEvent()
            mapEvent.businessName = businessNameEdit?.text?.trim().toString()
            mapEvent.chapterName = categoryName?.trim().toString()
            mapEvent.chapterId = categoryIndex?.toLong()
            mapEvent.category = subCategoryName?.trim().toString()
            // A suggestion picked in the suburb dialog contains "(", so it is split there and
            // joined with "~"; for example "Sydney (2000)" becomes "Sydney ~2000)". Only the first
            // two pieces are kept, and text without "(" is sent as typed, or as "" when empty.
            val subPostCodeString : String = postCodeEdit?.text.toString().trim()
            val results = subPostCodeString.split("(")
            if(results.size > 1) {
                mapEvent.subPost = results[0]+"~"+results[1]
            } else {
                if(postCodeEdit?.text.toString().isNotEmpty()) {
                    mapEvent.subPost = postCodeEdit?.text.toString()
                } else {
                    mapEvent.subPost =  ""
                }
            }

            mapEvent.include = suburbCheckBox?.isChecked
            mapEvent.search = false

            // Mode 0 disables tracking and routes to the outlets list; mode 1 enables tracking and
            // flags the event as a search for the map.
            when {
                selectedFilterType == 0 -> {
                    app?.setTrackingEnabled(false)

                    val controller = findNavController(R.id.nav_host_fragment)
                    val result = controller.currentDestination
                    // Navigating again while the outlets list is showing would push a second copy,
                    // so in that case the event is posted to the view model for the visible
                    // fragment.
                    if (result == null || result.id != R.id.outletsListFragment) {
                        // fragment not shown navigate and send
                        val action =  HomeBottomNavigationFragmentDirections.factory.actionToOutletsListFragment(
                                mapEvent,
                                true
                            )
                        controller.navigate(action) }
                    else {
                        // fragment already shown - send event
                        viewModel.showMapRouteEvents.value = Event(mapEvent)
                    }
                }
                selectedFilterType == 1 -> {
                    // Search
                    app?.setTrackingEnabled(true)
                    mapEvent.search = true
                    viewModel.showMapEvents.value = Event(mapEvent)
                }
            }
        }
    }

    /**
     * Clicking the post code field does not edit it directly: the field is cleared, the suburb
     * checkbox is reset and disabled, and a dialog with an autocomplete field collects the value.
     */
    private fun setupPostCodeField() {
        val postCodeMenuItem = binding.searchNavView.menu.findItem(R.id.navigation_menu_edittext_post_code)

        postCodeEdit = postCodeMenuItem.actionView as AppCompatEditText

        postCodeEdit?.setOnClickListener {

            postCodeEdit?.text?.clear()
            suburbCheckBox?.isEnabled = postCodeEdit?.text?.isNotEmpty()==true
            suburbCheckBox?.isChecked = false

            val builder = AlertDialog.Builder(this@SeniorsCardHomeActivity).create()
            val inflater = layoutInflater
            val postCodeSearchView: View = inflater.inflate(R.layout.dialog_suburb_search, null)
            builder.setView(postCodeSearchView)
            if (builder.window != null) {
                // Resize mode lets the dialog shrink above the keyboard so the Done button and
                // suggestions stay reachable.
                builder.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
            suburbEdit = postCodeSearchView.findViewById(R.id.outlets_drawer_list_dialog_autocomplete_textView)
            val doneButton = postCodeSearchView.findViewById<AppCompatButton>(R.id.outlets_drawer_list_dialog_done_button)

            suburbEdit?.addTextChangedListener( object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    //empty block
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    //empty block
                }

                override fun afterTextChanged(s: Editable?) {
                    refreshSuburbSuggestions()
                }

            } )

            // Done copies the dialog text into the post code field, closes the dialog and enables
            // the checkbox only when that text is non-empty.
            doneButton.setOnClickListener { view ->
                postCodeEdit?.setText(suburbEdit?.text)
                builder.dismiss()
                suburbCheckBox?.isEnabled = postCodeEdit?.text?.isNotEmpty()==true

                val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    view.windowToken,
                    0
                )
            }
            builder.show()
        }
    }

    /**
     * Returns all filters to their defaults, which leaves the checkbox disabled because the post
     * code was just cleared; in mode 0 it also posts a non-search event with no filter values so
     * the map can drop an earlier search.
     */
    private fun resetSearchFilters() {
        businessNameEdit?.text?.clear()
        categorySpinner?.setSelection(0)
        subCategorySpinner?.setSelection(0)
        postCodeEdit?.text?.clear()
        suburbCheckBox?.isChecked = false
        suburbCheckBox?.isEnabled = postCodeEdit?.text?.isNotEmpty() == true

        val mapEvent = ShowMapEvent()
        mapEvent.search = false
        if (selectedFilterType == 0) {
            viewModel.showMapEvents.value = Event(mapEvent)
        }
    }

    /**
     * Every item closes the left drawer. Content pages (about, privacy, events, bookmarks) clear
     * homeShown and lock the search drawer shut until the title observer or the refresh dialog
     * unlocks it; dialog items leave the current page as it is.
     */
    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // Handle navigation view item clicks here.
        menuItem.isChecked = !menuItem.isChecked
        val drawerLayout = binding.drawerLayout
        drawerLayout.closeDrawer(GravityCompat.START)
        when (menuItem.itemId) {
            R.id.navigation_menu_about_us -> {

                homeShown = false

                findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.aboutUsFragment)

                setToolbarTitle(menuItem.title.toString())
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, binding.searchNavView)
            }
            R.id.navigation_menu_privacy_policy -> {

                homeShown = false

                findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.privacyFragment)

                setToolbarTitle(menuItem.title.toString())
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, binding.searchNavView)
            }
            R.id.navigation_menu_events -> {

                homeShown = false

                findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.eventsFragment)

                setToolbarTitle(menuItem.title.toString())
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, binding.searchNavView)
            }
            R.id.navigation_menu_bookmarks -> {

                homeShown = false

                findNavController(R.id.nav_host_fragment)
                    .navigate(R.id.bookMarkFragment)

                setToolbarTitle(menuItem.title.toString())
                binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, binding.searchNavView) }
            R.id.navigation_menu_offers -> {
                // Skips navigation when home is already flagged as showing, so tapping this item
                // on home does not rebuild it.
                if (!homeShown) {
                    showHomeFragment()
                }
            }
            R.id.navigation_menu_contact_us -> showContactDialog()
            R.id.navigation_menu_refresh_offers -> showRefreshDialog()
            R.id.navigation_menu_exit -> showExitDialog()
        }

        // Always reports the item as handled.
        return true
    }

    /**
     * Back closes an open drawer first, left before right, then pops this activity's own fragment
     * back stack, and only finishes through the default behaviour when none of these apply.
     */
    override fun onBackPressed() {
        val drawerLayout = binding.drawerLayout
        when {
            drawerLayout.isDrawerOpen(GravityCompat.START) -> {
                drawerLayout.closeDrawer(GravityCompat.START)
            }
            binding.drawerLayout.isDrawerOpen(GravityCompat.END) -> {
                binding.drawerLayout.closeDrawer(GravityCompat.END)
            }
            supportFragmentManager.backStackEntryCount > 0 -> {
                supportFragmentManager.popBackStack()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        drawerToggle?.onConfigurationChanged(newConfig)
    }

    /**
     * When the terms flag is false the privacy policy activity is started but this method still
     * builds the whole screen; analytics start only once terms are accepted.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val nswPreferences = getSharedPreferences("NSW", Context.MODE_PRIVATE)
        if (!nswPreferences?.getBoolean("user_accepted_terms", false)!!) {

            val intent = Intent(this, PrivacyPolicyActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)

        } else {

            TelnenorAnalytics.isDebug = false // Enables/disables debug mode.
            TelnenorAnalytics.start(this)

        }

        binding = ActivitySeniorsCardHomeBinding.inflate(layoutInflater)
        val view: View = binding.root
        setContentView(view)

        //get seniorsCarApp instance
        app = application as SeniorsCardApp

        repository = OutletDatabase(this@SeniorsCardHomeActivity)

        prefs = getSharedPreferences("NSW", Context.MODE_PRIVATE)

        val drawerLayout = binding.drawerLayout

        val toolbar: Toolbar = binding.appBar.toolbarLayout.toolbar

        drawerToggle = ActionBarDrawerToggle(
            this@SeniorsCardHomeActivity, drawerLayout, toolbar,
            R.string.drawer_open, R.string.drawer_close
        )

        // Constrains the progress overlay to all four parent edges so it sits centred in the
        // content frame.
        val params = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        params.bottomToBottom = ConstraintSet.PARENT_ID
        params.endToEnd = ConstraintSet.PARENT_ID
        params.startToStart = ConstraintSet.PARENT_ID
        params.topToTop = ConstraintSet.PARENT_ID

        val layout = layoutInflater
            .inflate(R.layout.layout_custom_progress, null) as ConstraintLayout
        layout.layoutParams = params
        binding.appBar.contentFrame.addView(layout)

        // Starts hidden; the loading observer shows it and blocks touches while a load is running.
        layout.visibility = View.GONE

        // Only the close callback matters: closing either drawer hides the keyboard.
        binding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerStateChanged(newState: Int) {
                //empty block
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                //empty block
            }

            override fun onDrawerOpened(drawerView: View) {
                //empty block
            }

            override fun onDrawerClosed(drawerView: View) {
                hideKeyboard()
            }
        })

        binding.navView.setNavigationItemSelectedListener(this@SeniorsCardHomeActivity)
        binding.navView.itemIconTintList = null
        // The navigation host starts on home, so the flag begins true and the offers item does not
        // re-navigate.
        homeShown = true

        // Installs the toolbar as the action bar after the toggle is built; with the drawer
        // indicator disabled, taps on the custom icon reach onOptionsItemSelected as
        // android.R.id.home.
        setSupportActionBar(binding.appBar.toolbarLayout.toolbar)
        drawerToggle?.isDrawerIndicatorEnabled = false
        binding.appBar.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_action_navigation_menu)
        drawerToggle?.syncState()

        // Order matters: the post code field must exist before the checkbox reads it, and the
        // search button reads the widgets assigned by the calls before it.
        if(!destroyed) {
            setupCategorySpinner()
            setupPostCodeField()
            setupPostCodeCheckBox()
            setupSearchButton()
        }

        app?.setTrackingEnabled(false)
        app?.selectedId = 1

        // The welcome dialog is delayed by 500 ms and shown only when terms are accepted and
        // "RanBefore" is still false.
        if (nswPreferences.getBoolean("user_accepted_terms", false)) {
            Handler().postDelayed({
                if(prefs?.getBoolean("RanBefore", false) == false) {
                    showWelcomeDialog()
                }
            }, 500)
        }

        val navFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val navController = (navFragment as NavHostFragment).navController
        // Switches to the back arrow only when the outlets list opens; the menu icon comes back
        // through the title observer.
        navController.addOnDestinationChangedListener {
                _: NavController, destination: NavDestination, _: Bundle? ->
            if(destination.id == R.id.outletsListFragment) {
                binding.appBar.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
            }
        }

        // While loading, the window ignores touches and the overlay shows the event message, or an
        // empty string when it has none; the first non-loading state clears both.
        viewModel.loadingStateLiveData.observe(this) { loadingEvent ->
            val loadingState = loadingEvent.getContentIfNotHandled()

            loadingState?.let {
                if (it.isLoading) {
                    // Disable touch so that the user can not interact with ui while the loading is on
                    window.setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    )

                    layout.findViewById<TextView>(R.id.cp_title).text =  loadingState.message ?: ""
                    layout.visibility = View.VISIBLE
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
                    layout.visibility = View.GONE
                }
            }
        }

        // Records the filter mode that the search button and resetSearchFilters read.
        viewModel.intEventsLiveData.observe(this) { integerEvent ->
                val selection = integerEvent.getContentIfNotHandled()
                selection?.let {
                    selectedFilterType = it
                }
            }

        // Shows each non-null message once, then posts null so the same text is not shown again.
        viewModel.errorMessage.observe(this) { string ->
            string?.let {
                Snackbar.make(binding.drawerLayout, it, Snackbar.LENGTH_SHORT).show()
                viewModel.errorMessage.postValue(null)
            }
        }

        // A selected event with a non-zero categoryId locks the category spinner at that position,
        // e.g. id 3 shows entry 3 disabled; any other event re-enables the spinner.
        viewModel.categoriesSpinnerLiveData.observe(this) { spinnerEvent ->
            val spinner: CategoriesSpinner? = spinnerEvent.getContentIfNotHandled()
            if(spinner != null) {
                val position = spinner.categoryId?.toInt()

                if (spinner.selected == true && position != 0) {
                    categorySpinner?.isEnabled = false
                    categorySpinner?.setSelection(position!!)
                } else {
                    categorySpinner?.isEnabled = true
                }
            }
        }

        // The title decides drawer state, and the first matching branch wins: the app name
        // restores the menu icon, unlocks both drawers and resets filters; travels shows the back
        // arrow and locks both drawers; search result or a chapter name locks only the left
        // drawer; events only restores the menu icon. Any other title only updates the text.
        viewModel.stringEventsLiveData.observe(this) { itemSelected ->
                val title = itemSelected.getContentIfNotHandled()
                title?.let {
                    setToolbarTitle(title)
                    val defaultItem = title == resources.getString(R.string.appName)
                    when {
                        defaultItem -> {
                            binding.appBar.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_action_navigation_menu)
                            drawerToggle?.syncState()

                            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, binding.navView)
                            // Enable Right drawer
                            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, binding.searchNavView)

                            resetSearchFilters()
                        }
                        title == resources.getString(R.string.title_travels) -> {
                            // Disable both drawers
                            binding.appBar.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)

                            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, binding.navView)
                            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, binding.searchNavView)
                        }
                        title == resources.getString(R.string.search_result) -> {
                            // Disable left drawer
                            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, binding.navView)
                        }
                        chapters.any { item ->
                                item.name == title
                        } -> {
                            // Disable left drawer
                            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, binding.navView)
                        }
                        title == resources.getString(R.string.menu_events) -> {
                            binding.appBar.toolbarLayout.toolbar.setNavigationIcon(R.drawable.ic_action_navigation_menu)
                            drawerToggle?.syncState()
                        }
                    }
                }
            }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_search_action, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyed = true
    }

    /**
     * On home, an open left drawer is closed; otherwise it opens unless the title matches a view
     * model chapter name or the literal "Search Result". The search item toggles the right drawer,
     * and the result always comes from the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                if(binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.START)
                } else {
                    val title: CharSequence = binding.appBar.toolbarLayout.toolbarTitle.text
                    val foundItem = viewModel.chapters.value?.indexOfFirst { it.name == title }
                    val defaultItem = foundItem != null && foundItem >= 0
                    val defaultSearchResult = title == "Search Result"

                    if(!defaultItem && !defaultSearchResult) {
                        binding.drawerLayout.openDrawer(GravityCompat.START)
                    }
                }
            }

            R.id.menuSearch -> {
                if(binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    binding.drawerLayout.closeDrawer(GravityCompat.END)
                } else {
                    binding.drawerLayout.openDrawer(GravityCompat.END)
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Syncing after onPostCreate aligns the toggle with the drawer state restored from
     * savedInstanceState.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        drawerToggle?.syncState()
    }
}
