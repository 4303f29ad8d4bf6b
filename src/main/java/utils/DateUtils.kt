package utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as the backend sends them ("yyyy-MM-dd") and as the screens show them. */
object DateUtils {
    private const val API_DATE = "yyyy-MM-dd"

    private fun reformat(date: String?, pattern: String): String? = try {
        SimpleDateFormat(API_DATE, Locale.US).parse(date ?: "")?.let { SimpleDateFormat(pattern, Locale.US).format(it) }
    } catch (e: Exception) {
        date
    }

    @JvmStatic
    fun getTodaysDate(): String = SimpleDateFormat(API_DATE, Locale.US).format(Date())

    /** Today's date as the events screen labels it, e.g. "16 December 2026". */
    @JvmStatic
    fun currentDate(): String = SimpleDateFormat("d MMMM yyyy", Locale.US).format(Date())

    @JvmStatic
    fun formatMonth(date: String?): String? = reformat(date, "MMM")?.uppercase(Locale.US)

    @JvmStatic
    fun formatDay(date: String?): String? = reformat(date, "dd")

    @JvmStatic
    fun formatDate(date: String?): String? = reformat(date, "d MMM yyyy")
}
