/*
 * Drives SeniorsCardHomeActivity through its navigation drawer and checks the events page
 * (listing, caching, sorting by date and by location, offline use, details) and the about, privacy
 * and travel concession pages. Each test calls start(), which waits for the first outlet sync,
 * then calls open() to switch pages. Network answers arrive off the main thread, so checks that
 * depend on them poll through TestSupport.waitFor. That helper idles the main looper every 20 ms
 * and fails after 10 s.
 */
package com.velteria.seniorscard

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.database.OutletDatabase
import app.database.OutletDbHelper
import com.google.android.material.navigation.NavigationView
import com.velteria.seniorscard.activity.SeniorsCardHomeActivity
import com.velteria.seniorscard.fragment.EventsFragment
import com.velteria.seniorscard.fragment.TravelConcessionsFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowAlertDialog
import utils.DateUtils
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [TestGeocoder::class])
class EventJobsTest {
    private lateinit var home: SeniorsCardHomeActivity

    @Before
    fun setUp() {
        // Must run before any activity is built: it starts the local backend unless one already
        // listens on the port, and it clears the view model factory's static instance.
        TestSupport.device()
        TestSupport.returningUser()
        (TestSupport.context as SeniorsCardApp).apply { latitude = -32.93; longitude = 151.78 }
    }

    /**
     * setup() runs create, start and resume. The wait then holds until the sync has written its
     * last sync date, so no test begins while that download is still running.
     */
    private fun start() {
        home = Robolectric.buildActivity(SeniorsCardHomeActivity::class.java).setup().get()
        TestSupport.waitFor { OutletDatabase(home).getLastSyncDate() != null }
    }

    /**
     * Calls the drawer handler directly with that menu item, then idles the main looper so
     * whatever the handler queued has run before any views are looked up.
     */
    private fun open(item: Int) {
        home.onNavigationItemSelected(home.findViewById<NavigationView>(R.id.nav_view).menu.findItem(item))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The page now shown: single() throws unless the primary navigation fragment holds exactly one
     * child fragment.
     */
    private fun page() = home.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()

    private fun events(count: Int): RecyclerView {
        // Ready only when the adapter reports exactly count items and at least one row is laid
        // out; the ?.let ... == true form treats a missing list or adapter as not ready rather
        // than throwing.
        TestSupport.waitFor { home.findViewById<RecyclerView>(R.id.recycler_view)?.let { it.adapter?.itemCount == count && it.childCount > 0 } == true }
        return home.findViewById(R.id.recycler_view)
    }


    /**
     * Events cached under one sort tag; count(*) always yields one row, and use closes the cursor
     * afterwards.
     */
    private fun stored(tag: String) = OutletDbHelper(home).readableDatabase
        .rawQuery("select count(*) from event where orderBy = ?", arrayOf(tag)).use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun eventsByDateAreCachedAndListedWithMonthDayAndTitle() {
        start()
        open(R.id.navigation_menu_events)
        val list = events(5)
        assertEquals(5, stored("DATE"))
        assertEquals(DateUtils.currentDate(), home.findViewById<TextView>(R.id.event_fragment_order_by).text)
        val tomorrow = LocalDate.now().plusDays(1).toString()
        // The soonest event is expected tomorrow, so row 0 shows tomorrow's month and day.
        assertEquals(DateUtils.formatMonth(tomorrow), TestSupport.texts(list, R.id.row_event_month)[0])
        assertEquals(DateUtils.formatDay(tomorrow), TestSupport.texts(list, R.id.row_event_date)[0])
        assertEquals("Seniors Morning Tea", TestSupport.texts(list, R.id.row_event_title)[0])

        // Leaving while a refresh is on its way: the answer finds no view, and touch comes back.
        (page() as EventsFragment).onOptionsItemSelected(RoboMenuItem(R.id.event_menu_sort_by_date))
        open(R.id.navigation_menu_about_us)
        // waitFor throws "condition not met in time" if the window keeps FLAG_NOT_TOUCHABLE set
        // for 10 s.
        TestSupport.waitFor { home.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0 }
    }

    @Test
    fun sortByLocationFetchesNearbyEventsAndListsThemByDistance() {
        start()
        open(R.id.navigation_menu_events)
        events(5)
        (page() as EventsFragment).onOptionsItemSelected(RoboMenuItem(R.id.event_menu_sort_by_location))
        // The label is the name TestGeocoder.getFromLocation gives for the app's location: -32.93,
        // 151.78 lies about 0.0024 degrees from its Newcastle entry, inside the one-degree limit.
        TestSupport.waitFor { stored("LOCATION") == 5 && home.findViewById<TextView>(R.id.event_fragment_order_by).text == "Newcastle" }
        val list = events(5)
        assertEquals(listOf("Technology Help Day", "Coastal Art Show"), TestSupport.texts(list, R.id.row_event_title).take(2))
        assertEquals("247.0 m", TestSupport.texts(list, R.id.row_event_distance)[0])

        // Far from any place the geocoder can name, the label stays empty and the events still load.
        (TestSupport.context as SeniorsCardApp).apply { latitude = -31.95; longitude = 115.86 }
        (page() as EventsFragment).onOptionsItemSelected(RoboMenuItem(R.id.event_menu_sort_by_location))
        // Every TestGeocoder entry is over 35 degrees of longitude from the new point, so
        // getFromLocation returns nothing. The list is read again on each poll until Gentle Yoga,
        // the nearest event to the new point, leads it.
        TestSupport.waitFor { TestSupport.texts(events(5), R.id.row_event_title)[0] == "Gentle Yoga" }
        assertEquals("", home.findViewById<TextView>(R.id.event_fragment_order_by).text.toString())
    }

    @Test
    fun offlineShowsTheNoInternetDialogAndTheCachedEvents() {
        start()
        // A place the geocoder cannot find gets no distance, and the events after it still do.
        OutletDatabase(home).insertEvent("Lost Talk", "Hall", "", "1 Lost Lane", "2026-01-05", "09:00", "2026-01-05",
            "10:00", "0", "0", 8, 9999, "Club", 6, "", "Nowhere", "DATE")
        OutletDatabase(home).insertEvent("Cached Talk", "Hall", "", "1 Hunter Street", "2026-01-05", "09:00", "2026-01-05",
            "10:00", "0", "0", 9, 2300, "Club", 6, "", "Newcastle", "DATE")
        val manager = home.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network makes the app see no connection.
        shadowOf(manager).setActiveNetworkInfo(null)
        open(R.id.navigation_menu_events)
        val list = events(1)
        assertEquals("No Internet", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        assertEquals(listOf("Cached Talk"), TestSupport.texts(list, R.id.row_event_title))
    }

    @Test
    fun anEventOpensItsDetails() {
        start()
        open(R.id.navigation_menu_events)
        events(5).getChildAt(1).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val start = DateUtils.formatDate(LocalDate.now().plusDays(3).toString())
        assertEquals("Gentle Yoga", home.findViewById<TextView>(R.id.title_text_view).text)
        assertEquals("$start - 09:00", home.findViewById<TextView>(R.id.time_from_text_view).text)
        assertEquals("$start - 10:00", home.findViewById<TextView>(R.id.time_to_text_view).text)
        assertEquals("N/A", home.findViewById<TextView>(R.id.description_text_view).text)
        assertEquals("Gentle Yoga", home.findViewById<TextView>(R.id.toolbar_title).text)
    }

    @Test
    fun aboutPrivacyAndTravelPages() {
        start()
        open(R.id.navigation_menu_about_us)
        assertEquals("1.0", home.findViewById<TextView>(R.id.version_text_view).text)
        open(R.id.navigation_menu_privacy_policy)
        assertEquals("Privacy Policy", home.findViewById<TextView>(R.id.toolbar_title).text)

        open(R.id.navigation_menu_offers)
        // Advances the looper clock by three seconds so that delayed posts on the offers page run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        val chapters = home.findViewById<RecyclerView>(R.id.categories_recycler_view)
        // findViewHolderForAdapterPosition gives null for an unbound row, so row 6 is scrolled
        // into view and laid out before the !! is applied.
        chapters.scrollToPosition(6)
        shadowOf(Looper.getMainLooper()).idle()
        chapters.findViewHolderForAdapterPosition(6)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val web = home.findViewById<WebView>(R.id.travel_concessions_web_view)
        assertEquals("file:///android_asset/concession page/about.html", shadowOf(web).lastLoadedUrl)
        // A new UrlHandlingWebViewClient is given a tel: link; the intent it starts is then popped
        // from the activity's shadow.
        TravelConcessionsFragment.UrlHandlingWebViewClient(home).shouldOverrideUrlLoading(web, "tel:1300000000")
        val dial = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(View.VISIBLE, web.visibility)
        assertEquals("Travel Concessions", home.findViewById<TextView>(R.id.toolbar_title).text)
    }
}
