/*
 * Keeps a local SQLite copy of outlets, chapters, categories, suburbs, bookmarks, events and sync
 * markers, and turns its rows into Outlet and Events objects. The constructor opens one writable
 * database through OutletDbHelper, and every method uses that shared handle, doing nothing or
 * returning an empty result when the open failed. The outlet queries read a fixed sixteen-column
 * select into Region, Address, Business, Offer, Category and Chapter objects, then ask
 * CurrentLocation for a marker id and a distance; queryOutlets and queryNearbyOutlets drop rows
 * whose marker id is 0. Events take a different path: loadEvents hands each row to a GeocodeTask,
 * and results reach the caller only through the listener, so setEventsDistanceCalculateListener
 * must be called before those tasks finish. The sync methods upsert outlets, log sync dates and
 * record bookmarks, with every value quoted through sqlText.
 */
package app.database

import android.content.Context
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.location.Geocoder
import android.os.AsyncTask
import com.velteria.seniorscard.sqlite.objects.Address
import com.velteria.seniorscard.sqlite.objects.Business
import com.velteria.seniorscard.sqlite.objects.Category
import com.velteria.seniorscard.sqlite.objects.Chapter
import com.velteria.seniorscard.sqlite.objects.Events
import com.velteria.seniorscard.sqlite.objects.Offer
import com.velteria.seniorscard.sqlite.objects.Outlet
import com.velteria.seniorscard.sqlite.objects.Region
import java.util.Locale
import kotlin.jvm.internal.Ref
import location.CurrentLocation

/**
 * Every method shares the single handle opened in init, and none of them is synchronized.
 * EventsDistanceListener is the only channel through which loadEvents delivers its results.
 */
class OutletDatabase(context: Context) {

    /**
     * Used to build a Geocoder for each event row in loadEvents; the same context is also passed
     * to OutletDbHelper in init.
     */
    private val context: Context = context

    /**
     * Callback for loadEvents, which returns before any geocoding finishes. onEventsReady is
     * called from GeocodeTask.onPostExecute, which AsyncTask runs on the main thread, after each
     * event whose address was geocoded.
     */
    interface EventsDistanceListener {
        fun onEventsReady(events: List<Events>)
    }

    /**
     * Null when opening failed in init. Every method checks it, either directly or with ?., and
     * then skips the query.
     */
    private var database: SQLiteDatabase? = null

    /**
     * Set by setEventsDistanceCalculateListener and read only when each GeocodeTask finishes. A
     * listener set after loadEvents but before the tasks complete still receives results. While it
     * is null, those results go nowhere.
     */
    private var listener: EventsDistanceListener? = null

    private var dbHelper: OutletDbHelper? = null

    /**
     * Picks the table for deleteRecord. DELETE_EVENTS matches event.orderBy, the 'LOCATION' or
     * 'DATE' values that loadEvents reads. DELETE_BOOKMARK matches bookmarks.outlet_id.
     */
    enum class DeleteCase {
        DELETE_EVENTS,
        DELETE_BOOKMARK
    }

    /**
     * Any exception while creating the helper or opening the database is printed and swallowed,
     * which leaves database null. After that, isNotBookmarked answers true, the other reads come
     * back empty or null, and the writes do nothing.
     */
    init{
        try{
            this.dbHelper = OutletDbHelper(context)
            this.database = dbHelper!!.writableDatabase
        }catch(e: Exception){
            e.printStackTrace()
        }
    }

    // Quotes a value as an SQL string literal, escaping embedded quotes
    private fun sqlText(value: Any?): String = DatabaseUtils.sqlEscapeString(value.toString())

    /**
     * Returns true unless the bookmarks table holds at least one row for this outlet id. The count
     * query always yields exactly one row, so the loop reads a single value. With no open database
     * the answer is true.
     */
    fun isNotBookmarked(outletId: String?): Boolean {
        var notBookmarked: Boolean = true

        if (this.database != null) {
            var cursor: Cursor? = null
            cursor = this.database!!.rawQuery("select count(outlet_id) as recount from bookmarks where outlet_id=${sqlText(outletId)}", null)
            if(cursor != null && (cursor.count == 1 && cursor.moveToFirst()))
            {
                do
                {
                    // Any positive count means bookmarked, including duplicates left by repeated
                    // insertBookmark calls.
                    if (cursor.getInt(cursor.getColumnIndex("recount")) != 0) {
                        notBookmarked = false
                    }
                }while(cursor.moveToNext())
            }
            cursor?.close()
        }

        return notBookmarked
    }

    /**
     * Removes every row that matches param; with no open database the ?. calls make this a no-op.
     */
    fun deleteRecord(deleteCases: DeleteCase, param: String?) {
        when (deleteCases) {
            DeleteCase.DELETE_EVENTS -> {
                this.database?.execSQL("delete from event where orderBy=${sqlText(param)}")
            }

            DeleteCase.DELETE_BOOKMARK -> {
                this.database?.execSQL("delete from bookmarks where outlet_id = ${sqlText(param)}")
            }
        }
    }

    /**
     * Builds one of three SQL statements from the flags, maps each row to an Outlet with its
     * linked objects, and filters by marker id. The Boolean flags are compared with == true or ==
     * false, so a null flag matches neither test. Any exception is printed, and the outlets
     * collected before it are returned. Examples are an index error from a tag without '~', or a
     * null coordinate when distances are needed.
     */
    fun queryOutlets(chapterName: String?, categoryName: String?, chapterTag: String?, searchStr: String?, chapterId: Long?, isNavItem: Boolean?, latitude: Double?, longitude: Double?, isSearch: Boolean?, isBookmark: Boolean?, isPostcode: Boolean?): List<Outlet> {
        val outletArrList = ArrayList<Outlet>()
        var markerId: Int? = 0
        try {
            var chapterFilter = ""
            // Plain chapter listing matched by chapter name only. It replaces all the search
            // filters when both isSearch and isBookmark are false.
            val searchQuery = "select address, suburb, phone, latitude, longitude, " +
                "business_id, trading, Region_id, region, postcode, discount, category, category_id, outlet_id, chapter, chapter_id " +
                "FROM Outlet where chapter = ${sqlText(chapterName)};"
            // Search base: trading names that contain searchStr anywhere, so 'cafe' becomes like
            // '%cafe%'. A null searchStr becomes the text 'null', giving '%null%'.
            var searchItems = "select address,suburb,phone,latitude,longitude, " +
                "business_id, trading ,Region_id, region, postcode, discount, category, category_id, outlet_id, " +
                "chapter, chapter_id " +
                "FROM Outlet where trading like ${sqlText("%$searchStr%")}"
            // A chapterId of 0 means no chapter filter. Otherwise a specific sub-category narrows
            // by chapter name and category name, while 'All Sub-categories' (in any case) narrows
            // by chapter_id alone.
            if(chapterId != 0L) {
                if(!categoryName.equals("All Sub-categories", ignoreCase = true)) {
                    chapterFilter += " and chapter = ${sqlText(chapterName)} and category = ${sqlText(categoryName)}"
                } else {
                    chapterFilter += " and chapter_id = $chapterId"
                }
            }
            searchItems += chapterFilter

            // Location filters come from chapterTag, a '~'-separated string whose parts have their
            // parentheses stripped and are trimmed; the bare tag '~' adds no filter. isPostcode
            // false matches a tag part exactly against suburb or postcode. isPostcode true uses a
            // postcode range. isPostcode null adds nothing.
            if(!chapterTag.equals("~") && isPostcode == false) {
                // First part of the tag. When it is empty, as in a tag starting with '~', control
                // falls to the branch that uses the second part.
                val suburbName: String? = chapterTag?.split("~".toRegex())?.get(0)
                if(!suburbName.equals("")) {
                    // Taken when the tested text has no digit, so it names a suburb. For example,
                    // tag 'Kew~' adds suburb = 'Kew' or postcode = 'Kew'.
                    if(chapterTag != null && !chapterTag.split("\\~")[0].matches(Regex(".*\\d.*"))) {
                        searchItems += " and (suburb = ${sqlText(chapterTag.split("~".toRegex()).get(0).replace(")", "").replace("(", "").trim())} or postcode = ${sqlText(chapterTag.split("~".toRegex()).get(0).replace(")", "").replace("(", "").trim())} )"
                    } else if((categoryName != null && categoryName.split("~".toRegex())
                            .get(0).matches(Regex(".*\\w.*"))) && (chapterTag != null && !chapterTag.contains("~".toRegex()))) {
                        // Reached when the tag holds a digit, categoryName has a word character,
                        // and the tag has no '~'. For example, tag '3101' adds suburb = '3101' or
                        // postcode = '3101'.
                        searchItems += " and (suburb = ${sqlText(chapterTag.split("~".toRegex()).get(0).replace(")", "").replace("(", "").trim())} or postcode = ${sqlText(chapterTag.split("~".toRegex()).get(0).replace(")", "").replace("(", "").trim())} )"
                    } else {
                        // Otherwise the second '~' part is used. A tag with no '~' throws here,
                        // and because no row has been read yet, the outer catch returns an empty
                        // list.
                        searchItems += " and (suburb = ${sqlText("${chapterTag?.split("~".toRegex())?.get(1)?.replace(")", "")?.replace("(", "")?.trim()}%")} or postcode = ${sqlText(chapterTag?.split("~".toRegex())?.get(1)?.replace(")", "")?.replace("(", "")?.trim())} )"
                    }
                } else if(chapterTag != "") {
                    // Tag whose first part is empty: for example, '~3101' filters on '3101' taken
                    // from the second part.
                    searchItems += " and (suburb = ${sqlText("${chapterTag?.split("~".toRegex())?.get(1)?.replace(")", "")?.replace("(", "")?.trim()}%")} or postcode = ${sqlText(chapterTag?.split("~".toRegex())?.get(1)?.replace(")", "")?.replace("(", "")?.trim())} )"
                }
            } else if(chapterTag != "~" && isPostcode == true) {
                // A null chapterTag makes this cast fail, and the outer catch absorbs it. A tag
                // without '~' splits into one part, so the whole tag is used: '3101' also gives
                // 3096 to 3106.
                val range = chapterTag?.split("~".toRegex())?.size as Int
                if(range > 1) {
                    searchItems += " and postcode between ${sqlText(chapterTag!!.split("~".toRegex()).get(1).replace(")", "").trim())}-5  and ${sqlText(chapterTag.split("~".toRegex()).get(1).replace(")", "").trim())}+5 "
                } else {
                    searchItems += " and postcode between ${sqlText(chapterTag!!.split("~".toRegex()).get(0).replace(")", "").trim())}-5  and ${sqlText(chapterTag.split("~".toRegex()).get(0).replace(")", "").trim())}+5 "
                }
            }

            // Final choice of statement. Both flags false throws away every filter built above in
            // favour of the chapter listing. isBookmark true lists all bookmarked outlets,
            // ignoring search text and tags. Any other combination runs the filtered search.
            if (isSearch == false && isBookmark == false) {
                searchItems = searchQuery
            } else if (isBookmark == true) {
                searchItems = "select " +
                    " a.address, a.suburb, a.phone, a.latitude, a.longitude, a.business_id, a.trading, a.Region_id, a.region," +
                    "a.postcode, a.discount, a.category, a.category_id, a.outlet_id, a.chapter, a.chapter_id FROM Outlet a, bookmarks b" +
                    " where a.outlet_id=b.outlet_id"
            }
            // All three statements share one column order, which must match the fixed indexes 0 to
            // 15 read below.
            val cursor: Cursor? = this.database?.rawQuery(searchItems, null)

            while(cursor != null && cursor.moveToNext()) {
                // Region Arr
                val regions: Region = Region().apply {
                    setRegionId(cursor.getLong(7))
                    name = cursor.getString(8)
                }

                // Address Arr
                val addresses: Address = Address().apply {
                    address = cursor.getString(0)
                    suburb = cursor.getString(1)
                    setState(suburb)
                    phone = cursor.getString(2)
                    this.latitude = cursor.getDouble(3)
                    this.longitude = cursor.getDouble(4)
                    postcode = cursor.getLong(9)
                    region = regions
                }

                // Business Arr
                val business: Business = Business().apply {
                    businessId = cursor.getLong(5)
                    name = cursor.getString(6)
                }

                // Offer Arr
                val offers: Offer = Offer().apply {
                    discount = cursor.getString(10)
                }

                // Category Arr
                val category: Category = Category().apply {
                    setName(cursor.getString(11))
                    categoryId = cursor.getLong(12)
                }

                // Chapter Arr
                val chapter = Chapter().apply {
                    name = cursor.getString(14)
                }
                // The row's own chapter, used for the marker and for chapterId whenever the query
                // is a search or a bookmark listing.
                val rowChapterId = cursor.getLong(15)

                // Chapter id 8 is never passed to markerIdFor. markerId then keeps its value
                // from the previous row, or 0 for the first row.
                if (isSearch == false) {
                    if (chapterId != 8L) {
                        markerId = CurrentLocation().markerIdFor(chapterId?.toInt())
                    }
                } else if (rowChapterId != 8L) {
                    markerId = CurrentLocation().markerIdFor(rowChapterId.toInt())
                }

                // Outlet Arr
                val outlet = Outlet()
                outlet.outletId = cursor.getString(13)
                // Mirrors the statement choice: the chapter listing stamps the caller's chapterId,
                // and the other two statements keep the row's own chapter_id.
                if(isSearch == false && isBookmark == false) {
                    outlet.chapterId = chapterId
                } else {
                    outlet.chapterId = rowChapterId
                }
                outlet.business = business
                outlet.setBusinessId(business.businessId)
                outlet.offer = offers
                outlet.address = addresses
                outlet.setCategory(category)
                outlet.setCategoryId(category.categoryId)
                outlet.chapter = chapter
                outlet.markerId = markerId

                // isNavItem false skips the distance. True or null computes the distance from the
                // given coordinates first, so a null latitude or longitude throws and ends the
                // loop through the outer catch. In both branches an outlet whose markerId is 0 is
                // left out.
                if (isNavItem == false) {
                    if(outlet.markerId == 0) {
                        continue
                    }
                    outletArrList.add(outlet)
                } else {
                    outlet.distance = CurrentLocation().distanceBetween(latitude!!, longitude!!, addresses.latitude!!, addresses.longitude!!)
                    if(outlet.markerId == 0) {
                        continue
                    }
                    outletArrList.add(outlet)
                }
            }

            cursor?.close()
        } catch(e: Exception) {
            e.printStackTrace()
        }
        return outletArrList
    }

    /**
     * Lists every chapter row in table order, reading column 0 as the id and column 1 as the name,
     * so it relies on the chapter table's column layout. With no open database the list is empty.
     */
    fun getChapters(): List<Chapter> {
        val chapterCollection = ArrayList<Chapter>()
        var cursor: Cursor? = null
        if(database != null) {
            cursor = database!!.rawQuery("select * from chapter", null);
        }

        if(cursor != null) {
            while (cursor.moveToNext()) {
                val chapter = Chapter().apply {
                    chapterId = cursor.getLong(0)
                    name = cursor.getString(1)
                }
                chapterCollection.add(chapter)
            }
        }

        cursor?.close()
        return chapterCollection
    }

    /**
     * Lists the outlets of one chapter name. The marker id is computed once from chapterId, so
     * when it is 0 every row is excluded and the list is empty. No catch is present, so a null
     * coordinate argument throws to the caller.
     */
    fun queryNearbyOutlets(chapterName: String?, chapterId: Long?, isAll: Boolean?, latitude: Double?, longitude: Double?): List<Outlet> {
        val outletCollection = ArrayList<Outlet>()
        val markerId: Int? = CurrentLocation().markerIdFor(chapterId?.toInt())

        val searchQuery = "select address,suburb,phone,latitude,longitude,business_id,trading,Region_id,region,postcode,discount,category,category_id,outlet_id,chapter,chapter_id FROM Outlet where chapter = ${sqlText(chapterName)};"
        val cursor: Cursor? = database?.rawQuery(searchQuery, null)
        if(cursor != null && cursor.moveToFirst()) {
            do {
                // Region Arr
                val regions: Region = Region().apply {
                    setRegionId(cursor.getLong(7))
                    name = cursor.getString(8)
                }

                // Address Arr
                val addresses: Address = Address().apply {
                    address = cursor.getString(0)
                    suburb = cursor.getString(1)
                    phone = cursor.getString(2)
                    this.latitude = cursor.getDouble(3)
                    this.longitude = cursor.getDouble(4)
                    postcode = cursor.getLong(9)
                    setAddressId(cursor.getLong(14))
                    setState(suburb)
                    region = regions
                }

                // Business Arr
                val business: Business = Business().apply {
                    businessId = cursor.getLong(5)
                    name = cursor.getString(6)
                }

                // Offer Arr
                val offers: Offer = Offer().apply {
                    discount = cursor.getString(10)
                }

                // Category Arr
                val category: Category = Category().apply {
                    setName(cursor.getString(11))
                    categoryId = cursor.getLong(12)
                }

                val outlet = Outlet()
                outlet.outletId = cursor.getString(13)
                outlet.address = addresses
                outlet.business = business
                outlet.setBusinessId(business.businessId)
                outlet.setCategory(category)
                outlet.offer = offers
                outlet.setCategoryId(category.categoryId)
                outlet.markerId = markerId
                // chapterId comes from the argument, and no Chapter object is attached here,
                // unlike in queryOutlets.
                outlet.chapterId = chapterId

                // isAll false keeps only outlets closer than 5.0 and does not store the distance
                // on the outlet. isAll true or null keeps every outlet and stores its distance
                // from the given coordinates.
                if (isAll == false) {
                    // Measured from CurrentLocation's stored position, not from the latitude and
                    // longitude arguments; those are used only when isAll is not false.
                    val distance = CurrentLocation().distanceBetween(CurrentLocation.latitude, CurrentLocation.longitude, addresses.latitude!!, addresses.longitude!!)
                    if(distance < 5.0) {
                        if(outlet.markerId != 0) {
                            outletCollection.add(outlet)
                        }
                    }
                } else {
                    outlet.distance = CurrentLocation().distanceBetween(latitude!!, longitude!!, addresses.latitude!!, addresses.longitude!!)
                    if(outlet.markerId != 0) {
                        outletCollection.add(outlet)
                    }
                }
            } while(cursor.moveToNext());
        }

        cursor?.close()
        return outletCollection
    }

    /**
     * Lists every bookmarked outlet with its distance from the given coordinates. Unlike
     * queryOutlets, rows with markerId 0 are kept. Nothing here catches errors, so null
     * coordinates throw to the caller. The join yields one row per bookmarks row, so an outlet
     * bookmarked twice appears twice.
     */
    fun queryBookmarkedOutlets(latitude: Double?, longitude: Double?): List<Outlet> {
        val outletArrList = ArrayList<Outlet>()

        val searchQuery = "select " +
            " a.address, a.suburb, a.phone, a.latitude, a.longitude, a.business_id, a.trading, a.Region_id, a.region," +
            "a.postcode, a.discount, a.category, a.category_id, a.outlet_id, a.chapter, a.chapter_id FROM Outlet a, bookmarks b" +
            " where a.outlet_id=b.outlet_id"
        val cursor: Cursor? = database?.rawQuery(searchQuery, null)
        while(cursor != null && cursor.moveToNext()) {
            // Reset for each row, so an outlet in chapter 8 gets 0 rather than the previous row's
            // marker as it would in queryOutlets.
            var markerId: Int? = 0

            // Region Arr
            val regions: Region = Region().apply {
                setRegionId(cursor.getLong(7))
                name = cursor.getString(8)
            }

            // Address Arr
            val addresses: Address = Address().apply {
                address = cursor.getString(0)
                suburb = cursor.getString(1)
                setState(suburb)
                phone = cursor.getString(2)
                this.latitude = cursor.getDouble(3)
                this.longitude = cursor.getDouble(4)
                postcode = cursor.getLong(9)
                region = regions
            }

            // Business Arr
            val business: Business = Business().apply {
                businessId = cursor.getLong(5)
                name = cursor.getString(6)
            }

            // Offer Arr
            val offers: Offer = Offer().apply {
                discount = cursor.getString(10)
            }

            // Category Arr
            val category: Category = Category().apply {
                setName(cursor.getString(11))
                categoryId = cursor.getLong(12)
            }

            // Chapter Arr
            val chapter = Chapter().apply {
                name = cursor.getString(14)
            }

            val rowChapterId: Long = cursor.getLong(15)
            if(rowChapterId != 8L) {
                markerId = CurrentLocation().markerIdFor(rowChapterId.toInt())
            }

            // Outlet Arr
            val outlet = Outlet()
            outlet.outletId = cursor.getString(13)
            outlet.chapterId = rowChapterId
            outlet.business = business
            outlet.setBusinessId(business.businessId)
            outlet.offer = offers
            outlet.address = addresses
            outlet.setCategory(category)
            outlet.setCategoryId(category.categoryId)
            outlet.chapter = chapter
            outlet.markerId = markerId

            //check distance from user location
            outlet.distance = CurrentLocation().distanceBetween(latitude!!, longitude!!, addresses.latitude!!, addresses.longitude!!)
            outletArrList.add(outlet)
        }

        cursor?.close()
        return outletArrList
    }

    /**
     * Names of the categories whose chapter_id matches. chapterId is written into the query
     * directly, so a null argument is compared with the text 'null'.
     */
    fun getCategoryNames(chapterId: Int?): List<String> {
        val categoryNames = ArrayList<String>()
        var cursor: Cursor?= null
        if(database != null) {
            cursor = database!!.rawQuery("select name from category where chapter_id='$chapterId'", null)
        }
        if(cursor != null) {
            while(cursor.moveToNext()) {
                categoryNames.add(cursor.getString(0))
            }
        }

        cursor?.close()
        return categoryNames;
    }

    /**
     * Reads cached events of one ordering and geocodes each one asynchronously. The method returns
     * at once, and results are delivered only through the listener. isFilter true selects rows
     * stored with orderBy 'DATE'; false or null selects 'LOCATION'. latitude and longitude are
     * passed to each task for the distance.
     */
    fun loadEvents(isFilter: Boolean?, latitude: Double?, longitude: Double) {
        val events = ArrayList<Events>()

        var filteredValues: String = " orderBy = 'LOCATION'"

        if (this.database != null) {
            if (isFilter == true)
                filteredValues = " orderBy = 'DATE'"

            // The column indexes 0 to 15 read below follow this select list.
            val cursor = database?.rawQuery("select eventTitle, placeName, description, street, dateInit, timeInit, dateEnd, timeEnd, latitude, longitude, idEvent, postCode, host, idRegion, descRegion, suburbName from event where"+filteredValues, null)
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    val event = Events()
                    event.eventTitle = cursor.getString(0)
                    event.placeName = cursor.getString(1)
                    event.description = cursor.getString(2)
                    event.street = cursor.getString(3)
                    event.dateInit = cursor.getString(4)
                    event.timeInit = cursor.getString(5)
                    event.dateEnd = cursor.getString(6)
                    event.timeEnd = cursor.getString(7)
                    event.latitude = cursor.getDouble(8)
                    event.longitude = cursor.getDouble(9)
                    event.setIdEvent(cursor.getInt(10))
                    event.setPostCode(cursor.getInt(11))
                    event.host = cursor.getString(12)
                    event.setIdRegion(cursor.getInt(13))
                    event.setDescRegion(cursor.getString(14))
                    event.suburbName = cursor.getString(15)

                   //get distance from user to event location
                    val address = event.street + " " + event.suburbName
                    val geoCoder = Geocoder(context, Locale.getDefault())
                    // Holder that the task fills with the geocoder's matches.
                    val result: Ref.ObjectRef<List<android.location.Address>> = Ref.ObjectRef()

                    // Geocode the event address in the background
                    GeocodeTask(result, geoCoder, address, event, latitude, longitude, events, this).execute()
                }
            }

            cursor?.close()
        }

    }

    /**
     * Read by each GeocodeTask as it finishes, so it returns whatever listener is set at that
     * moment.
     */
    fun getEventsDistanceCalculateListener(): EventsDistanceListener? {
        return listener
    }

    /**
     * Outlet counts per chapter in ascending chapter_id order, limited to ids present in the
     * chapter table; chapters with no outlets get no entry. A final 1 is appended, so two chapters
     * holding 5 and 3 outlets give [5, 3, 1]. With no open database the list is empty.
     */
    fun getChapterCounts(): List<Long> {
        val chapterCounts = ArrayList<Long>()

        if(this.database != null) {
            var cursor: Cursor? = null
            cursor = this.database!!.rawQuery("select count(chapter_id) from outlet where chapter_id in (select chapter_id from chapter) group by chapter_id order by chapter_id asc", null)

            if(cursor != null) {
                while(cursor.moveToNext()) {
                    chapterCounts.add(cursor.getLong(0))
                }
            }

            chapterCounts.add(1)
            cursor?.close()
        }
        return chapterCounts
    }

    /**
     * Suburbs whose postcode or name starts with the given text, each formatted as name(postcode);
     * for example, input '310' can return 'Kew(3101)'.
     */
    fun searchSuburbs(postcode: String?): List<String> {
        val suburbArrList = ArrayList<String>()
        var cursor: Cursor? = null
        if(database != null) {
            cursor = database!!.rawQuery("select name, postcode from suburbs where postcode like ${sqlText("$postcode%")} or name like ${sqlText("$postcode%")}", null)
        }
        if(cursor != null) {
            while(cursor.moveToNext()) {
                 suburbArrList.add("${cursor.getString(0)}(${cursor.getString(1)})")
            }
        }

        cursor?.close()
        return suburbArrList
    }

    /**
     * SQLite fills the bare date column from the row that holds max(id), so this is the date of
     * the newest Sync_updates row. An empty table still returns one row, whose date is null.
     */
    fun getLastSyncDate(): String? {
        var date: String? = null
        if(database != null) {
            val cursor: Cursor?= database!!.rawQuery("select max(id) as id , date from Sync_updates", null)

            if(cursor != null && (cursor.count == 1 && cursor.moveToFirst())) {
                do
                {
                    date = cursor.getString(1)
                }while(cursor.moveToNext())
            }
            cursor?.close()
        }

        return date;
    }

    /**
     * Stores one event with every value quoted as text, numbers included. A null argument is
     * stored as the text 'null', because sqlText quotes value.toString(). orderBy tags the row for
     * loadEvents, which reads 'LOCATION' or 'DATE', and for deleteRecord.
     */
    fun insertEvent (eventTitle : String?, placeName: String?, description: String?, street: String?, dateInit: String?, timeInit: String?, dateEnd: String?, timeEnd: String?, latitude: String?, longitude: String?, idEvent: Int?, postcode: Int?,  host: String?, idRegion: Int?,  descRegion: String?, suburbName: String?, orderBy: String) {
        this.database?.execSQL("insert into event (eventTitle,placeName,description,street,dateInit,timeInit,dateEnd,timeEnd,latitude,longitude,idEvent,postCode,host,idRegion,descRegion,suburbName,orderBy) values (${sqlText(eventTitle)},${sqlText(placeName)},${sqlText(description)},${sqlText(street)},${sqlText(dateInit)},${sqlText(timeInit)},${sqlText(dateEnd)},${sqlText(timeEnd)},${sqlText(latitude)},${sqlText(longitude)},${sqlText(idEvent)},${sqlText(postcode)},${sqlText(host)},${sqlText(idRegion)},${sqlText(descRegion)},${sqlText(suburbName)},${sqlText(orderBy)})")
    }

    //If not exists, insert (a delete inserts nothing)
    //If exists, delete or update
    fun upsertOutlet(id: String?, region: String?, chapters: String?, category: String?, trading: String?, discount: String?, suburb: String?, address: String?, url: String?, phone: String?, postcode: String?, businessId: String?, businessCreationDate: String?, businessUpdateDate: String?, outletCreationDate: String?, outletUpdateDate: String?, outletId: String?, latitude: String?, longitude: String?, chapterId: String?, categoryId: String?, regionId: String?, isDelete: Boolean?) : Boolean? {
        // Existence is decided by outlet_id, not Id. The count query returns one row, so the loop
        // body runs once.
        val  cursor = this.database?.rawQuery("select count(outlet_id) as recount from outlet where outlet_id=${sqlText(outletId)}", null);
        if(cursor != null && (cursor.count == 1 && cursor.moveToFirst())) {
            do {
                if (cursor.getInt(cursor.getColumnIndex("recount")) == 0) {
                    // A delete for an outlet that was never stored has nothing to remove
                    if (isDelete != true) this.database?.execSQL("insert into outlet(Id, region, chapter, category, trading, discount, suburb, address, url, phone, postcode, business_id, Business_CreationDate, Business_LastModifyDate, Outlet_CreationDate, Outlet_ModifiyDate, outlet_id, latitude, longitude, chapter_id, category_id, Region_id) values (${sqlText(id)},${sqlText(region)},${sqlText(chapters)},${sqlText(category)},${sqlText(trading)},${sqlText(discount)},${sqlText(suburb)},${sqlText(address)},${sqlText(url)},${sqlText(phone)},${sqlText(postcode)},${sqlText(businessId)},${sqlText(businessCreationDate)},${sqlText(businessUpdateDate)},${sqlText(outletCreationDate)},${sqlText(outletUpdateDate)},${sqlText(outletId)},${sqlText(latitude)},${sqlText(longitude)},${sqlText(chapterId)},${sqlText(categoryId)},${sqlText(regionId)})")
                } else {
                    // A null isDelete counts as not deleting, so the row is updated. A delete also
                    // removes the outlet's bookmarks, after which isNotBookmarked returns true for
                    // it.
                    if(isDelete == true) {
                        this.database?.execSQL("delete from outlet where outlet_id = ${sqlText(outletId)}")
                        this.database?.execSQL("delete from bookmarks where outlet_id = ${sqlText(outletId)}")
                    } else {
                        // Overwrites every stored column except Id with the incoming values.
                        this.database?.execSQL("update outlet set outlet_id = ${sqlText(outletId)},discount = ${sqlText(discount)},chapter_id = ${sqlText(chapterId)},category_id = ${sqlText(categoryId)},address = ${sqlText(address)},suburb = ${sqlText(suburb)},phone = ${sqlText(phone)},postcode = ${sqlText(postcode)},region_id = ${sqlText(regionId)},latitude = ${sqlText(latitude)},longitude = ${sqlText(longitude)},url = ${sqlText(url)},region = ${sqlText(region)},chapter = ${sqlText(chapters)},category = ${sqlText(category)},trading = ${sqlText(trading)},business_id = ${sqlText(businessId)},Business_CreationDate = ${sqlText(businessCreationDate)},Business_LastModifyDate = ${sqlText(businessUpdateDate)},Outlet_CreationDate = ${sqlText(outletCreationDate)},Outlet_ModifiyDate = ${sqlText(outletUpdateDate)} where outlet_id = ${sqlText(outletId)}")
                    }
                }
            } while (cursor.moveToNext());
        }

        // true means the check ran on an open database, whether or not a row was inserted, updated
        // or deleted; false is returned only when no database is open.
        if(cursor != null) {
            cursor.close();
            return true;
        }

        return false;

    }

    /**
     * Each call adds a row, and getLastSyncDate reads the one with the highest id.
     */
    fun insertSyncUpdate(date: String?) {
        this.database?.execSQL("insert into Sync_updates (date) values (${sqlText(date)})")
    }

    /**
     * Must be set before the GeocodeTasks started by loadEvents finish; results that arrive while
     * it is unset are lost.
     */
    fun setEventsDistanceCalculateListener(eventsDistanceCalculateListener: EventsDistanceListener) {
        listener = eventsDistanceCalculateListener
    }

    /**
     * Adds a row even when one already exists. Callers can check isNotBookmarked first, since a
     * duplicate repeats the outlet in queryBookmarkedOutlets.
     */
    fun insertBookmark(outletId: String?) {
        this.database?.execSQL("insert into bookmarks(outlet_id) values (${sqlText(outletId)})")
    }

    /**
     * One task per event row: it resolves the event's address off the main thread, then sets the
     * event's coordinates and distance and notifies the listener. It holds the database object
     * only to reach that listener.
     */
    class GeocodeTask internal constructor(
        private val result: Ref.ObjectRef<List<android.location.Address>>,
        private val geoCoder: Geocoder,
        private val address: String,
        private val event: Events,
        private val latitude: Double?,
        private val longitude: Double,
        private val events: ArrayList<Events>,
        private val db: OutletDatabase
    ) :
        AsyncTask<Void?, Void?, android.location.Address>() {

        /**
         * Returns the first of up to 5 geocoder matches, asking a second time if the first answer
         * is empty. It returns null when no geocoder is present, nothing matches, or the lookup
         * throws.
         */
        override fun doInBackground(vararg params: Void?): android.location.Address? {
            try {
                if (Geocoder.isPresent()) {
                    result.element = geoCoder.getFromLocationName(address, 5)
                    // Asked once more on an empty answer; an address that stays unknown gets no distance.
                    if (result.element.size == 0) {
                        result.element = geoCoder.getFromLocationName(address, 5)
                    }

                    if (result.element != null && result.element.size > 0) return result.element.get(0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }

        /**
         * Runs on the main thread. A null location leaves the event untouched, and the listener is
         * not called for it.
         */
        override fun onPostExecute(location: android.location.Address?) {
            super.onPostExecute(location)

            if (location != null) {
                try {
                    event.latitude = location.latitude
                    event.longitude = location.longitude

                    //set the distance
                    val distance = CurrentLocation().distanceBetween(latitude!!, longitude, event.latitude!!, event.longitude!!)
                    event.distance = distance


                    events.clear();
                    events.add(event)

                    val seen: MutableSet<Pair<String?, String?>> = HashSet()
                    val list: ArrayList<Events> = java.util.ArrayList<Events>()
                    for (element in events) {
                        if (seen.add(Pair(element.eventTitle, element.host))) {
                            list.add(element)
                        }
                    }

                    // The listener is looked up at this point, so it is called once for each event
                    // that reaches this line.
                    db.getEventsDistanceCalculateListener()?.onEventsReady(events)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
