/*
 * Shows the details of one outlet passed in through the launching intent, with a bookmark toggle
 * in the toolbar, a discount banner and a tabbed pager of outlet pages. The bookmark state is read
 * from OutletDatabase once in onCreate and then kept in the bookmarked field, which both the icon
 * and the confirm dialog depend on. The pager is built only when both location permissions are
 * already held; otherwise a blocking dialog closes the screen. Every exit through back or the
 * toolbar sets result code 1 before finishing.
 */
package com.velteria.seniorscard.activity

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import app.adapter.OutletPagerAdapter
import app.database.OutletDatabase
import location.CurrentLocation
import app.outlet.IntroDialogFragment
import pub.devrel.easypermissions.EasyPermissions
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.velteria.seniorscard.R
import com.velteria.seniorscard.SeniorsCardApp
import com.velteria.seniorscard.sqlite.objects.Outlet
import com.telnenor.analytics.TelnenorAnalytics
import java.util.Locale
import ui.binding.OutletInformationBinding

class OutletInformationActivity : AppCompatActivity() {
    /**
     * Set once in onCreate from the intent extra and passed unchanged to the pager adapter and the
     * bookmark dialog.
     */
    private var outlet: Outlet? = null
    /**
     * Mirrors whether this outlet's id has a bookmark row; it picks the dialog message, which
     * database call runs and which icon is shown.
     */
    private var bookmarked = false
    private lateinit var binding: OutletInformationBinding

    private var app: SeniorsCardApp? = null
    private var preferences: SharedPreferences? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = OutletInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The launching intent must carry a serializable Outlet under the key "outlets"; a missing
        // or differently typed extra makes this non-null cast throw before anything is shown.
        outlet = intent.getSerializableExtra("outlets") as Outlet
        val outletDatabase = OutletDatabase(this)

        if (outlet?.chapter != null)
            TelnenorAnalytics.sendEvent(
                outlet?.chapter?.name,
                outlet?.business?.name
            )

        val imageView: ImageView = binding.toolbar.outletInformationBookmarkIcon
        // isNotBookmarked is negated, so the filled icon and bookmarked = true are used only when
        // a bookmark row already exists for this outlet id.
        if (!outletDatabase.isNotBookmarked(outlet?.outletId)) {
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(R.drawable.icons_bookmark)
                .target(imageView)
                .build()
            imageLoader.enqueue(request)

            bookmarked = true
        } else {
            val imageLoader = Coil.imageLoader(imageView.context)
            val request = ImageRequest.Builder(imageView.context)
                .data(R.drawable.icons_bookmark_grey)
                .target(imageView)
                .build()
            imageLoader.enqueue(request)

            bookmarked = false
        }
        setSupportActionBar(binding.toolbar.toolbar)
        val actionBar = supportActionBar
        actionBar?.setDisplayShowTitleEnabled(false)
        actionBar?.setDisplayHomeAsUpEnabled(true)
        actionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.businessName.setText(outlet?.business?.name)
        binding.toolbar.outletInformationBookmarkIcon.setOnClickListener {
            showBookmarkConfirmDialog(this, outlet)
        }
        // The discount is uppercased with the device locale; a null offer, null discount or empty
        // string all fall through to the uppercased no-offers text instead.
        val discount = outlet?.offer?.discount?.uppercase(Locale.getDefault())
        if (!discount.isNullOrEmpty()) {
            binding.offerText.setText(discount)
        } else {
            val text = resources.getString(R.string.no_offers_text).uppercase(Locale.getDefault())
            binding.offerText.setText(text)
        }

        // Both fine and coarse location must already be granted; nothing here requests them, so
        // without them the tabs are never set up.
        if (EasyPermissions.hasPermissions(
            this, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )) {
            setupViewPagerAndTabs()
        } else {
            val builder = AlertDialog.Builder(this)
            // Not cancelable, so the only way out is the positive button, which closes the
            // activity.
            builder.setCancelable(false)
                .setTitle(getString(R.string.permission_alert))
                .setMessage(getString(R.string.location_permission_alert_message))
                .setPositiveButton(
                    getString(R.string.alert_positive_button),
                    DialogInterface.OnClickListener { dialog, id ->
                        finish()
                    })

            val alertDialog = builder.create()
            alertDialog.show()
        }

        app = application as SeniorsCardApp
        // The non-null assertion runs right after the cast, so a different Application class fails
        // at the cast rather than here.
        app!!.setTrackingEnabled(false)
        app?.setSelectedId(2)

        preferences = getSharedPreferences("NSW", MODE_PRIVATE)

        // Show the info dialog until it has been seen once
        Handler().postDelayed({
            // A missing preference counts as false, so the dialog is attempted until the flag is
            // stored as true; the 500 ms delay means the activity may already be finishing when
            // this runs.
            if (preferences?.getBoolean("RanBefore2", false) == false) {
                showInfoDialog()
            }
        }, 500)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy, including when the activity is closed by the permission dialog.
        CurrentLocation.setPaused(true)

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home and any unmatched item both go through onBackPressed so the result code 1 is
            // set; the bookmark item does nothing here because its clicks are handled by the
            // listener set in onCreate.
            android.R.id.home -> onBackPressed()
            R.id.outlet_information_bookmark_icon -> { }
            else -> {
                onBackPressed()
            }
        }
        // Always reports the item as handled, so no other handler sees these menu selections.
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the results on so EasyPermissions can report them through this activity's
        // callbacks.
        EasyPermissions.onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults,
            this
        )
    }

    private fun showInfoDialog() {
        // Guards the delayed call from onCreate, since showing a fragment on a finishing or
        // destroyed activity is not allowed.
        if (!isDestroyed && !isFinishing) {
            val infoShownFragment =
                supportFragmentManager.findFragmentByTag(IntroDialogFragment::class.java.simpleName)
            // The tag lookup stops a second copy from being added if a dialog with the same tag is
            // already attached.
            if (infoShownFragment == null) {
                val introDialog = IntroDialogFragment()
                // Checks the flags of the instance just created, so the dialog is skipped only
                // when that instance reports being both shown and dismissed.
                if (!(introDialog.isInfoShown && introDialog.isInfoDismissed)) {
                    introDialog.show(
                        supportFragmentManager,
                        IntroDialogFragment::class.java.simpleName
                    )
                }
            }
        }
    }

    private fun setupViewPagerAndTabs() {
        val outletPagerAdapter = OutletPagerAdapter(supportFragmentManager, this, outlet)
        binding.viewPager.setAdapter(outletPagerAdapter)
        binding.viewPager.setCurrentItem(0)
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // when swiping.
        binding.viewPager.setOffscreenPageLimit(3)
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL)

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.setCurrentItem(tab.position)
                // Only the page at index 3 triggers the check, and the snackbar appears only when
                // CurrentLocation reports it is not enabled.
                if (binding.viewPager.getCurrentItem() == 3) {
                    if (!CurrentLocation.isEnabled()) Snackbar.make(
                        binding.container,
                        R.string.message_no_route,
                        Snackbar.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    /**
     * Each press of the positive button opens a new OutletDatabase and applies the opposite of the
     * current state; for example, with bookmarked false it inserts the id, shows the success
     * snackbar, switches to the filled icon and sets bookmarked to true, so the next dialog offers
     * removal.
     */
    private fun showBookmarkConfirmDialog(
        context: Context,
        outlet: Outlet?
    ) {
        val alertDialogBuilder = AlertDialog.Builder(context)
        if (!bookmarked)
            alertDialogBuilder.setMessage(resources.getString(R.string.alert_bookmark_business_message))
        else
            alertDialogBuilder.setMessage(resources.getString(R.string.alert_remove_bookmark_message))
        alertDialogBuilder.setPositiveButton(
            resources.getString(R.string.alert_book_positive_button)
        ) { dialogInterface, i ->
            val db =
                OutletDatabase(this)
            if (!bookmarked) {
                db.insertBookmark(outlet?.outletId)

                Snackbar.make(
                    binding.container,
                    resources.getString(R.string.toast_message_bookmark_success),
                    Snackbar.LENGTH_SHORT
                ).show()
                // The icon is set directly here, while onCreate loads it through Coil; both use
                // the same two drawables for the same states.
                binding?.toolbar?.outletInformationBookmarkIcon?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.icons_bookmark
                    )
                )

                bookmarked = true
            } else {
                db.deleteRecord(OutletDatabase.DeleteCase.DELETE_BOOKMARK, outlet?.outletId)

                Snackbar.make(
                    binding.container,
                    getString(R.string.toast_message_remove_bookmar),
                    Snackbar.LENGTH_SHORT
                ).show()
                binding?.toolbar?.outletInformationBookmarkIcon?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.icons_bookmark_grey
                    )
                )

                bookmarked = false
            }
        }.setNegativeButton(
            resources.getString(R.string.alert_bookmark_negative_button)
        ) { dialog, id -> dialog.cancel() }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    public override fun onBackPressed() {
        val result = Intent()
        // Result code 1 with an empty intent is returned on every back press, whatever was changed
        // on this screen.
        setResult(1, result)
        finish()
    }
}
