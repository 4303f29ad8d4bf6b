/*
 * Drives the analytics entry point under Robolectric after a real start call, then reads its
 * SQLite tables to see what was kept. setUp raises the activate-framework flag and waits for
 * registration to clear it, so each test runs after registration has answered. Events and crash
 * reports are then stored as JSON text in local tables. The email and location setters are checked
 * through UserData and the secure preference store.
 */
package com.telnenor.analytics

import com.telnenor.analytics.database.TelnenorAppDbHelper
import com.telnenor.analytics.securepreference.SecuredPreferenceStore
import com.telnenor.analytics.utilities.Constants
import com.telnenor.data.UserData
import com.velteria.seniorscard.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.Security

@RunWith(RobolectricTestRunner::class)
class TelnenorAnalyticsTest {
    @Before
    fun start() {
        TestSupport.device()
        // The flag is set true first so the wait below ends only when registration has changed it.
        UserData.setActivateFramework(true)
        TelnenorAnalytics.start(TestSupport.context)
        // Registration runs on its own thread; the licence stand-in's answer clears the flag.
        TestSupport.waitFor { !UserData.isActivateFramework() }
    }

    /**
     * Returns column 0 of every row as text, in the order SQLite yields them; the checks treat
     * that column as the stored JSON.
     */
    private fun rows(table: String): List<String> =
        TelnenorAppDbHelper(TestSupport.context).readableDatabase.rawQuery("select * from $table", null).use { c ->
            generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList()
        }

    @Test
    fun licenceIsRefusedSoEventsAreStoredLocally() {
        assertFalse(UserData.isActivateFramework())

        // The two-argument call stores one row carrying event and details fields.
        TelnenorAnalytics.sendEvent("Leisure", "Harbour Cafe")
        val stored = rows(Constants.EVENT_TBL)
        assertEquals(1, stored.size)
        assertTrue(stored[0].contains("\"event\":\"Leisure\"") && stored[0].contains("\"details\":\"Harbour Cafe\""))

        // The full overload nests the map as a JSON object and writes frameworkId as an unquoted
        // number. Index 1 relies on rows coming back in insertion order.
        TelnenorAnalytics.sendEvent("Dining", "Quay Bistro", "10% off", mapOf("screen" to "offers"), "2.1", 7)
        assertTrue(rows(Constants.EVENT_TBL)[1].let {
            it.contains("\"event\":\"Dining\"") && it.contains("\"eventDetail\":\"10% off\"") &&
                it.contains("\"eventObject\":{\"screen\":\"offers\"}") && it.contains("\"sdkVersion\":\"2.1\"") &&
                it.contains("\"frameworkId\":7")
        })
    }

    @Test
    fun caughtExceptionIsStoredAsACrashReport() {
        val crash = IllegalStateException("boom at checkout")
        // A made-up top frame is placed before the real ones, so the report's errorLine has a
        // known class, method and line to name: Outlet:clone:32.
        crash.stackTrace = arrayOf(StackTraceElement("com.velteria.seniorscard.sqlite.objects.Outlet", "clone", "Outlet.java", 32), *crash.stackTrace)
        TelnenorAnalytics.sendException(crash, Thread.currentThread())
        val stored = rows(Constants.CRASHDETAILS_TBL)
        assertEquals(1, stored.size)
        assertTrue(stored[0].contains("boom at checkout"))
        // The report names the frame that threw, and that method's return type despite its throws clause.
        assertTrue(stored[0].contains("\"errorLine\":\"com.velteria.seniorscard.sqlite.objects.Outlet:clone:32\""))
        assertTrue(Regex("\"returnType\":\"(java.lang.Object|com.velteria.seniorscard.sqlite.objects.Outlet)\"").containsMatchIn(stored[0]))
    }

    @Test
    fun userEmailIsKeptOnlyWhenValidAndLocationResetsWhenEmpty() {
        TelnenorAnalytics.sendUserEmail("not-an-email")
        // An address without a valid form is not taken; the check confirms only that it was not
        // stored.
        assertNotEquals("not-an-email", UserData.getEmail())

        TelnenorAnalytics.sendUserEmail("member@example.org")
        assertEquals("member@example.org", UserData.getEmail())
        // A valid address reaches both UserData and the secure store under the key EmailId.
        assertEquals("member@example.org", SecuredPreferenceStore.getSharedInstance().getString("EmailId", null))

        // When the device's keystore fails, the secure store stays unset and a valid address is still taken.
        SecuredPreferenceStore::class.java.getDeclaredField("sharedInstance").apply { isAccessible = true }.set(null, null)
        // The cached store reference is cleared too, so the next start has to build a new store.
        TelnenorAnalytics::class.java.getDeclaredField("securedPreferenceStore").apply { isAccessible = true }.set(null, null)
        // With the AndroidKeyStore provider gone, building the secure store fails during start.
        Security.removeProvider("AndroidKeyStore")
        TelnenorAnalytics.start(TestSupport.context)
        TelnenorAnalytics.sendUserEmail("second@example.org")
        assertEquals("second@example.org", UserData.getEmail())

        // Coordinates arrive as strings and are parsed into UserData.
        TelnenorAnalytics.setLocation("-33.8", "151.2")
        assertEquals(-33.8, UserData.getLatitude(), 0.0)
        // An empty latitude resets both coordinates to zero, even though the longitude given is
        // valid.
        TelnenorAnalytics.setLocation("", "151.2")
        assertEquals(0.0, UserData.getLatitude(), 0.0)
        assertEquals(0.0, UserData.getLongitude(), 0.0)
    }
}
