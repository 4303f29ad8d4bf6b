/*
 * Tests ActivityViewModel against the local backend with a real OutletDatabase. The cases are an
 * outlet sync that updates, adds and removes rows, when offers get refreshed, a load after a
 * failed one, and the offline error. Each test builds a new view model over the Robolectric
 * application after TestSupport.device() has cleared the factory's static instance. LiveData
 * values are read by polling with TestSupport.waitFor.
 */
package com.velteria.seniorscard.activity

import android.content.Context
import android.net.ConnectivityManager
import app.database.OutletDatabase
import app.database.OutletDbHelper
import com.velteria.seniorscard.R
import com.velteria.seniorscard.TestSupport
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

    /**
     * Stores an outlet with the given id and discount, so later reads show whether the sync
     * overwrote or removed it.
     */
    private fun local(outletId: String, discount: String) = db.upsertOutlet("0", "R", "Shopping", "Clothing", "Old name", discount,
        "Sydney", "1 Street", "", "", "2000", "1", "", "", "", "", outletId, "-33.8", "151.2", "5", "9", "1", false)

    /**
     * Gives null when no row has that id, which is how a removed outlet shows.
     */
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

        // After the sync, OUT-109 carries the new discount and OUT-112 has been added. OUT-113 and
        // OUT-101 are absent, and the removed outlet's bookmark is gone.
        assertEquals("10% off women's clothing", discountOf("OUT-109"))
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
        // A sleep, then a single idle, since waitFor { true } returns after one pass; any loading
        // state that was posted has therefore arrived before the null check.
        Thread.sleep(300)
        TestSupport.waitFor { true }
        assertNull(viewModel.loadingStateLiveData.value)

        // The refreshOffers flag forces a fetch despite today's sync. It is read back with a
        // default of true, so only an explicit false passes.
        TestSupport.prefs().edit().putBoolean("refreshOffers", true).commit()
        viewModel.checkOffersRefresh()
        TestSupport.waitFor { viewModel.loadingStateLiveData.value?.content?.isLoading == false }
        assertFalse(TestSupport.prefs().getBoolean("refreshOffers", true))
    }

    @Test
    fun aFailedDownloadLeavesTheNextOneFree() {
        val backend = RetrofitClient.baseUrl
        // ServerSocket(0) takes a free port and closes it at once, leaving an address where
        // nothing listens, so the download fails.
        RetrofitClient.baseUrl = "http://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}/"
        viewModel.loadOutlets(true)
        TestSupport.waitFor { viewModel.loadingStateLiveData.value?.content?.isLoading == false }
        RetrofitClient.baseUrl = backend
        viewModel.loadOutlets(true)
        // This wait times out if the failed load left the view model unable to start another load.
        TestSupport.waitFor { viewModel.chapters.value != null }
    }

    @Test
    fun offlineLoadReportsTheConnectionError() {
        val manager = TestSupport.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setActiveNetworkInfo(null)
        viewModel.loadOutlets(false)
        TestSupport.waitFor { viewModel.errorMessage.value != null }
        assertEquals(TestSupport.context.getString(R.string.internet_connection_error), viewModel.errorMessage.value)
    }
}
