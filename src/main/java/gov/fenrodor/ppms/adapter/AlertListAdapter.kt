/*
 * Shows alert records as cards in a RecyclerView and lets a text query narrow which cards appear.
 * The constructor copies the full `alertData` into `listdataSearch`. Binding reads only from that
 * copy, and the filter rebuilds it from `alertData` and then redraws. Each card's buttons dial a
 * phone number, open `MapsActivity` with extras that depend on the alert type, or report a resolve
 * tap through `ResolveClickListener`. Whether the resolve button shows is decided from values
 * stored in the "OD-PPMS" shared preferences.
 */
package gov.fenrodor.ppms.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.fenrodor.ppms.utils.CommonUtilities
import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.model.alert.AlertData
import gov.fenrodor.ppms.ui.MapsActivity

class AlertListAdapter(
    val context: Context,
    val alertData: List<AlertData>,
    var clickListener: ResolveClickListener
) :
    RecyclerView.Adapter<AlertListAdapter.MyViewHolder>(), Filterable {

    /**
     * The list actually on screen; the filter clears and refills it, while `alertData` stays the
     * unchanged source for every search.
     */
    var listdataSearch: ArrayList<AlertData>

    init {
        listdataSearch = ArrayList()
        listdataSearch.addAll(alertData)
    }

    /**
     * Looks up every view once when the holder is made, so binding only sets text, visibility and
     * listeners.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cardView_img: MaterialCardView = itemView.findViewById(R.id.cardView_img)
        var txtAlertType: TextView = itemView.findViewById(R.id.txtAlertType)
        var txtVehicleName: TextView = itemView.findViewById(R.id.txtVehicleName)
        var txtRouteName: TextView = itemView.findViewById(R.id.txtRouteName)
        var txtAlertTime: TextView = itemView.findViewById(R.id.txtAlertTime)
        var txtPollingLoc: TextView = itemView.findViewById(R.id.txtPollingLoc)
        var txtDriverName: TextView = itemView.findViewById(R.id.txtDriverName)
        var txtDriverMobileNumber: TextView = itemView.findViewById(R.id.txtDriverMobileNumber)
        var txtOfficerName: TextView = itemView.findViewById(R.id.txtOfficerName)
        var txtOfficerNumber: TextView = itemView.findViewById(R.id.txtOfficerNumber)
        var txtOfficerDesig: TextView = itemView.findViewById(R.id.txtOfficerDesig)
        var txtBoothName: TextView = itemView.findViewById(R.id.txtBoothName)
        var btnResolve: CardView = itemView.findViewById(R.id.btnResolve)
        var txtMapShow: TextView = itemView.findViewById(R.id.txtmapGo)
        var callDriver: ImageView = itemView.findViewById(R.id.callDriver)
        var ll1: LinearLayout = itemView.findViewById(R.id.ll1)
        var ll2: LinearLayout = itemView.findViewById(R.id.ll2)
        var ll3: View = itemView.findViewById(R.id.ll3)
        var ll4: LinearLayout = itemView.findViewById(R.id.ll4)
        var ll5: LinearLayout = itemView.findViewById(R.id.ll5)
        var ll6: View = itemView.findViewById(R.id.ll6)
        var ll7: LinearLayout = itemView.findViewById(R.id.ll7)
        var ll8: View = itemView.findViewById(R.id.ll8)
        var ll9: LinearLayout = itemView.findViewById(R.id.ll9)
        var ll10: LinearLayout = itemView.findViewById(R.id.ll10)
        var ll11: LinearLayout = itemView.findViewById(R.id.ll11)
        var ll12: LinearLayout = itemView.findViewById(R.id.ll12)
    }

    /**
     * Gets the position the card was bound at, the alert id and an action code; this adapter
     * always passes 2 as the code.
     */
    interface ResolveClickListener {
        fun onResolveClick(adapterPosition: Int, alertId: Int, type: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_alert_list_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        val data = listdataSearch[position]

        // Holders are reused, so every view whose visibility is toggled below is first reset here
        // or set in both branches; otherwise a card could keep rows from a previously bound alert.
        holder.ll12.visibility = View.GONE
        holder.ll7.visibility = View.GONE
        holder.ll8.visibility = View.GONE

        // If `formatDate` throws, the raw time string is shown instead; a null time makes `let`
        // return null, which the template renders as "null".
        try {
            holder.txtAlertTime.text =
                " ${data.v_alert_time?.let { CommonUtilities.formatDate(it) }}"
        }catch (e:Exception){
            e.printStackTrace()
            holder.txtAlertTime.text =
                " ${data.v_alert_time}"
        }
        holder.txtAlertType.text = " ${data.v_alert_type}"
        // These four fields get empty text when null, whereas unguarded fields such as the driver
        // and officer values go through the template directly.
        if (data.v_vehicle_no != null) {
            holder.txtVehicleName.text = " ${data.v_vehicle_no}"
        } else holder.txtVehicleName.text = ""

        if (data.v_route_name != null) {
            holder.txtRouteName.text = " ${data.v_route_name}"
        } else holder.txtRouteName.text = ""

        if (data.v_polling_location != null) {
            holder.txtPollingLoc.text = " ${data.v_polling_location}"
        } else holder.txtPollingLoc.text = ""

        if (data.v_booth_name != null) {
            holder.txtBoothName.text = " ${data.v_booth_name}"
        } else holder.txtBoothName.text = ""

        holder.txtDriverName.text = " ${data.v_driver_name}"
        holder.txtDriverMobileNumber.text = " ${data.v_driver_mobile}"
        holder.txtOfficerName.text = " ${data.name}"
        holder.txtOfficerNumber.text = " ${data.mobile1}"
        holder.txtOfficerDesig.text = " ${data.desg_name}"
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call, so no call permission is involved.
        holder.txtOfficerNumber.setOnClickListener {
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.setData(Uri.parse("tel:${data.mobile1}"))
            ContextCompat.startActivity(context, callIntent, null)
        }
        holder.txtDriverMobileNumber.setOnClickListener {
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.setData(Uri.parse("tel:${data.v_driver_mobile}"))
            ContextCompat.startActivity(context, callIntent, null)
        }

        // Alert type 5 shows polling location and booth details instead of the driver rows
        if (data.v_alert_type_id != 5) {
            holder.txtPollingLoc.visibility = View.GONE
            holder.txtBoothName.visibility = View.GONE
            holder.ll9.visibility = View.GONE
            holder.ll10.visibility = View.GONE
            holder.ll3.visibility = View.VISIBLE
            holder.ll4.visibility = View.VISIBLE
            holder.ll5.visibility = View.VISIBLE
            holder.ll11.visibility = View.VISIBLE
            holder.callDriver.visibility = View.VISIBLE
            holder.txtDriverMobileNumber.visibility = View.VISIBLE
        } else {
            holder.txtPollingLoc.visibility = View.VISIBLE
            holder.txtBoothName.visibility = View.VISIBLE
            holder.ll9.visibility = View.VISIBLE
            holder.ll10.visibility = View.VISIBLE

            holder.ll3.visibility = View.GONE
            holder.ll4.visibility = View.GONE
            holder.ll5.visibility = View.GONE
            holder.ll8.visibility = View.VISIBLE
            holder.ll11.visibility = View.GONE
            holder.ll12.visibility = View.GONE
            holder.callDriver.visibility = View.GONE
            holder.txtDriverMobileNumber.visibility = View.GONE

        }

        // `position` is captured at bind time and indexes `listdataSearch`; a tap on an alert with
        // a null id does nothing.
        holder.btnResolve.setOnClickListener {
            data.v_alert_id?.let { it1 ->
                clickListener.onResolveClick(position,
                    it1, 2)
            }
        }

        // The extras differ by type: other alerts send `v_vmm_id` as "selVehicleId" with
        // "callLocation" 5, while type 5 sends `v_alert_id` as "selAlertId" with "callLocation" 6.
        holder.txtMapShow.setOnClickListener {
            if (data.v_alert_type_id != 5) {
                val i = Intent(context, MapsActivity::class.java)
                i.putExtra("selVehicleId", data.v_vmm_id)
                i.putExtra("callLocation", 5)
                ContextCompat.startActivity(context, i, null)
            }else{
                val i = Intent(context, MapsActivity::class.java)
                i.putExtra("selAlertId", data.v_alert_id)
                i.putExtra("callLocation", 6)
                ContextCompat.startActivity(context, i, null)
            }
        }

        val sharedPreference = context.getSharedPreferences("OD-PPMS", Context.MODE_PRIVATE)
        // INVISIBLE rather than GONE keeps the button's space in the layout, so the cards line up
        // whether or not it is shown.
        holder.btnResolve.visibility = View.INVISIBLE

        try {
            // Missing keys read as 0, which matches none of the listed values, so the button stays
            // hidden; `getInt` throws if a key holds another type, and the catch then hides it
            // too.
            if (sharedPreference.getInt("ROLE_ID", 0) == 1 || sharedPreference.getInt("ROLE_ID",0) == 2 || sharedPreference.getInt("DESG_ID",0) == 38 || sharedPreference.getInt("DESG_ID",0) == 63){
                holder.btnResolve.visibility = View.VISIBLE
            }else{
                holder.btnResolve.visibility = View.INVISIBLE
            }
        }catch (e:Exception){
            holder.btnResolve.visibility = View.INVISIBLE
        }
    }

    /**
     * Counts the filtered list, so after a search the RecyclerView shows only the matches.
     */
    override fun getItemCount(): Int {
        return listdataSearch.size
    }

    /**
     * Returning the position makes each position its own view type, and RecyclerView pools holders
     * per type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Runs on a worker thread and always searches the full `alertData`, so each query
             * starts over instead of narrowing the previous result.
             */
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val listFilter = arrayListOf<AlertData>()
                // A null or empty query restores every alert.
                if (charSequence == null || charSequence.isEmpty()) {
                    listFilter.addAll(alertData)
                } else {
                    // The query is lowercased and then trimmed: " Bus " becomes "bus" and matches
                    // a route named "City Bus 3". A query of only spaces becomes "", which every
                    // string contains, so any item with at least one of the four fields non-null
                    // matches.
                    val filterPattern = charSequence.toString().toLowerCase().trim()
                    for (item in alertData) {
                        // A null field gives null, and `== true` turns that into no match instead
                        // of failing.
                        if (item.v_route_name?.toLowerCase()
                                ?.contains(filterPattern) == true
                            || item.v_vehicle_no?.toLowerCase()
                                ?.contains(filterPattern) == true
                            || item.v_alert_type?.toLowerCase()
                                ?.contains(filterPattern) == true
                            || item.v_alert_time?.toLowerCase()
                                ?.contains(filterPattern) == true
                        ) {
                            listFilter.add(item)
                        }
                    }
                }
                val filterResults = FilterResults()
                filterResults.values = listFilter
                return filterResults
            }

            /**
             * Runs on the main thread after `performFiltering`; the list is refilled in place so
             * the reference the adapter holds stays the same.
             */
            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                listdataSearch.clear()
                listdataSearch.addAll(filterResults?.values as Collection<AlertData>)
                // Rebinds every visible card, which also renews the positions captured by the
                // resolve listeners.
                notifyDataSetChanged()
            }
        }
    }

}
