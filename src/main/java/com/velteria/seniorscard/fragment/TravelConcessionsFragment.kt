/*
 * Shows a bundled HTML page about travel concessions inside a WebView, with the search menu item
 * hidden and a fixed title sent through the activity-scoped ActivityViewModel.
 * UrlHandlingWebViewClient intercepts every link: tel: links open the dialer, http and https links
 * load in the same WebView, and any other scheme is dropped. A key listener lets Back step through
 * the WebView's history before the key reaches the activity.
 */
package com.velteria.seniorscard.fragment

import android.annotation.TargetApi
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.activityViewModels
import app.outlet.BaseFragment
import com.velteria.seniorscard.R
import com.velteria.seniorscard.activity.ActivityViewModel
import com.velteria.seniorscard.activity.SeniorsCardHomeActivity
import ui.binding.TravelConcessionsBinding
import event.Event

class TravelConcessionsFragment : BaseFragment() {
    private var binding: TravelConcessionsBinding? = null
    private val requireBinding get() = binding!!
    /**
     * The search item may be missing from the menu, hence the null-safe lookup.
     */
    @Suppress("DEPRECATION")
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val searchItem: MenuItem? = menu.findItem(R.id.menuSearch)
        searchItem?.isVisible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateContentView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        with((activity as SeniorsCardHomeActivity).supportActionBar) {
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setDisplayShowHomeEnabled(true)
            this?.setDisplayShowTitleEnabled(true)
        }
        val title = resources.getString(R.string.title_travels)
        getViewModel().stringEvents.value = Event(title)
        binding = TravelConcessionsBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    /**
     * Holds the activity so it can start the dial intent; a null context makes tel: links do
     * nothing.
     */
    class UrlHandlingWebViewClient(private var context: Context?) : WebViewClient() {
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            // A null url becomes the string "null", which matches neither prefix and is ignored.
            val webResourceString = url.toString()
            if (webResourceString.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(webResourceString))
                context?.startActivity(intent)
            } else if (webResourceString.startsWith("http:") || webResourceString.startsWith("https:")) {
                view?.loadUrl(webResourceString)
            }
            // Returning true stops the WebView from loading the URL itself, so only the branches
            // above take effect.
            return true
        }

        @TargetApi(Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // A null request also becomes "null" and is ignored.
            val webResourceString = request?.url.toString()

            if (webResourceString.startsWith("tel:")) {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(webResourceString))
                context?.startActivity(intent)
            } else if (webResourceString.startsWith("http:") || webResourceString.startsWith("https:")) {
                view?.loadUrl(webResourceString)
            }
            return true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Passing true also deletes cached files on disk, so the page loads fresh each time.
        requireBinding.travelConcessionsWebView.clearCache(true)
        val settings = requireBinding.travelConcessionsWebView.settings
        settings.domStorageEnabled = true
        // Together with useWideViewPort, the page starts zoomed out to fit the screen width.
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.builtInZoomControls = true

        requireBinding.travelConcessionsWebView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        requireBinding.travelConcessionsWebView.isScrollbarFadingEnabled = true

        requireBinding.travelConcessionsWebView.webViewClient = UrlHandlingWebViewClient(activity)

        // The page comes from the app's assets folder, so no network access is needed to show it.
        requireBinding.travelConcessionsWebView.loadUrl("file:///android_asset/concession page/about.html")
        requireBinding.travelConcessionsWebView.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && requireBinding.travelConcessionsWebView.canGoBack()) {
                requireBinding.travelConcessionsWebView.goBack()
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * Each call resolves the activity-scoped model, the same one the host activity and other
     * fragments see.
     */
    private fun getViewModel(): ActivityViewModel {
        val viewModel: ActivityViewModel by activityViewModels()
        return viewModel
    }
}
