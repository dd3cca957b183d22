/*
 * Shows a list of alert records in a RecyclerView, one inflated card per alert. The constructor
 * copies the given alerts into listdataSearch, which getItemCount and onBindViewHolder read.
 * onCreateViewHolder inflates the item layout, and MyViewHolder looks up its child views once.
 * onBindViewHolder then hides a fixed set of sections and fills the text fields from the alert at
 * that position, adding a dial action on the driver's number.
 */
package gov.fenrodor.ppms.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.fenrodor.ppms.utils.CommonUtilities

import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.model.search.AlertDetails

class AllAlertListAdapter(val context: Context, val alertDetails: List<AlertDetails>)
    : RecyclerView.Adapter<AllAlertListAdapter.MyViewHolder>() {

  /**
   * Backing list for counting and binding rows. It is a separate ArrayList filled in init, so
   * changes made later to the alertDetails list object do not reach the adapter.
   */
  lateinit var listdataSearch: ArrayList<AlertDetails>

  init {
    this.listdataSearch = ArrayList<AlertDetails>()
    this.listdataSearch.addAll(alertDetails)

  }

  @NonNull
  override fun onCreateViewHolder(@NonNull parent: ViewGroup, viewType: Int): MyViewHolder {
    // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
    // lets the layout's XML parameters resolve against it.
    val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_alert_list_item, parent, false)

    return MyViewHolder(view)
  }

  override fun onBindViewHolder(@NonNull holder: AllAlertListAdapter.MyViewHolder, position: Int) {
    val listData = listdataSearch[position]
    // These sections and controls are hidden on every bind, and nothing in this adapter makes them
    // visible again.
    holder.ll10.visibility = View.GONE
    holder.ll4.visibility = View.GONE
    holder.ll5.visibility = View.GONE
    holder.ll6.visibility = View.GONE
    holder.ll12.visibility = View.GONE
    holder.ll7.visibility = View.GONE
    holder.ll8.visibility = View.GONE
    holder.btnResolve.visibility = View.GONE
    holder.psName.visibility = View.GONE
    holder.txtmapGo.visibility = View.GONE

    holder.txtAlertType.setText(" " + listData.alert_type)

    // Only the first booth entry is shown. With a null or empty list this block is skipped, and
    // the TextView keeps whatever text the recycled holder last had; the same holds for the
    // vehicle, route and driver fields below.
    if ((listData.alert_booth_details?.size ?: 0) > 0) {
      // String concatenation turns a null booth_name into the text "null".
      holder.txtBoothName.setText(" " + listData.alert_booth_details?.get(0)?.booth_name + " ")
    }

    if (listData.vehicle_no != null) {
      holder.txtVehicleName.setText(" " + listData.vehicle_no)

    }
    if (listData.route_name != null) {
      holder.txtRouteName.setText(" " + listData.route_name)

    }

    try {
      // If gps_dtm is null, let returns null and the text becomes " null". If formatDate throws,
      // the catch shows the raw gps_dtm string instead.
      holder.txtAlertTime.setText(" " + listData.gps_dtm?.let { CommonUtilities.formatDate(it) })

    } catch (e: Exception) {
      e.printStackTrace()
      holder.txtAlertTime.setText(" " + listData.gps_dtm)
    }

    if ((listData.alert_vehicle_details?.size ?: 0) > 0) {

      holder.txtDriverName.setText(" " + listData.alert_vehicle_details?.get(0)?.driver_name)
      holder.txtDriverMobileNumber.setText(" " + listData.alert_vehicle_details?.get(0)?.driver_mobile)
      // The listener captures listData from this bind. For example, driver_mobile 12345 builds the
      // URI tel:12345. ACTION_DIAL only opens the dialer with the number filled in; it does not
      // place the call.
      holder.txtDriverMobileNumber.setOnClickListener(View.OnClickListener {
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data = Uri.parse("tel:" + listData.alert_vehicle_details?.get(0)?.driver_mobile)
        ContextCompat.startActivity(context, callIntent, null)
      })
    }
  }

  override fun getItemCount(): Int {

    return listdataSearch.size
  }


  /**
   * Resolves the child views once per inflated row, so each bind reuses these references.
   */
  class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var cardView_img: MaterialCardView
    var txtAlertType: TextView
    var txtVehicleName: TextView
    var txtRouteName: TextView
    var txtAlertTime: TextView
    var txtPollingLoc: TextView
    var txtDriverName: TextView
    var txtDriverMobileNumber: TextView
    var txtOfficerName: TextView
    var txtOfficerNumber: TextView
    var txtOfficerDesig: TextView
    var txtBoothName: TextView
    var btnResolve: CardView
    var txtMapShow: TextView
    var callDriver: ImageView
    var psName: ImageView
    var txtmapGo: TextView
    var ll1: LinearLayout
    var ll2: LinearLayout
    var ll3: View
    var ll4: LinearLayout
    var ll5: LinearLayout
    var ll6: View
    var ll7: LinearLayout
    var ll8: View
    var ll9: LinearLayout
    var ll10: LinearLayout
    var ll11: LinearLayout
    var ll12: LinearLayout

    init {
      cardView_img = itemView.findViewById(R.id.cardView_img)
      txtAlertType = itemView.findViewById(R.id.txtAlertType)

      txtVehicleName = itemView.findViewById<TextView>(R.id.txtVehicleName)
      txtRouteName = itemView.findViewById<TextView>(R.id.txtRouteName)
      txtAlertTime = itemView.findViewById<TextView>(R.id.txtAlertTime)
      txtPollingLoc = itemView.findViewById<TextView>(R.id.txtPollingLoc)
      txtDriverName = itemView.findViewById<TextView>(R.id.txtDriverName)
      txtDriverMobileNumber = itemView.findViewById<TextView>(R.id.txtDriverMobileNumber)
      txtOfficerName = itemView.findViewById<TextView>(R.id.txtOfficerName)
      txtOfficerNumber = itemView.findViewById<TextView>(R.id.txtOfficerNumber)
      txtOfficerDesig = itemView.findViewById<TextView>(R.id.txtOfficerDesig)
      txtBoothName = itemView.findViewById<TextView>(R.id.txtBoothName)

      btnResolve = itemView.findViewById<CardView>(R.id.btnResolve)
      // txtMapShow and txtmapGo both look up R.id.txtmapGo, so they point to the same view.
      txtMapShow = itemView.findViewById<TextView>(R.id.txtmapGo)

      callDriver = itemView.findViewById<ImageView>(R.id.callDriver)
      psName = itemView.findViewById<ImageView>(R.id.psName)
      txtmapGo = itemView.findViewById<TextView>(R.id.txtmapGo)

      ll1 = itemView.findViewById<LinearLayout>(R.id.ll1)
      ll2 = itemView.findViewById<LinearLayout>(R.id.ll2)
      ll3 = itemView.findViewById<View>(R.id.ll3)
      ll4 = itemView.findViewById<LinearLayout>(R.id.ll4)
      ll5 = itemView.findViewById<LinearLayout>(R.id.ll5)
      ll6 = itemView.findViewById<View>(R.id.ll6)
      ll7 = itemView.findViewById<LinearLayout>(R.id.ll7)
      ll8 = itemView.findViewById<View>(R.id.ll8)
      ll9 = itemView.findViewById<LinearLayout>(R.id.ll9)
      ll10 = itemView.findViewById<LinearLayout>(R.id.ll10)
      ll11 = itemView.findViewById<LinearLayout>(R.id.ll11)
      ll12 = itemView.findViewById<LinearLayout>(R.id.ll12)

    }

  }

  /**
   * Returning the position gives every row its own view type, so a holder is only reused for the
   * same position. With 5 alerts there are 5 types. onCreateViewHolder ignores viewType, so every
   * type inflates the same layout.
   */
  override fun getItemViewType(position: Int): Int {
    return position
  }
}
