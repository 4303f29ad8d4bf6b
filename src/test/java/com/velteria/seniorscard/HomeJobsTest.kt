package com.velteria.seniorscard

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velteria.seniorscard.activity.SeniorsCardHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    @Before
    fun setUp() {
        TestSupport.device()
        TestSupport.returningUser()
    }

    @Test
    fun homeSyncsOffersAndListsChaptersWithCounts() {
        val activity = Robolectric.buildActivity(SeniorsCardHomeActivity::class.java).setup().get()
        lateinit var list: RecyclerView
        TestSupport.waitFor {
            list = activity.findViewById(R.id.categories_recycler_view)
            list.adapter?.itemCount == 7 && list.getChildAt(0)?.findViewById<TextView>(R.id.row_category_count)?.text == "2"
        }
        val names = (0 until 6).map { list.getChildAt(it)?.findViewById<TextView>(R.id.row_category_name)?.text?.toString() }
        assertEquals(listOf("Automotive", "Household", "Leisure", "Services", "Shopping", "Travel"), names)
    }
}
