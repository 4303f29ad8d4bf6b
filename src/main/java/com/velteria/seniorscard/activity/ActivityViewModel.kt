/*
 * Keeps a local outlet database in step with a remote offers service and hands the results to the
 * UI through LiveData. checkOffersRefresh decides whether a download is due, either because no
 * sync has happened today or because the stored "refreshOffers" preference is set, and then calls
 * loadOutlets. loadOutlets checks the network on the IO dispatcher and enqueues a Retrofit call;
 * on success it upserts each record, may record today's sync date, and calls updateChapters to
 * recount outlets per chapter. searchOutlets and drawRoute fill the outlets and routePoints
 * values. The initialLoad flag is shared by these calls and the Retrofit callbacks, so a
 * loadOutlets call made while a download is running does nothing.
 */
package com.velteria.seniorscard.activity

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.database.OutletDatabase
import app.response.OutletsResponse
import com.google.android.gms.maps.model.LatLng
import com.velteria.seniorscard.R
import com.velteria.seniorscard.SeniorsCardApp
import com.velteria.seniorscard.eventbus.model.CategoriesSpinner
import com.velteria.seniorscard.eventbus.model.ShowMapEvent
import com.velteria.seniorscard.sqlite.objects.Chapter
import com.velteria.seniorscard.sqlite.objects.Outlet
import com.velteria.seniorscard.sqlite.objects.Place
import event.Event
import event.LoadingState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiService
import network.NetworkUtils
import network.RetrofitClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import location.CurrentLocation
import utils.DateUtils
import utils.DirectionsHelper

class ActivityViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = OutletDatabase(application)
    /**
     * Read-only view of loadingState. It gets true with a message when a download starts and false
     * when the download succeeds or fails.
     */
    val loadingStateLiveData: LiveData<Event<LoadingState>> get() = loadingState
    private val loadingState = MutableLiveData<Event<LoadingState>>()
    val stringEventsLiveData: LiveData<Event<String>> get() = stringEvents
    val stringEvents = MutableLiveData<Event<String>>()

    /**
     * The "NSW" preferences file holds the "refreshOffers" and "seniorsEvents" flags that
     * checkOffersRefresh and loadOutlets read and write.
     */
    private var preferences: SharedPreferences? =
        application.getSharedPreferences("NSW", Context.MODE_PRIVATE)

    /**
     * Snapshot taken in checkOffersRefresh. It is nullable because preferences is nullable.
     */
    private var refreshOffersFlag: Boolean? = false

    // Cleared while an offers download is in progress so that only one runs at a time
    private var initialLoad = true

    val chapters = MutableLiveData<List<Chapter>>()
    val errorMessage = MutableLiveData<String>()
    val outlets = MutableLiveData<List<Outlet>>()

    private val offersLiveDataLazy = lazy {
        MutableLiveData<List<OutletsResponse>>()
    }

    /**
     * Returns at once; the work runs in viewModelScope. syncUpdate == true stores today's date as
     * the last sync after a successful response, while false or null leaves the sync date
     * unchanged.
     */
    fun loadOutlets(syncUpdate: Boolean?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Check and clear the guard, so that until a callback or the offline branch sets
                // it back, further calls skip the whole block.
                if (initialLoad) {
                    initialLoad = false
                    val isNetworkAvailable = NetworkUtils.isNetworkAvailable(getApplication<Application>())
                    if (isNetworkAvailable) {
                        // Fetch everything changed since the start of the last sync day
                        val lastUpdate =
                            "${repository.getLastSyncDate()} 00:00"
                        val retrofit = RetrofitClient().getRetrofitInstance()
                        val apiService = retrofit?.create(ApiService::class.java)

                        // Posted before the call is enqueued, so the progress state is visible for
                        // the whole download. Both callbacks post false again.
                        loadingState.postValue(Event(LoadingState(true, "Updating Offers")))
                        val responseBody = apiService?.getOutlets(lastUpdate, "API_KEY_PLACEHOLDER")

                        responseBody?.enqueue(object : Callback<List<OutletsResponse>> {
                            override fun onResponse(
                                call: Call<List<OutletsResponse>>,
                                response: Response<List<OutletsResponse>>
                            ) {
                                // A non-2xx response skips the upserts, the sync date and the
                                // preference reset, so the next checkOffersRefresh tries again.
                                if (response.isSuccessful) {
                                    val mutableOutlets =
                                        response.body()?.toMutableList()
                                    initialLoad = true
                                    // Recorded for any successful response, even an empty one.
                                    syncUpdate?.let {
                                        // insert sync update
                                        if (it) {
                                            repository.insertSyncUpdate(DateUtils.getTodaysDate())
                                        }
                                    }
                                    // An empty or missing body skips both the upserts and the
                                    // chapter recount.
                                    if (!mutableOutlets.isNullOrEmpty()) {
                                        for (record in mutableOutlets) {
                                            // Null strings become empty; upsertOutlet quotes every value itself
                                            repository.upsertOutlet(
                                                id = record.id?.toString(),
                                                region = record.regionName.orEmpty(),
                                                chapters = record.chapter.orEmpty(),
                                                category = record.categoryName.orEmpty(),
                                                trading = record.tradingName.orEmpty(),
                                                discount = record.discount.orEmpty(),
                                                suburb = record.outletSuburb.orEmpty(),
                                                address = record.outletAddress.orEmpty(),
                                                url = record.websiteURL.orEmpty(),
                                                phone = record.outletPhone.orEmpty(),
                                                postcode = record.outletPostcode.orEmpty(),
                                                businessId = record.businessID.orEmpty(),
                                                businessCreationDate = record.businessCreationDate.orEmpty(),
                                                businessUpdateDate = record.businessLastModifyDate.orEmpty(),
                                                outletCreationDate = record.outletCreationDate.orEmpty(),
                                                outletUpdateDate = record.outletModifiyDate.orEmpty(),
                                                outletId = record.outletID.orEmpty(),
                                                latitude = record.latitude.toString(),
                                                longitude = record.longitude.toString(),
                                                chapterId = record.idChapter.toString(),
                                                categoryId = record.idCategory.toString(),
                                                regionId = record.regionId.toString(),
                                                isDelete = record.isDeleted
                                            )

                                        }
                                        // Upserts change how many outlets each chapter holds, so
                                        // the counts are rebuilt after the loop finishes.
                                        updateChapters()

                                    }
                                    // Clearing the flag stops checkOffersRefresh from starting a
                                    // second refresh once this one has succeeded.
                                    preferences?.edit {
                                        putBoolean("refreshOffers", false)
                                    }
                                }
                                initialLoad = true
                                loadingState.postValue(Event(LoadingState(false)))
                            }

                            override fun onFailure(
                                call: Call<List<OutletsResponse>>,
                                t: Throwable
                            ) {
                                // The sync date and the preference stay as they were, so the
                                // download is attempted again on a later check.
                                t.printStackTrace()
                                initialLoad = true
                                loadingState.postValue(Event(LoadingState(false)))
                            }

                        })
                    } else {
                        // Offline case: the guard is restored and only an error message is posted,
                        // with no loading state change.
                        initialLoad = true
                        errorMessage.postValue(
                            getApplication<Application>().resources.getString(R.string.internet_connection_error))

                    }

                }
            }
        }
    }

    /**
     * Runs on the caller's thread, and the repository calls are synchronous; postValue lets the
     * result be published from any thread. When isSearch is false, nearby outlets for every
     * chapter are gathered around app's coordinates, so app must not be null. When isSearch is
     * true or null, one filtered query runs, and chapterId and isPostcode must not be null.
     */
    fun searchOutlets(
        chapterTag: String?,
        isSearch: Boolean?,
        chapterName: String?,
        categoryName: String?,
        searchStr: String?,
        chapterId: Long?,
        isPostcode: Boolean?,
        app: SeniorsCardApp?
    ) {
        val queriedOutlets = ArrayList<Outlet>()
        val chapter = repository.getChapters()
        // A null isSearch fails this test (null == false is false), so it takes the search branch.
        if (isSearch == false) {
            for (chapterCursor in chapter) {
                queriedOutlets.addAll(
                    repository.queryNearbyOutlets(
                        chapterCursor.name,
                        chapterCursor.chapterId!!,
                        true,
                        app?.latitude!!,
                        app.longitude
                    )
                )
            }
        } else {
            // The coordinates 0.0, 0.0 are passed together with isSearch = true; location plays no
            // part here.
            queriedOutlets.addAll(
                repository.queryOutlets(
                    chapterName,
                    categoryName,
                    chapterTag,
                    searchStr,
                    chapterId!!,
                    true,
                    0.0,
                    0.0,
                    isSearch = true,
                    isBookmark = false,
                    isPostcode = isPostcode!!
                )
            )
        }

        // Replaces the whole list that observers see.
        outlets.postValue(queriedOutlets)
    }

    /**
     * Pairs counts with chapters by position, so getChapterCounts must return its values in the
     * same order as getChapters. For example, with chapters [A, B, C] and counts [5, 2], the
     * counts become 5, 2 and 0, because a missing index falls back to 0.
     */
    fun updateChapters() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val chapterCounts: ArrayList<Long> = ArrayList()
                val chapter = repository.getChapters() as MutableList<Chapter>
                val countedChapters = ArrayList<Chapter>()
                if (chapterCounts.isEmpty())
                    chapterCounts.addAll(repository.getChapterCounts())
                for ((index, chapterCursor) in chapter.withIndex()) {
                    // Sets the count on the Chapter objects returned by the repository themselves.
                    chapterCursor.count = chapterCounts.getOrElse(index) { 0L }
                    countedChapters.add(chapterCursor)
                }
                // The list is refilled with the same objects in the same order before being
                // posted.
                chapter.clear()
                chapter.addAll(countedChapters)

                chapters.postValue(chapter)
            }
        }
    }

    /**
     * Reads the sync date synchronously on the caller's thread. If no sync has happened today, it
     * does a full refresh that records the sync date. Otherwise it refreshes only when the
     * refreshOffers preference is true.
     */
    fun checkOffersRefresh() {
        val lastSyncDate = repository.getLastSyncDate()
        refreshOffersFlag = preferences?.getBoolean("refreshOffers", false)
        // contains allows the stored value to carry more than the date. A null last sync date
        // counts as not synced today.
        if (lastSyncDate?.contains(DateUtils.getTodaysDate()) != true) {
            preferences?.edit {
                // Sets the "seniorsEvents" key for whichever code reads it from this preferences
                // file.
                putBoolean("seniorsEvents", true)
            }
            val isNetworkAvailable = NetworkUtils.isNetworkAvailable(getApplication<Application>())
            if (isNetworkAvailable)
                loadOutlets(true)
        } else if (refreshOffersFlag == true) {
            val isNetworkAvailable = NetworkUtils.isNetworkAvailable(getApplication<Application>())
            if (isNetworkAvailable) {
                loadOutlets(false)

                // Cleared as soon as the download is scheduled rather than when it completes.
                // loadOutlets also clears it on success.
                preferences?.edit {
                    putBoolean("refreshOffers", false)
                }
            }
        }
    }

    val intEvents = MutableLiveData<Event<Int>>()
    val intEventsLiveData: LiveData<Event<Int>> get() = intEvents
    /**
     * place, its address and both coordinates must be non-null, because the !! operators throw
     * inside the coroutine. The route starts at the shared CurrentLocation. Mode and key come from
     * string resources, and the directions request runs on the IO dispatcher.
     */
    fun drawRoute(place: Place?) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val currentLatLng = LatLng(
                    CurrentLocation.latitude,
                    CurrentLocation.longitude
                )
                val destLatLng = LatLng(place?.address?.latitude!!, place?.address?.longitude!!)
                val directions = DirectionsHelper()
                val mode = getApplication<Application>().getString(R.string.direction_mode)
                val googleMapKey = getApplication<Application>().resources?.getString(R.string.google_direction_key)
                val doc = directions.getDocument(
                    currentLatLng, destLatLng, mode,
                    googleMapKey)

                // Posts whatever list of points getDirection extracts from the fetched document.
                routePoints.postValue(directions.getDirection(doc))
            }
        }
    }


    /**
     * Property initializers run in declaration order during construction, so this exists before
     * drawRoute can be called even though it is declared after it.
     */
    val routePoints = MutableLiveData<List<LatLng>>()

    /**
     * Each mutable event holder below is public so other classes can post to it, while observers
     * use the matching LiveData view.
     */
    val showMapRouteEventsLiveData: LiveData<Event<ShowMapEvent>> get() = showMapRouteEvents
    val showMapRouteEvents = MutableLiveData<Event<ShowMapEvent>>()

    val showMapEventsLiveData: LiveData<Event<ShowMapEvent>> get() = showMapEvents

    val showMapEvents = MutableLiveData<Event<ShowMapEvent>>()

    val categoriesSpinnerLiveData: LiveData<Event<CategoriesSpinner>> get() = categoriesSpinner
    val categoriesSpinner = MutableLiveData<Event<CategoriesSpinner>>()
}
