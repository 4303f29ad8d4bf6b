/*
 * Shows one outlet's name, address and a street-level image, all taken from the fragment
 * arguments. onCreateView reads the "outlet" argument and inflates the view binding, which
 * onDestroyView drops. onViewCreated fills the text fields, sets a placeholder image and sends a
 * Retrofit request carrying a street view URL with the outlet's coordinates and API key. The
 * response body text is then loaded with Coil as the image URL, with caching off.
 */
package app.outlet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import api.HttpClientFactory
import api.RetrofitApiInterface
import coil.load
import coil.request.CachePolicy
import com.velteria.seniorscard.R
import com.velteria.seniorscard.sqlite.objects.Outlet
import ui.binding.OutletStreetViewBinding
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit

class OutletStreetViewFragment : Fragment() {

	private var outlet: Outlet? = null
	private var _binding: OutletStreetViewBinding? = null
	/**
	 * Only valid between onCreateView and onDestroyView; reading it outside that span throws.
	 */
	private val binding get() = _binding!!

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		outlet = arguments?.getSerializable("outlet") as Outlet
		_binding = OutletStreetViewBinding.inflate(inflater, container, false)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		_binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.streetViewOutletImageView.let {
			it.load(R.drawable.ic_map_placeholder)
		}

		binding.nameTextView.text = outlet?.business?.name

		// A null address leaves this false, so the else branch runs and shows an empty address
		// line.
		val addressNotExist = outlet?.address?.address?.isEmpty() ?: false
		// Example: "Lot 4." hides the address line and the region line reads "Northside Central
		// 5000", separated by spaces rather than the commas used on the map.
		if (addressNotExist || (outlet?.address?.address?.contains(".") ?: false)) {
			binding.addressTextView.visibility = View.GONE
			binding.regionTextView.text =
				outlet?.address?.suburb + ' ' + outlet?.address?.region?.name + ' ' + outlet?.address?.postcode
		} else {
			binding.addressTextView.visibility = View.VISIBLE
			binding.addressTextView.text = outlet?.address?.address
			binding.regionTextView.text =
				outlet?.address?.suburb + ' ' + outlet?.address?.region?.name + ' ' + outlet?.address?.postcode
		}

		val apiKey = resources.getString(R.string.google_map_api_key)
		// The image size is fixed at 1280x480, and the location is given as latitude,longitude.
		val url = resources.getString(R.string.street_view_url) + "?size=1280x480&location=" +
				"${outlet?.address?.latitude},${outlet?.address?.longitude}&sensor=false&key=" +
				apiKey
		val apiInterface = Retrofit.Builder()
			.baseUrl("https://functions.example/")
			.client(HttpClientFactory().builder().build())
			.build().create(RetrofitApiInterface::class.java)

		// The body is read as plain text and treated as the image URL; a failed call reaches the
		// empty onFailure, so the placeholder stays.
		apiInterface.fetchImageUrl(url).enqueue(object : Callback<ResponseBody> {
			override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
				val imageUrl = response.body()?.string()

				activity?.let {
					// The view may be gone by the time the URL arrives; then there is nothing to load into.
					_binding?.streetViewOutletImageView?.let { imageView ->
						imageView.load(imageUrl) {
							placeholder(R.drawable.ic_map_placeholder)
							// With both caches disabled, each visit fetches the image again.
							memoryCachePolicy(CachePolicy.DISABLED)
							diskCachePolicy(CachePolicy.DISABLED)
						}
					}
				}
			}

			override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
		})
	}
}
