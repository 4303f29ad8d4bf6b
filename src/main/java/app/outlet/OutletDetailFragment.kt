/*
 * Shows one outlet's name, region line, street address, a static map image and a tappable phone
 * number. The outlet arrives as a serializable fragment argument read in onCreateView.
 * onViewCreated fills the views from it, and onClick starts the dialer from the same stored
 * outlet.
 */
package app.outlet

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import pub.devrel.easypermissions.EasyPermissions
import coil.load
import coil.request.CachePolicy
import com.velteria.seniorscard.R
import com.velteria.seniorscard.sqlite.objects.Outlet
import ui.binding.OutletDescriptionBinding

class OutletDetailFragment : Fragment(), View.OnClickListener {
    private var outlet: Outlet? = null
    private var binding: OutletDescriptionBinding? = null
    private val requireBinding get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The outlet argument must be present, because a missing one makes the non-null cast
        // throw.
        outlet = arguments?.getSerializable("outlet") as Outlet

        binding = OutletDescriptionBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireBinding.nameTextView.setText(outlet?.business?.name)

        val address = outlet?.address?.address
        // The parts are joined with spaces, and a null part appears as the text null. For example,
        // suburb A, region B and postcode 2150 give "A B 2150".
        val region = outlet?.address?.suburb + " " + outlet?.address?.region?.name + " " + outlet?.address?.postcode
        requireBinding.regionTextView.setText(region)

        var addressVisibility = View.VISIBLE
        // The address is hidden when it is empty or contains a dot. "12 Main St." splits into two
        // pieces and is hidden, while "12 Main Street" gives one piece and is shown.
        if (address.isNullOrEmpty() || (!address.isNullOrEmpty() && address.split(".").size > 1)) {
            addressVisibility = View.GONE
        }

        requireBinding.addressTextView.visibility = addressVisibility
        if (addressVisibility == View.VISIBLE) requireBinding.addressTextView.setText(address)

        // Google Static Maps request with a red marker labelled A at the outlet's latitude and
        // longitude, zoom 15 and 600x600 pixels, using the key from the string resource.
        val staticPreviewUrl = "https://maps.googleapis.com/maps/api/staticmap?markers=color:red%7Clabel:A%7C" + outlet?.address?.latitude + "," + outlet?.address?.longitude + "&maptype=roadmap&zoom=15&size=600x600&sensor=false&key=" + resources.getString(R.string.google_map_api_key)

        requireBinding.descriptionOutletMapImage.load(staticPreviewUrl) {
            placeholder(R.drawable.ic_map_placeholder)
            // Both caches are off, so the map is fetched again each time the view is created, and
            // the placeholder shows until it loads.
            memoryCachePolicy(CachePolicy.DISABLED)
            diskCachePolicy(CachePolicy.DISABLED)
        }

        val phoneNumber = outlet?.address?.phone

        if (phoneNumber.isNullOrEmpty()) requireBinding.phoneIconImageView.visibility = View.GONE else requireBinding.phoneIconImageView.visibility = View.VISIBLE
        if (!phoneNumber.isNullOrEmpty()) requireBinding.phoneNumberTextView.setText(phoneNumber)

        // The number view keeps its listener even when it has no number, and dialPhoneNumber then
        // returns early.
        requireBinding.phoneNumberTextView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.description_outlet_phone_number -> dialPhoneNumber()
        }
    }

    private fun dialPhoneNumber() {
        val phoneNumber = outlet?.address?.phone
        if (phoneNumber.isNullOrEmpty()) return

        // ACTION_DIAL opens the dialer with the number filled in, so no call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber))
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes permission results on to EasyPermissions with this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }
}
