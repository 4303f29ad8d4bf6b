package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velteria.seniorscard.R
import com.velteria.seniorscard.sqlite.objects.Outlet
import location.CurrentLocation
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import coil.Coil
import coil.request.ImageRequest

/**
 * OutletItemAdapter, lists outlets with an optional category icon and filters them by name or discount
 *
 * @param context Context for the adapter
 * @param outletItems List of outlets to be displayed
 * @param showIcons A flag to determine whether the category icons should be shown
 */
class OutletItemAdapter(context: Context, outletItems: MutableList<Outlet>?, showIcons: Boolean) : RecyclerView.Adapter<OutletItemAdapter.OutletViewHolder>(), Filterable {
    private val outletItems: MutableList<Outlet>?
    private var customFilter: CustomFilter? = null

    private val showIcons: Boolean

    private var itemClickListener: OutletItemClickListener? = null

    // Full list that the filter searches in
    private var outlets: List<Outlet>?

    override fun getItemCount(): Int {
        return outletItems?.size as Int
    }

    /**
     * Created on first use and reused for later calls.
     */
    override fun getFilter(): Filter {
        if (customFilter == null) {
            customFilter = CustomFilter()
        }
        return customFilter as CustomFilter
    }

    // Constructor to receive the list of outlets and context
    init {
        this.outletItems = outletItems
        this.showIcons = showIcons
        // A copy, so clearing and refilling the displayed outletItems never changes what the filter searches.
        this.outlets = outletItems?.toList()
    }

    fun getOutletItems(): List<Outlet>? {
        return outlets
    }

    fun setOnItemClickListener(itemClickListener: OutletItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    //Interface to cater the clicks, passing only the position of the clicked row
    interface OutletItemClickListener {
        fun onItemClick(position: Int)
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OutletViewHolder {
        // Create a new view, which defines the UI of the list item
        val view: View = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_outlet_item, parent, false)
        return OutletViewHolder(view)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: OutletViewHolder, position: Int) {
        // Get element from the outlets at this position
        val currentOutletItem: Outlet? = outletItems?.get(position)

        if (showIcons) {
            holder.iconView?.setVisibility(View.VISIBLE)

            // chapterID may be null here; it is passed to getChapterImage as is.
            val chapterID: Int? = currentOutletItem?.chapterId?.toInt()
            val viewImage = holder.iconView

            if (viewImage != null) {

                val selectChapterImage: Int = CurrentLocation().getChapterImage(chapterID)

                Coil
                        .imageLoader(viewImage.getContext())
                        .enqueue(
                                ImageRequest.Builder(viewImage.getContext())
                                        .data(selectChapterImage)
                                        .target(viewImage)
                                        .build()
                        )
            }
        }
        else {
            holder.iconView?.setVisibility(View.GONE)
        }

        // Replace the contents of the view with the outlet data
        holder.nameView?.setText(currentOutletItem?.business?.name)

        val address: String? = currentOutletItem?.address?.address
        val distance: Double? = currentOutletItem?.distance

        // An empty address, or one containing a dot, is replaced by suburb, region name and
        // postcode joined by spaces; distance is bound either way.
        if (address.isNullOrEmpty() || address.contains(".")) {
            holder.addressView?.setText("${currentOutletItem?.address?.suburb} ${currentOutletItem?.address?.region?.name} ${currentOutletItem?.address?.postcode}")
            bindDistance(distance, holder.distanceView)
        } else {
            holder.addressView?.setText(address)
            bindDistance(distance, holder.distanceView)
        }

        holder.itemView.setOnClickListener {
            // Reports the position passed to this bind.
            itemClickListener?.onItemClick(position)
        }

    }

    private fun bindDistance(distance: Double?, view: TextView?) {
        // A null distance empties the view, so a recycled row shows no other outlet's distance.
        if (distance == null) {
            view?.setText("")
        } else {
            if (distance < 1.0) {
                // Below one kilometre the distance is shown in metres
                val locale = Locale.US
                val format = DecimalFormat("#.###", DecimalFormatSymbols(locale))
                val meters = format.format(distance).toDouble() * 1000
                val text = String.format(locale, "%.1f", meters) + " m"
                view?.setText(text)
            } else {
                // One decimal with a '.' separator, e.g. 2.46 becomes "2.5 km".
                val text = String.format(Locale.US, "%.1f", distance) + " km"
                view?.setText(text)
            }
        }
    }

    inner class CustomFilter : Filter() {
        /**
         * Compares by id, so distinct Outlet objects with equal ids count as the same outlet.
         */
        private fun containsOutlet(list: MutableList<Outlet>, item: Outlet): Boolean {
            for (outlet in list) {
                if (outlet.outletId.equals(item.outletId)) {
                    return true
                }
            }
            return false
        }

        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filterResults = FilterResults()
            val lock = Object()
            // A null or empty constraint returns the whole list unfiltered.
            if (charSequence != null && charSequence.length != 0) {
                synchronized(lock) {
                    // Lowercased with the default locale, the same one applied to business names
                    // below.
                    val lowerCaseAndTrimmedConstraint =
                        charSequence.toString().lowercase(Locale.getDefault())
                    val addedMatches = ArrayList<Outlet>()
                    val passedMatches = ArrayList<Outlet>()
                    val potentialMatches = ArrayList<Outlet>()
                    if (!getOutletItems().isNullOrEmpty()) {
                        val iterator = getOutletItems()!!.iterator()
                        while (iterator.hasNext()) {
                            potentialMatches.add(iterator.next())
                        }
                    }
                    val it = potentialMatches.iterator()
                    while (it.hasNext()) {
                        val outletOffer: Outlet = it.next()
                        val lowerCaseOutlet =
                            outletOffer.business?.name.toString().lowercase(Locale.getDefault())
                        val discount = outletOffer.offer?.discount.toString()
                        if (lowerCaseOutlet.contains(lowerCaseAndTrimmedConstraint) || lowerCaseOutlet.startsWith(
                                lowerCaseAndTrimmedConstraint
                            )
                        ) {
                            addedMatches.add(outletOffer)
                        }
                        // Discounts match by prefix of their text, so a discount reading "15"
                        // matches "1" and "15" but not "5".
                        if (discount.startsWith(lowerCaseAndTrimmedConstraint)) {
                            passedMatches.add(outletOffer)
                        }
                    }
                    // Name matches keep their order and come first; discount matches are appended
                    // after them, skipping any outlet whose id is already present.
                    for (outlet in passedMatches) {
                        if (!containsOutlet(addedMatches, outlet)) {
                            addedMatches.add(outlet)
                        }
                    }
                    filterResults.values = addedMatches
                    filterResults.count = addedMatches.size
                }
            } else {
                synchronized(lock) {
                    val size: Int = getOutletItems()?.size as Int
                    filterResults.count = size
                    filterResults.values = getOutletItems()
                }
            }
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
            // The results never share the displayed list, so they are read as they are
            val asList = filterResults?.values as List<Outlet>
            // The size before clearing is the count passed to notifyItemRangeRemoved below; the call
            // after it uses the new size.
            val size = outletItems?.size
            if (!outletItems.isNullOrEmpty()) {
                outletItems.clear()
            }
            for (next in asList) {
                if (outletItems != null) {
                    outletItems.add(next)
                }
            }
            this@OutletItemAdapter.notifyItemRangeRemoved(0, size!!)
            notifyItemRangeInserted(0, outletItems!!.size)
        }

    }

    // Define the ViewHolder (UI elements for each item)
    inner class OutletViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * findViewById returns null when the layout has no view with that id, so each view is
         * nullable and used with safe calls.
         */
        val iconView: ImageView? = itemView.findViewById(R.id.row_outlet_category_icon)
        val nameView: TextView? = itemView.findViewById(R.id.row_outlet_name)
        val addressView: TextView? = itemView.findViewById(R.id.row_outlet_address)
        val distanceView: TextView? = itemView.findViewById(R.id.row_outlet_distance)
    }
}
