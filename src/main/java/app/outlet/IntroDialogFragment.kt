/*
 * Full-screen overlay dialog that shows usage hints chosen by the application's selectedId and
 * saves whether the user wants to see it again. onViewCreated reads selectedId from
 * SeniorsCardApp, shows the matching hint labels and marks the dialog as shown. onClick handles
 * the checkbox label and the OK button. On OK, the checkbox state is saved under a key for the
 * current selection in the NSW preferences file, and the dialog is dismissed. isInfoShown and
 * isInfoDismissed are public flags that callers can read to follow the dialog's progress.
 */
package app.outlet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.velteria.seniorscard.R
import com.velteria.seniorscard.SeniorsCardApp
import ui.binding.OverlayBinding

class IntroDialogFragment : DialogFragment(), View.OnClickListener {
    private var seniorsCardApp: SeniorsCardApp? = null
    private var binding: OverlayBinding? = null
    private val requireBinding get() = binding!!

    /** Read by OutletInformationActivity before showing another one. */
    var isInfoShown = false
    /**
     * Set only when OK is pressed, even if no preference ends up written.
     */
    var isInfoDismissed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the frameless style with the full-screen theme in onCreate, so it takes effect
        // before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.FullScreenDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = OverlayBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application = requireActivity().application
        // The cast assumes the application class is SeniorsCardApp. The reference is kept for
        // onClick.
        seniorsCardApp = application as SeniorsCardApp

        // Selection 1 shows the menu and search hints, 2 shows only the bookmark hint, and 3 shows
        // the menu and sort hints plus the pull-to-refresh label. Any other value changes no
        // label.
        when (seniorsCardApp?.selectedId) {
            1 -> {
                requireBinding.leftClickTextView.visibility = View.VISIBLE
                requireBinding.rightClickTextView.visibility = View.VISIBLE
                requireBinding.leftClickTextView.text = resources.getString(R.string.demo_menu)
                requireBinding.rightClickTextView.text = resources.getString(R.string.demo_search)
            }
            2 -> {
                requireBinding.rightClickTextView.visibility = View.VISIBLE
                requireBinding.rightClickTextView.text = resources.getString(R.string.demo_bookmark)
            }
            3 -> {
                requireBinding.leftClickTextView.visibility = View.VISIBLE
                requireBinding.rightClickTextView.visibility = View.VISIBLE
                requireBinding.pullToRefreshTextView.visibility = View.VISIBLE
                requireBinding.leftClickTextView.text = resources.getString(R.string.demo_menu)
                requireBinding.rightClickTextView.text = resources.getString(R.string.demo_sort)
            }
        }

        // Marked as shown once the view is set up, before the user responds.
        isInfoShown = true
        requireBinding.checkBox.setOnClickListener(this)
        requireBinding.checkboxDescTextView.setOnClickListener(this)
        requireBinding.okButton.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.overlay_checkbox_desc_textView -> {
                // Tapping the description label toggles the checkbox too.
                requireBinding.checkBox.isChecked = !requireBinding.checkBox.isChecked
            }
            R.id.overlay_ok_button -> {
                isInfoDismissed = true
                // The NSW preferences file keeps one flag per selection: RanBefore, RanBefore2 or
                // RanBefore3.
                val sharedPreferences = requireActivity().getSharedPreferences("NSW", Context.MODE_PRIVATE)
                // Checked saves true and unchecked saves false, under the key for the current
                // selection. If selectedId is outside 1 to 3, nothing is written and the dialog is
                // not dismissed.
                if (requireBinding.checkBox.isChecked) {
                    when (seniorsCardApp?.selectedId) {
                        1 -> sharedPreferences?.let {
                            val editor = it.edit()
                            editor.putBoolean("RanBefore", true)
                            // dismiss() runs before apply(), and apply still commits the staged
                            // edit, writing it to disk in the background.
                            dismiss()
                            editor.apply()
                        }
                        2 -> sharedPreferences?.let {
                            val editor = it.edit()
                            editor.putBoolean("RanBefore2", true)
                            dismiss()
                            editor.apply()
                        }
                        3 -> sharedPreferences?.let {
                            val editor = it.edit()
                            editor.putBoolean("RanBefore3", true)
                            dismiss()
                            editor.apply()
                        }
                    }


                } else {
                    when (seniorsCardApp?.selectedId) {
                        1 -> sharedPreferences?.let {
                            val editor = it.edit()
                            editor.putBoolean("RanBefore", false)
                            dismiss()
                            editor.apply()
                        }
                        2 -> sharedPreferences?.let {
                            val editor = it.edit()
                            editor.putBoolean("RanBefore2", false)
                            dismiss()
                            editor.apply()
                        }
                        3 -> sharedPreferences?.let {
                            val editor = it.edit()
                            editor.putBoolean("RanBefore3", false)
                            dismiss()
                            editor.apply()
                        }
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Uses the same style resource for the window animations. The safe calls make this do
        // nothing when there is no dialog or window.
        dialog?.window?.attributes?.windowAnimations = R.style.FullScreenDialog
    }
}
