/*
 * Runs real activities and fragments under Robolectric against the app's seeded and synced outlet
 * data. setUp grants location permissions and pins both the app and CurrentLocation to a point in
 * Sydney, so listed distances are measured from there. Most tests start through startHome, which
 * waits for the chapter list and a recorded sync before acting. They open outlets with openOutlet,
 * confirm dialogs with pressYes and read the calls recorded by a fake map. Background work is
 * awaited with waitFor, main-thread work with explicit looper idling.
 */
package com.velteria.seniorscard

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter.EventAdapter
import app.adapter.OutletItemAdapter
import app.database.OutletDatabase
import app.outlet.MapFragment
import app.outlet.OutletDirectionsFragment
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.navigation.NavigationView
import com.velteria.seniorscard.activity.OutletInformationActivity
import com.velteria.seniorscard.activity.PrivacyPolicyActivity
import com.velteria.seniorscard.activity.SeniorsCardHomeActivity
import com.velteria.seniorscard.fragment.BookMarkFragment
import com.velteria.seniorscard.sqlite.objects.Events
import com.velteria.seniorscard.sqlite.objects.Outlet
import location.CurrentLocation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    /**
     * Shared position for every test. The first outlet of chapter row 0 lies on it, so it lists at
     * 0.0 m.
     */
    private val sydney = -33.8688 to 151.2093

    @Before
    fun setUp() {
        TestSupport.device()
        // Both permissions are granted up front; the no-permission test revokes them later.
        shadowOf(TestSupport.context as android.app.Application)
            .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        (TestSupport.context as SeniorsCardApp).apply { latitude = sydney.first; longitude = sydney.second }
        CurrentLocation.latitude = sydney.first
        CurrentLocation.longitude = sydney.second
    }

    private fun startHome(): SeniorsCardHomeActivity {
        // Without returningUser a first launch goes to the terms screen, as
        // termsMustBeTickedBeforeHomeOpens shows.
        TestSupport.returningUser()
        val home = Robolectric.buildActivity(SeniorsCardHomeActivity::class.java).setup().get()
        // All seven chapter rows plus a stored sync date mean the first sync has written its data.
        TestSupport.waitFor { rows(home, R.id.categories_recycler_view)?.adapter?.itemCount == 7 && OutletDatabase(home).getLastSyncDate() != null }
        // Three seconds of main-looper time let delayed main-thread work run before the test acts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        return home
    }

    /**
     * Returns null while the screen holding that list is not shown.
     */
    private fun rows(activity: FragmentActivity, id: Int): RecyclerView? = activity.findViewById<RecyclerView>(id)

    /**
     * Clicks the positive button of the most recent dialog and idles the main looper, so whatever
     * the click posts has run.
     */
    private fun pressYes() = ShadowAlertDialog.getLatestAlertDialog().let {
        (it as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Chapter rows are picked by position, and row 0 and row 2 lead to different first outlets.
     * Robolectric starts no activity itself, so the intent home fires is taken from the shadow and
     * used to build the information screen.
     */
    private fun openOutlet(home: SeniorsCardHomeActivity, chapterRow: Int): OutletInformationActivity {
        rows(home, R.id.categories_recycler_view)!!.getChildAt(chapterRow).performClick()
        TestSupport.waitFor { rows(home, R.id.recycler_view)?.childCount ?: 0 > 0 }
        rows(home, R.id.recycler_view)!!.getChildAt(0).performClick()
        val intent = shadowOf(home).nextStartedActivity
        return Robolectric.buildActivity(OutletInformationActivity::class.java, intent).setup().get()
    }

    @Test
    fun termsMustBeTickedBeforeHomeOpens() {
        // Without returningUser the first launch hands over to the terms screen.
        val first = Robolectric.buildActivity(SeniorsCardHomeActivity::class.java).setup().get()
        val intent = shadowOf(first).nextStartedActivity
        assertEquals(PrivacyPolicyActivity::class.java.name, intent.component!!.className)
        val terms = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, intent).setup().get()
        assertEquals("file:///android_asset/seniorscard_privacy_policy.html",
            shadowOf(terms.findViewById<android.webkit.WebView>(R.id.privacy_webview)).lastLoadedUrl)

        // Continuing before the box is ticked only shows the accept-terms toast and starts
        // nothing.
        terms.findViewById<View>(R.id.continue_button).performClick()
        assertEquals(terms.getString(R.string.accept_terms_conditions), ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(terms).nextStartedActivity)

        // Once the box is ticked, continuing stores user_accepted_terms and returns to home.
        terms.findViewById<View>(R.id.privacy_checkbox).performClick()
        terms.findViewById<View>(R.id.continue_button).performClick()
        assertTrue(TestSupport.prefs().getBoolean("user_accepted_terms", false))
        assertEquals(SeniorsCardHomeActivity::class.java.name, shadowOf(terms).nextStartedActivity.component!!.className)
    }

    @Test
    fun homeShowsSyncedChaptersAndTheDrawerMenu() {
        val home = startHome()
        // Each of the first six chapter rows shows a count of 2; the seventh row is left out of
        // the check.
        assertEquals(listOf("2", "2", "2", "2", "2", "2"), TestSupport.texts(rows(home, R.id.categories_recycler_view)!!, R.id.row_category_count).take(6))
        val menu = home.findViewById<NavigationView>(R.id.nav_view).menu
        // The drawer menu must list these eight items in this order.
        assertEquals(listOf("Offers", "Events", "Bookmarks", "About Us", "Privacy Policy", "Contact Us", "Refresh Offers", "Exit"),
            (0 until menu.size()).map { menu.getItem(it).title.toString() })
        // The title sits in the toolbar's own TextView, so the action bar's built-in title stays
        // empty.
        assertEquals("Seniors Card", home.findViewById<TextView>(R.id.toolbar_title).text)
        assertTrue(home.supportActionBar!!.title.isNullOrEmpty())
    }

    @Test
    fun introOverlayShowsUntilDontShowAgainIsTicked() {
        TestSupport.returningUser()
        // Clearing RanBefore makes home show the intro overlay, and 600 ms of looper time lets its
        // delayed show happen.
        TestSupport.prefs().edit().putBoolean("RanBefore", false).commit()
        val home = Robolectric.buildActivity(SeniorsCardHomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val overlay = home.supportFragmentManager.findFragmentByTag("IntroDialogFragment") as androidx.fragment.app.DialogFragment
        val view = overlay.requireView()
        assertEquals(home.getString(R.string.demo_search), view.findViewById<TextView>(R.id.right_click_text_view).text)
        // The two hint labels must not overlap: the left one ends at or before the right one
        // begins.
        assertTrue(view.findViewById<View>(R.id.left_click_text_view).right <= view.findViewById<View>(R.id.right_click_text_view).left)
        // Clicking the description label, not the box itself, must be enough for OK to store
        // RanBefore as true.
        view.findViewById<View>(R.id.overlay_checkbox_desc_textView).performClick()
        view.findViewById<View>(R.id.overlay_ok_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(TestSupport.prefs().getBoolean("RanBefore", false))
    }

    @Test
    fun outletTabsDialThePhoneAndMarkTheOutletOnTheMap() {
        val info = openOutlet(startHome(), 0)
        info.findViewById<View>(R.id.description_outlet_phone_number).performClick()
        // Tapping the number starts an intent whose data is a tel: URI for it.
        assertEquals("tel:0291110001", shadowOf(info).nextStartedActivity.dataString)

        val calls = mutableListOf<Pair<String, Array<out Any?>?>>()
        // No real map exists, so onMapReady is handed a fake that records each call with its
        // arguments.
        info.supportFragmentManager.fragments.filterIsInstance<app.outlet.OutletMapFragment>().single()
            .onMapReady(TestSupport.fakeMap(calls))
        val marker = calls.single { it.first == "addMarker" }.second!![0] as com.google.android.gms.maps.model.MarkerOptions
        assertEquals("City Auto Care", marker.title)
        // The snippet is the street line, a line break, then suburb, region and postcode separated
        // by commas.
        assertEquals("12 George Street\nSydney, Sydney City, 2000", marker.snippet)
    }

    @Test
    fun chapterListsOutletsByDistanceAndOpensOne() {
        val home = startHome()
        val info = openOutlet(home, 0)
        // The chapter lists its two outlets nearest first. The nearer distance shows in metres,
        // the farther in kilometres with one decimal.
        assertEquals(listOf("City Auto Care", "Parramatta Tyres"), TestSupport.texts(rows(home, R.id.recycler_view)!!, R.id.row_outlet_name))
        assertEquals(listOf("0.0 m", "20.1 km"), TestSupport.texts(rows(home, R.id.recycler_view)!!, R.id.row_outlet_distance))
        assertEquals("City Auto Care", info.findViewById<TextView>(R.id.business_name).text)
        assertEquals("10% OFF SERVICING", info.findViewById<TextView>(R.id.offer_text).text)

        // Clearing a filter brings back every outlet that an earlier filter left out.
        val outlets = rows(home, R.id.recycler_view)!!.adapter as OutletItemAdapter
        // Filtering completes off the main thread, so the item count is polled after each call.
        outlets.filter.filter("Tyres")
        TestSupport.waitFor { outlets.itemCount == 1 }
        outlets.filter.filter("")
        TestSupport.waitFor { outlets.itemCount == 2 }
    }

    @Test
    fun aRecycledRowShowsNoEarlierDistance() {
        val parent = FrameLayout(TestSupport.context)
        // Row 0 has a distance and row 1 has none. Binding both into one holder is what recycling
        // does, so the second bind must clear the text the first one set.
        val outlets = OutletItemAdapter(TestSupport.context, mutableListOf(Outlet().apply { distance = 0.5 }, Outlet()), false)
        val outletRow = outlets.onCreateViewHolder(parent, 0)
        outlets.onBindViewHolder(outletRow, 0)
        outlets.onBindViewHolder(outletRow, 1)
        assertEquals("", outletRow.distanceView!!.text.toString())

        // The same check for event rows, with a 0.5 distance followed by null.
        val events = listOf(0.5, null).map { Events().apply { dateInit = "2026-01-05"; distance = it } }
        val eventAdapter = EventAdapter(TestSupport.context, events, true)
        val eventRow = eventAdapter.onCreateViewHolder(parent, 0)
        eventAdapter.onBindViewHolder(eventRow, 0)
        eventAdapter.onBindViewHolder(eventRow, 1)
        assertEquals("", eventRow.distanceView.text.toString())
    }

    @Test
    fun outletWithoutLocationPermissionOffersOnlyToClose() {
        val home = startHome()
        // Permissions are revoked after home is up, so only the outlet screen sees them missing.
        shadowOf(TestSupport.context as android.app.Application)
            .denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val info = openOutlet(home, 0)
        // Without location the outlet screen builds no pages and shows a dialog whose positive
        // button closes the screen.
        assertEquals(0, info.findViewById<androidx.viewpager.widget.ViewPager>(R.id.view_pager).adapter?.count ?: 0)
        pressYes()
        assertTrue(info.isFinishing)
    }

    @Test
    fun bookmarkDialogAddsThenRemovesTheBookmark() {
        // Chapter row 2 opens outlet OUT-105.
        val info = openOutlet(startHome(), 2)
        val icon = info.findViewById<ImageView>(R.id.outlet_information_bookmark_icon)
        val db = OutletDatabase(info)
        // Each tap asks for confirmation. Afterwards the database and the icon must agree: filled
        // drawable when bookmarked, grey when not.
        icon.performClick()
        pressYes()
        assertFalse(db.isNotBookmarked("OUT-105"))
        assertEquals(R.drawable.icons_bookmark, shadowOf(icon.drawable).createdFromResId)
        icon.performClick()
        pressYes()
        assertTrue(db.isNotBookmarked("OUT-105"))
        assertEquals(R.drawable.icons_bookmark_grey, shadowOf(icon.drawable).createdFromResId)
    }

    @Test
    fun suburbSearchOpensTheOutletListWithItsResults() {
        val home = startHome()
        val search = home.findViewById<NavigationView>(R.id.search_nav_view).menu
        // The postcode item opens a dialog with an autocomplete field. Typing "Bon" must offer
        // "Bondi(2026)" first, and Done copies the chosen text into the drawer's field.
        search.findItem(R.id.navigation_menu_edittext_post_code).actionView!!.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val suburb = dialog.findViewById<AppCompatAutoCompleteTextView>(R.id.outlets_drawer_list_dialog_autocomplete_textView)
        suburb.setText("Bon")
        assertEquals("Bondi(2026)", suburb.adapter.getItem(0))
        suburb.setText("Bondi(2026)")
        dialog.findViewById<View>(R.id.outlets_drawer_list_dialog_done_button).performClick()
        assertEquals("Bondi(2026)", (search.findItem(R.id.navigation_menu_edittext_post_code).actionView as AppCompatEditText).text.toString())

        val chapters = search.findItem(R.id.navigation_menu_all_categories_spinner).actionView as android.widget.Spinner
        // The chapter spinner leads with "All Categories " (trailing space included) and lists six
        // chapters, without Travel Concessions.
        assertEquals(listOf("All Categories ", "Automotive", "Household", "Leisure", "Services", "Shopping", "Travel"),
            (0 until chapters.adapter.count).map { chapters.adapter.getItem(it) })
        // Choosing Automotive fills the sub-category spinner with that chapter's categories once
        // the looper runs. The selection then goes back to entry 0 before searching.
        chapters.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        val sub = (search.findItem(R.id.navigation_menu_sub_categories_spinner).actionView as android.widget.Spinner).adapter
        assertEquals(listOf("All Sub-categories", "Car Servicing", "Tyres"), (0 until sub.count).map { sub.getItem(it) })
        chapters.setSelection(0)
        shadowOf(Looper.getMainLooper()).idle()

        // A search by suburb alone lists only Bondi's outlet and retitles the toolbar "Search
        // Result".
        search.findItem(R.id.navigation_menu_search_button).actionView!!.performClick()
        TestSupport.waitFor { rows(home, R.id.recycler_view)?.childCount ?: 0 > 0 }
        assertEquals(listOf("Bondi Cinema"), TestSupport.texts(rows(home, R.id.recycler_view)!!, R.id.row_outlet_name))
        assertEquals("Search Result", home.findViewById<TextView>(R.id.toolbar_title).text)
    }

    @Test
    fun mapTabShowsOneClusterItemPerOutlet() {
        val home = startHome()
        // The map fragment sits two child fragment managers below home's primary navigation
        // fragment.
        val map = home.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments
            .first().childFragmentManager.fragments.filterIsInstance<MapFragment>().single()
        map.onMapReady(TestSupport.fakeMap(mutableListOf()))
        shadowOf(Looper.getMainLooper()).idle()
        // The map gets one cluster item per stored outlet, twelve in the synced data.
        assertEquals(12, map.clusterManager!!.algorithm.items.size)

        // On the map tab, a business-name search replaces the cluster items with only the two
        // matching outlets.
        home.findViewById<View>(R.id.menu_seniors_card_tab_map).performClick()
        val search = home.findViewById<NavigationView>(R.id.search_nav_view).menu
        (search.findItem(R.id.navigation_menu_edittext_business_name).actionView as AppCompatEditText).setText("Harbour")
        search.findItem(R.id.navigation_menu_search_button).actionView!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Harbour Cafe", "Harbourside Hotel"), map.clusterManager!!.algorithm.items.map { it.title!! }.sorted())
    }

    @Test
    fun directionsTabDrawsTheRoute() {
        val info = openOutlet(startHome(), 0)
        // The tab follows the device's position from the start, before any map is ready.
        shadowOf(info.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = -33.80; longitude = 151.18 })
        // Idling delivers the simulated fix, which must reach CurrentLocation.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(-33.80, CurrentLocation.latitude, 0.0)
        val calls = mutableListOf<Pair<String, Array<out Any?>?>>()
        val directions = info.supportFragmentManager.fragments.filterIsInstance<OutletDirectionsFragment>().single()
        directions.onMapReady(TestSupport.fakeMap(calls))
        // The route is fetched in the background, so the test waits until addPolyline has been
        // recorded.
        TestSupport.waitFor { calls.any { it.first == "addPolyline" } }
        val route = (calls.first { it.first == "addPolyline" }.second!![0] as PolylineOptions).points
        // getDirection yields one point per step plus the final end of each leg, so the route
        // fetched here adds up to five points. Two markers are added alongside it.
        assertEquals(5, route.size)
        assertEquals(2, calls.count { it.first == "addMarker" })
    }

    @Test
    fun bookmarksPageShowsItsEmptyStateThenTheBookmark() {
        val home = startHome()
        home.onNavigationItemSelected(home.findViewById<NavigationView>(R.id.nav_view).menu.findItem(R.id.navigation_menu_bookmarks))
        shadowOf(Looper.getMainLooper()).idle()
        // With no bookmarks, the page shows its empty-state line.
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.bookmark_line1).visibility)
        OutletDatabase(home).insertBookmark("OUT-105")
        val page = home.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single() as BookMarkFragment
        // The bookmark was written straight to the database, so onActivityResult is called to make
        // the page reload and list it.
        page.onActivityResult(1, 1, null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Harbour Cafe"), TestSupport.texts(rows(home, R.id.recycler_view)!!, R.id.row_outlet_name))
    }

    @Test
    fun contactExitAndBackFollowTheDrawerMenu() {
        val home = startHome()
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)
        drawer.openDrawer(GravityCompat.START, false)
        shadowOf(Looper.getMainLooper()).idle()
        // Back with the drawer open closes the drawer instead of finishing home.
        home.onBackPressed()
        // Robolectric never draws, so the slide does not finish: the drawer is left closing (flag 4).
        val state = DrawerLayout.LayoutParams::class.java.getDeclaredField("openState").apply { isAccessible = true }
        // Masking with 4 tests only that bit of openState and ignores the others.
        assertEquals(4, state.getInt(home.findViewById<View>(R.id.nav_view).layoutParams) and 4)
        assertFalse(home.isFinishing)

        val menu = home.findViewById<NavigationView>(R.id.nav_view).menu
        // Contact Us asks first. Confirming starts ACTION_DIAL, which opens the dialler with the
        // number without placing the call.
        home.onNavigationItemSelected(menu.findItem(R.id.navigation_menu_contact_us))
        pressYes()
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:1300000000", dial.dataString)

        // Exit also asks first, and home finishes once it is confirmed.
        home.onNavigationItemSelected(menu.findItem(R.id.navigation_menu_exit))
        pressYes()
        assertTrue(home.isFinishing)
    }
}
