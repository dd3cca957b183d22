/*
 * Shows incident records as RecyclerView rows, one inflated item layout per holder. The
 * constructor copies incidentData into listdataSearch, and getItemCount and onBindViewHolder read
 * only that copy, so later changes to the passed list do not reach the rows. Each bind hides the
 * resolve button, image, video thumbnail and map links, fills the text fields from the record at
 * that position, and sets tap handlers that open the phone dialer or MapsActivity.
 */
package gov.fenrodor.ppms.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.fenrodor.ppms.utils.CommonUtilities

import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.model.search.IncidentDetails
import gov.fenrodor.ppms.ui.MapsActivity

class AllIncidentListAdapter(val context: Context, val incidentData: List<IncidentDetails>) :
    RecyclerView.Adapter<AllIncidentListAdapter.MyViewHolder>() {

    /**
     * Filled once in init with the elements of incidentData in the same order, so position n maps
     * to the n-th incident.
     */
    lateinit var listdataSearch: ArrayList<IncidentDetails>
    init {
        listdataSearch = ArrayList()
        listdataSearch.addAll(incidentData)
    }
    /**
     * Looks up every child view once when the holder is created, so rebinding a recycled row only
     * sets text, visibility and listeners.
     */
    class MyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var cardView_img: MaterialCardView = itemView.findViewById(R.id.cardView_img)

        var txtIncidentTime: TextView = itemView.findViewById(R.id.txtIncidentTime)
        var txtIncidentType: TextView = itemView.findViewById(R.id.txtIncidentType)
        var txtRemarks: TextView = itemView.findViewById(R.id.txtRemarks)
        var inc_image: ImageView = itemView.findViewById(R.id.inc_image)
        var txtPSName: TextView = itemView.findViewById(R.id.txtPSName)
        var txtOfficerName: TextView = itemView.findViewById(R.id.txtOfficerName)
        var txtOfficerMobileNumber: TextView = itemView.findViewById(R.id.txtOfficerMobileNumber)
        var txtDesigName: TextView = itemView.findViewById(R.id.txtDesigName)
        var txtBoothName: TextView = itemView.findViewById(R.id.txtBoothName)
        var txtLocationName: TextView = itemView.findViewById(R.id.txtLocationName)
        var btnResolve: CardView = itemView.findViewById(R.id.btnResolve)
        var txtMapShow: TextView = itemView.findViewById(R.id.txtMapShow)
        var txtWard: TextView = itemView.findViewById(R.id.txtWard)

        var mapGo: ImageView = itemView.findViewById(R.id.mapGo)
        var mapGoogle: ImageView = itemView.findViewById(R.id.mapGoogle)
        var view3: View = itemView.findViewById(R.id.view3)
        var constrain_v_lay: ConstraintLayout = itemView.findViewById(R.id.con_video_thum)
        var txtGoogleShow: TextView = itemView.findViewById(R.id.txtGoogleShow)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_incident_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = listdataSearch[position]
        // These views are set to GONE on every bind and nothing here shows them again, so each row
        // keeps them hidden whatever the record holds.
        holder.btnResolve.visibility = View.GONE
        holder.inc_image.visibility = View.GONE
        holder.constrain_v_lay.visibility= View.GONE
        holder.txtGoogleShow.visibility = View.GONE

        try {
            // formatDate runs only for a non-null gps_dtm; a null value makes let return null, and
            // the template then shows the text " null".
            holder.txtIncidentTime.text = " ${data.gps_dtm?.let { CommonUtilities.formatDate(it) }}"
        } catch (e: Exception) {
            // Any exception while formatting falls back to the raw gps_dtm value, so the row still
            // shows a time.
            e.printStackTrace()
            holder.txtIncidentTime.text = " ${data.gps_dtm}"
        }

        holder.txtIncidentType.text = " ${data.incident_name}"
        holder.txtRemarks.text = "Remarks : \n${data.remarks}"

        holder.txtPSName.text = " ${data.police_station_name}"
        holder.txtOfficerName.text = " ${data.name}"
        holder.txtOfficerMobileNumber.text = " ${data.mobile1}"

        // Each optional field is overwritten with an empty string when null, since a reused holder
        // would otherwise still show the previous incident's value.
        if (data.desg_name != null)
            holder.txtDesigName.text = " ${data.desg_name}"
        else holder.txtDesigName.text = ""

        if (data.location_name != null)
            holder.txtLocationName.text = " ${data.location_name}"
        else holder.txtLocationName.text = ""

        if (data.ward_name != null)
            holder.txtWard.text = "Village /Ward : ${data.ward_name}"
        else holder.txtWard.text = ""

        holder.txtOfficerMobileNumber.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // start the call.
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse("tel:${data.mobile1}")
            ContextCompat.startActivity(context, callIntent, null)
        }

        holder.txtMapShow.setOnClickListener {
            val i = Intent(context, MapsActivity::class.java)
            // MapsActivity receives the incident's id under the key "selIncidentId".
            i.putExtra("selIncidentId", data.id)
            ContextCompat.startActivity(context, i, null)
        }

        // Like the views hidden at the top, the map text and both map icons end up GONE for every
        // row.
        holder.txtMapShow.visibility = View.GONE
        holder.mapGo.visibility = View.GONE
        holder.mapGoogle.visibility = View.GONE
    }

    /**
     * Counts the copy made in init, matching the positions onBindViewHolder reads.
     */
    override fun getItemCount(): Int {
        return listdataSearch.size
    }
}
