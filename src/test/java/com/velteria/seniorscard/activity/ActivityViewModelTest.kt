package com.velteria.seniorscard.activity

import android.content.Context
import android.net.ConnectivityManager
import app.database.OutletDatabase
import app.database.OutletDbHelper
import com.google.android.gms.maps.model.LatLng
import com.velteria.seniorscard.R
import com.velteria.seniorscard.TestSupport
import com.velteria.seniorscard.sqlite.objects.Address
import com.velteria.seniorscard.sqlite.objects.Place
import location.CurrentLocation
import network.ApiService
import network.RetrofitClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.DateUtils

@RunWith(RobolectricTestRunner::class)
class ActivityViewModelTest {
    private lateinit var db: OutletDatabase
    private lateinit var viewModel: ActivityViewModel

    @Before
    fun setUp() {
        TestSupport.device()
        db = OutletDatabase(TestSupport.context)
        viewModel = ActivityViewModel(TestSupport.context as android.app.Application)
    }

    private fun local(outletId: String, discount: String) = db.upsertOutlet("0", "R", "Shopping", "Clothing", "Old name", discount,
        "Sydney", "1 Street", "", "", "2000", "1", "", "", "", "", outletId, "-33.8", "151.2", "5", "9", "1", false)

    private fun discountOf(outletId: String): String? =
        OutletDbHelper(TestSupport.context).readableDatabase.rawQuery("select discount from outlet where outlet_id = ?", arrayOf(outletId))
            .use { if (it.moveToFirst()) it.getString(0) else null }

    @Test
    fun loadOutletsAppliesTheChangesSinceTheLastSync() {
        local("OUT-109", "old offer")
        local("OUT-113", "closed down")
        db.insertBookmark("OUT-113")
        db.insertSyncUpdate("2026-01-01")

        viewModel.loadOutlets(true)
        TestSupport.waitFor { viewModel.chapters.value != null }

        assertEquals("10% off clothing", discountOf("OUT-109"))
        assertEquals("10% off day tours", discountOf("OUT-112"))
        assertNull(discountOf("OUT-113"))
        assertNull(discountOf("OUT-101"))
        assertTrue(db.isNotBookmarked("OUT-113"))
        assertEquals(DateUtils.getTodaysDate(), db.getLastSyncDate())
        // Counts come only for chapters holding outlets (5 and 6 here), in order, then 1 for the last.
        assertEquals(listOf(2L, 2L, 1L, 0L, 0L, 0L, 0L), viewModel.chapters.value!!.map { it.count })
    }

    @Test
    fun offersAreFetchedOnlyWhenNotSyncedTodayOrAskedFor() {
        db.insertSyncUpdate(DateUtils.getTodaysDate())
        viewModel.checkOffersRefresh()
        Thread.sleep(300)
        TestSupport.waitFor { true }
        assertNull(viewModel.loadingStateLiveData.value)

        TestSupport.prefs().edit().putBoolean("refreshOffers", true).commit()
        viewModel.checkOffersRefresh()
        TestSupport.waitFor { viewModel.loadingStateLiveData.value?.content?.isLoading == false }
        assertFalse(TestSupport.prefs().getBoolean("refreshOffers", true))
    }

    @Test
    fun offlineLoadReportsTheConnectionError() {
        val manager = TestSupport.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(null)
        viewModel.loadOutlets(false)
        TestSupport.waitFor { viewModel.errorMessage.value != null }
        assertEquals(TestSupport.context.getString(R.string.internet_connection_error), viewModel.errorMessage.value)
    }

    @Test
    fun drawRoutePostsTheDirectionsServiceRoute() {
        CurrentLocation.latitude = -33.80
        CurrentLocation.longitude = 151.20
        val place = Place().apply { address = Address().apply { latitude = -33.90; longitude = 151.10 } }
        viewModel.drawRoute(place)
        TestSupport.waitFor { viewModel.routePoints.value != null }
        val points = viewModel.routePoints.value!!
        assertEquals(LatLng(-33.80, 151.20), points.first())
        assertEquals(LatLng(-33.90, 151.10), points.last())
        assertEquals(5, points.size)
    }

    @Test
    fun eventsAreAskedForByDateOrByLocation() {
        val api = RetrofitClient().getRetrofitInstance()!!.create(ApiService::class.java)
        val byDate = api.getEvents(mapOf("token" to "t", "date" to true)).execute().body()!!
        assertEquals(listOf("Seniors Morning Tea", "Gentle Yoga", "Harbour Walk", "Coastal Art Show", "Technology Help Day"),
            byDate.map { it.nameEvento })
        val near = api.getEvents(mapOf("token" to "t", "latitude" to -32.93, "longitude" to 151.78)).execute().body()!!
        assertEquals("Technology Help Day", near.first().nameEvento)
        assertEquals(2300, near.first().postalCode)
    }
}
