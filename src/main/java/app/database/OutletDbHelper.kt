package app.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The local offers database: outlets synced from the backend, bookmarks, cached events, sync
 * dates, and the chapters, sub-categories and suburbs that ship with the app.
 */
class OutletDbHelper(context: Context) : SQLiteOpenHelper(context, "seniorscard.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("create table outlet (Id text, region text, chapter text, category text, trading text, discount text, " +
            "suburb text, address text, url text, phone text, postcode integer, business_id integer, " +
            "Business_CreationDate text, Business_LastModifyDate text, Outlet_CreationDate text, Outlet_ModifiyDate text, " +
            "outlet_id text primary key, latitude real, longitude real, chapter_id integer, category_id integer, Region_id integer)")
        db.execSQL("create table chapter (chapter_id integer primary key, name text)")
        db.execSQL("create table category (category_id integer primary key, name text, chapter_id integer)")
        db.execSQL("create table bookmarks (outlet_id text)")
        db.execSQL("create table event (eventTitle text, placeName text, description text, street text, dateInit text, " +
            "timeInit text, dateEnd text, timeEnd text, latitude real, longitude real, idEvent integer, postCode integer, " +
            "host text, idRegion integer, descRegion text, suburbName text, orderBy text)")
        db.execSQL("create table suburbs (name text, postcode text)")
        db.execSQL("create table Sync_updates (id integer primary key autoincrement, date text)")

        for ((id, name) in CHAPTERS) {
            db.insert("chapter", null, ContentValues().apply { put("chapter_id", id); put("name", name) })
        }
        for ((chapterId, names) in CATEGORIES) {
            for (name in names) {
                db.insert("category", null, ContentValues().apply { put("name", name); put("chapter_id", chapterId) })
            }
        }
        for ((name, postcode) in SUBURBS) {
            db.insert("suburbs", null, ContentValues().apply { put("name", name); put("postcode", postcode) })
        }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    companion object {
        /** Id 8, the last, opens the travel concessions page instead of an outlet list. */
        val CHAPTERS = listOf(1 to "Automotive", 2 to "Household", 3 to "Leisure", 4 to "Services",
            5 to "Shopping", 6 to "Travel", 8 to "Travel Concessions")
        val CATEGORIES = mapOf(
            1 to listOf("Car Servicing", "Tyres"), 2 to listOf("Appliances", "Furniture"),
            3 to listOf("Dining", "Entertainment"), 4 to listOf("Hair and Beauty", "Health"),
            5 to listOf("Clothing", "Groceries"), 6 to listOf("Accommodation", "Tours"))
        val SUBURBS = listOf("Sydney" to "2000", "Bondi" to "2026", "Chatswood" to "2067", "Parramatta" to "2150",
            "Gosford" to "2250", "Newcastle" to "2300", "Wollongong" to "2500", "Penrith" to "2750")
    }
}
