/*
 * Base for fragments in the home activity: it turns the options menu on while the view exists and
 * sends the toolbar home button to the activity's back handling. Subclasses supply their layout
 * through onCreateContentView, which onCreateView calls after turning the menu on.
 */
package app.outlet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.velteria.seniorscard.activity.SeniorsCardHomeActivity

abstract class BaseFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setHasOptionsMenu(true)
        return onCreateContentView(inflater, container, savedInstanceState)
    }

    abstract fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    override fun onDestroyView() {
        setHasOptionsMenu(false)
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = false
        // Unchecked cast: the host activity must be a SeniorsCardHomeActivity, or this throws.
        val activity = this.activity as SeniorsCardHomeActivity


        if (item.itemId == android.R.id.home) {

            val count = activity.supportFragmentManager.backStackEntryCount
            // Back is pressed only when the back stack is empty, but the home press is reported as
            // handled either way.
            if (count <= 0) {
                activity.onBackPressed()
            }

            result = true
        } else {
            result = super.onOptionsItemSelected(item)
        }

        return result
    }
}
