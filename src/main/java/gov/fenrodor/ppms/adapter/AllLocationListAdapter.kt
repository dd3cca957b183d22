/*
 * Shows booth records as RecyclerView rows, each with booth, location, police station and ward
 * names. The constructor copies boothDetails into listdataSearch, and only that copy is read by
 * getItemCount and onBindViewHolder, so later changes to the passed list are not shown.
 */
package gov.fenrodor.ppms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.model.search.BoothDetails

class AllLocationListAdapter(val context: Context, val boothDetails: List<BoothDetails>) :
    RecyclerView.Adapter<AllLocationListAdapter.MyViewHolder>() {

    /**
     * Holds the elements of boothDetails in their original order; the position given to
     * onBindViewHolder indexes it directly.
     */
    lateinit var listdataSearch: ArrayList<BoothDetails>
    init {
        listdataSearch = ArrayList()
        listdataSearch.addAll(boothDetails)
    }
    /**
     * Finds the text views once per holder, so rebinding only replaces their text.
     */
    class MyViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var cardView_img: MaterialCardView = itemView.findViewById(R.id.cardView_img)

        var txtBoothName: TextView = itemView.findViewById(R.id.txtBoothName)
        var txtLocationName: TextView = itemView.findViewById(R.id.txtLocationName)
        var txtPoliceStationName: TextView = itemView.findViewById(R.id.txtPoliceStationName)
        var txtWardname: TextView = itemView.findViewById(R.id.txtWardname)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_location_list_item, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // Positions run from 0 to getItemCount() minus one, so this lookup stays within
        // listdataSearch.
        val data = listdataSearch[position]

        // A missing value leaves its field empty, so it never prints as "null" nor keeps the text
        // of the row shown before.
        if(data.booth_name!=null)
        holder.txtBoothName.text = " ${data.booth_name}"
        else holder.txtBoothName.text = ""

        if(data.location_name!=null)
        holder.txtLocationName.text = " ${data.location_name}"
        else holder.txtLocationName.text = ""

        if(data.police_station_name!=null)
        holder.txtPoliceStationName.text = " ${data.police_station_name}"
        else holder.txtPoliceStationName.text = ""

        if(data.ward_name!=null)
        holder.txtWardname.text = " ${data.ward_name}"
        else holder.txtWardname.text = ""

    }

    /**
     * Counts the copy, not boothDetails, matching what onBindViewHolder indexes.
     */
    override fun getItemCount(): Int {
        return listdataSearch.size
    }
}
