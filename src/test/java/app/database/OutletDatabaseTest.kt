/*
 * Exercises the outlet database under Robolectric through its public methods only. Outlets are
 * written with upsertOutlet and read back through the listing, search, nearby, bookmark and
 * chapter queries. Tests add their own outlets and events on top of seeded suburbs, chapters and
 * categories. Results are compared as ids or names, sorted where the query's order is not what is
 * under test.
 */
package app.database

import com.velteria.seniorscard.R
import com.velteria.seniorscard.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OutletDatabaseTest {
    private lateinit var db: OutletDatabase

    @Before
    fun setUp() {
        // Each test gets the database object that setUp opens from the Robolectric application
        // context.
        db = OutletDatabase(TestSupport.context)
    }

    /**
     * Fills upsertOutlet's long positional argument list from the few values a test varies. The id
     * goes into both the first slot and a later one, coordinates and chapter id are passed as
     * strings, and delete = true asks the same call to remove the row.
     */
    private fun outlet(id: String, name: String, chapterId: Int, chapter: String, category: String, suburb: String,
                       postcode: String, lat: Double, lon: Double, discount: String = "10% off", delete: Boolean = false) =
        db.upsertOutlet(id, "Region", chapter, category, name, discount, suburb, "1 Main Street", "", "0200000000", postcode,
            "7", "", "", "", "", id, lat.toString(), lon.toString(), chapterId.toString(), "1", "1", delete)

    /**
     * Lists one chapter with the chapter name in the first slot, empty category, tag and name
     * filters, zero coordinates and every flag false.
     */
    private fun chapterListing(chapterId: Long, name: String) =
        db.queryOutlets(name, "", "", "", chapterId, false, 0.0, 0.0, false, false, false)

    @Test
    fun upsertInsertsUpdatesAndDeletesWithItsBookmark() {
        outlet("A", "Cafe", 3, "Leisure", "Dining", "Sydney", "2000", -33.87, 151.21)
        // Upserting an existing id replaces the row instead of adding a second one, so the listing
        // holds a single outlet with the newer discount.
        outlet("A", "Cafe", 3, "Leisure", "Dining", "Sydney", "2000", -33.87, 151.21, discount = "20% off")
        assertEquals(listOf("20% off"), chapterListing(3, "Leisure").map { it.offer?.discount })

        db.insertBookmark("A")
        // A delete upsert removes the outlet together with its bookmark. A delete for an id never
        // stored (C) adds nothing, so the chapter listing ends up empty.
        outlet("A", "Cafe", 3, "Leisure", "Dining", "Sydney", "2000", -33.87, 151.21, delete = true)
        outlet("C", "Closed Cafe", 3, "Leisure", "Dining", "Sydney", "2000", -33.87, 151.21, delete = true)
        assertTrue(chapterListing(3, "Leisure").isEmpty())
        assertTrue(db.isNotBookmarked("A"))
    }

    @Test
    fun bookmarksAreAddedFoundAndRemoved() {
        outlet("B", "Garage", 1, "Automotive", "Tyres", "Penrith", "2750", -33.75, 150.69)
        assertTrue(db.isNotBookmarked("B"))
        db.insertBookmark("B")
        assertFalse(db.isNotBookmarked("B"))
        // The bookmarked outlet comes back from queryBookmarkedOutlets even with zero coordinates
        // passed.
        assertEquals(listOf("B"), db.queryBookmarkedOutlets(0.0, 0.0).map { it.outletId })
        db.deleteRecord(OutletDatabase.DeleteCase.DELETE_BOOKMARK, "B")
        assertTrue(db.isNotBookmarked("B"))
    }

    @Test
    fun searchFiltersByNameCategorySuburbAndPostcodeRange() {
        outlet("1", "Harbour Cafe", 3, "Leisure", "Dining", "Sydney", "2000", -33.86, 151.21)
        outlet("2", "Bondi Cinema", 3, "Leisure", "Entertainment", "Bondi", "2026", -33.89, 151.27)
        outlet("3", "City Tyres", 1, "Automotive", "Tyres", "Sydney", "2000", -33.87, 151.20)
        outlet("4", "No Marker", 7, "Retired Chapter", "Bus", "Sydney", "2000", -33.87, 151.20)
        // Mirrors a search call with location on at a point beside outlet 1, varying only the last
        // flag per case. Ids are sorted so the query's own ordering does not matter.
        fun search(name: String?, category: String?, tag: String?, chapterName: String?, chapterId: Long, postcode: Boolean) =
            db.queryOutlets(chapterName, category, tag, name, chapterId, true, -33.86, 151.21, true, false, postcode).map { it.outletId }.sorted()

        // "All Sub-categories", tag "~", chapter name "null" and chapter 0 together filter
        // nothing, yet outlet 4 in chapter 7 appears in none of these results.
        assertEquals(listOf("1", "2", "3"), search("", "All Sub-categories", "~", "null", 0L, false))
        // Name matching ignores case: "harbour" finds outlet 1.
        assertEquals(listOf("1"), search("harbour", "All Sub-categories", "~", "null", 0L, false))
        assertEquals(listOf("2"), search("", "Entertainment", "~", "Leisure", 3L, false))
        // The tag carries suburb and postcode as "Suburb ~postcode)". With the last flag false,
        // Bondi's tag picks out outlet 2 alone.
        assertEquals(listOf("2"), search("", "All Sub-categories", "Bondi ~2026)", "null", 0L, false))
        // With the last flag true, the Sydney 2000 tag returns both outlets there, 1 and 3.
        assertEquals(listOf("1", "3"), search("", "All Sub-categories", "Sydney ~2000)", "null", 0L, true))
    }

    @Test
    fun chapterListingUsesTheChapterMarkerAndNearbyMeasuresDistance() {
        outlet("N", "Near", 5, "Shopping", "Clothing", "Sydney", "2000", -33.8688, 151.2093)
        outlet("F", "Far", 5, "Shopping", "Clothing", "Newcastle", "2300", -32.9283, 151.7817)
        // The listing's markerId follows the outlet's chapter, here chapter 5.
        assertEquals(R.drawable.ic_marker_shopping, chapterListing(5, "Shopping").first().markerId)

        val nearby = db.queryNearbyOutlets("Shopping", 5L, true, -33.8688, 151.2093).associateBy { it.outletId }
        // The near outlet sits exactly on the query point, so its distance is zero within 0.01;
        // the far one must land within 5 of 117.
        assertEquals(0.0, nearby["N"]!!.distance!!, 0.01)
        assertEquals(117.0, nearby["F"]!!.distance!!, 5.0)
    }

    @Test
    fun seedDataSuburbsChapterCountsAndSyncDates() {
        // Suburb search matches the start of a name ("Parr") or of a postcode ("27") and returns
        // entries shaped "Name(postcode)".
        assertEquals(listOf("Parramatta(2150)"), db.searchSuburbs("Parr"))
        assertEquals(listOf("Penrith(2750)"), db.searchSuburbs("27"))
        // The seeded chapters come back sorted by name, seven in all.
        assertEquals(listOf("Automotive", "Household", "Leisure", "Services", "Shopping", "Travel", "Travel Concessions"),
            db.getChapters().map { it.name })
        assertEquals(listOf("Car Servicing", "Tyres"), db.getCategoryNames(1))

        outlet("x", "X", 1, "Automotive", "Tyres", "Sydney", "2000", -33.8, 151.2)
        outlet("y", "Y", 1, "Automotive", "Tyres", "Sydney", "2000", -33.8, 151.2)
        outlet("z", "Z", 2, "Household", "Furniture", "Sydney", "2000", -33.8, 151.2)
        // After two outlets in chapter 1 and one in chapter 2, getChapterCounts must return
        // exactly [2, 1, 1].
        assertEquals(listOf(2L, 1L, 1L), db.getChapterCounts())

        // A new database has no sync date. After two inserts, the value of the second call is
        // returned.
        assertNull(db.getLastSyncDate())
        db.insertSyncUpdate("2026-01-02")
        db.insertSyncUpdate("2026-03-04")
        assertEquals("2026-03-04", db.getLastSyncDate())
    }

    @Test
    fun eventsAreStoredAndDeletedByTag() {
        db.insertEvent("Walk", "Park", "", "1 Street", "2026-01-01", "09:00", "2026-01-01", "10:00", "-33.8", "151.2",
            1, 2000, "Club", 1, "", "Sydney", "DATE")
        db.insertEvent("Talk", "Hall", "", "2 Street", "2026-01-02", "09:00", "2026-01-02", "10:00", "-33.8", "151.2",
            2, 2000, "Club", 1, "", "Sydney", "LOCATION")
        // An event's last argument is its tag, and DELETE_EVENTS removes only events carrying the
        // given tag, leaving the LOCATION one.
        db.deleteRecord(OutletDatabase.DeleteCase.DELETE_EVENTS, "DATE")
        // No event query method is used, so the event table is read directly through
        // OutletDbHelper.
        val helper = OutletDbHelper(TestSupport.context).readableDatabase
        helper.rawQuery("select eventTitle from event", null).use {
            assertEquals(1, it.count)
            it.moveToFirst()
            assertEquals("Talk", it.getString(0))
        }
    }
}
