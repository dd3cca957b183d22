/*
 * Shows a list of incidents as cards and lets the user search, view media and act on each one. The
 * adapter keeps the full list it was given and a second list that holds what is on screen. The
 * filter rebuilds that second list, and both the item count and the binding read from it. Each
 * bind resets a reused row, fills in text and media, and sets tap actions for dialing, the in-app
 * map, Google Maps navigation and a resolve callback to the host.
 */
package gov.fenrodor.ppms.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.ceylonlabs.imageviewpopup.ImagePopup
import com.google.android.material.card.MaterialCardView
import com.fenrodor.ppms.utils.CommonUtilities
import com.squareup.picasso.Picasso

import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.model.Incident.IncidentListData
import gov.fenrodor.ppms.ui.MapsActivity
import gov.fenrodor.ppms.ui.VideoActivity
import gov.fenrodor.ppms.utils.Constants


/**
 * incidentData is never changed here, so every search starts again from the full list.
 */
class IncidentListAdapter(val context: Context, val incidentData: List<IncidentListData>, var clickListener: ResolveClickListener): RecyclerView.Adapter<IncidentListAdapter.MyViewHolder>(),
    Filterable {
    /**
     * This is the list on screen. It starts as a copy of incidentData and is replaced whole by
     * publishResults.
     */
    var listdataSearch: ArrayList<IncidentListData> = ArrayList()

    init {
        listdataSearch.addAll(incidentData)
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cardView_img: MaterialCardView = itemView.findViewById(R.id.cardView_img)
        var txtIncidentType: TextView = itemView.findViewById(R.id.txtIncidentType)
        var txtIncidentTime: TextView = itemView.findViewById(R.id.txtIncidentTime)
        var txtRemarks: TextView = itemView.findViewById(R.id.txtRemarks)
        var inc_image: ImageView = itemView.findViewById(R.id.inc_image)
        var inc_video_thum: ImageView = itemView.findViewById(R.id.inc_video_thum)
        var inc_play: ImageView = itemView.findViewById(R.id.inc_play_video)
        var txtPSName: TextView = itemView.findViewById(R.id.txtPSName)
        var txtOfficerName: TextView = itemView.findViewById(R.id.txtOfficerName)
        var txtOfficerMobileNumber: TextView = itemView.findViewById(R.id.txtOfficerMobileNumber)
        var txtDesigName: TextView = itemView.findViewById(R.id.txtDesigName)
        var txtBoothName: TextView = itemView.findViewById(R.id.txtBoothName)
        var txtLocationName: TextView = itemView.findViewById(R.id.txtLocationName)
        var btnResolve: CardView = itemView.findViewById(R.id.btnResolve)
        var txtMapShow: TextView = itemView.findViewById(R.id.txtMapShow)
        var txtGoogleShow: TextView = itemView.findViewById(R.id.txtGoogleShow)
        var txtWard: TextView = itemView.findViewById(R.id.txtWard)
        /**
         * Holds the Glide target for this row's pending video frame so the next bind can cancel it
         * before reusing the row.
         */
        var videoFrame: CustomTarget<Bitmap?>? = null
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_incident_list_item,
            parent, false)
        return MyViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listdataSearch.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val mData = listdataSearch[position]
        // If formatDate throws, the raw time string is shown instead.
        try {
            holder.txtIncidentTime.text =  " ${mData.v_incident_time?.let {
                CommonUtilities.formatDate(it)
            }}"
        } catch (e: Exception) {
            e.printStackTrace()
            holder.txtIncidentTime.text =  " ${mData.v_incident_time}"
        }


        if (mData.is_sos){
            holder.txtIncidentType.text = " ${mData.v_incident_type}"
        }else{
            holder.txtIncidentType.text = " ${mData.v_incident_type}"
        }
        holder.txtRemarks.text = "Remarks : \n${mData.v_remark}"
        holder.txtPSName.text = " ${mData.v_ps_name}"
        holder.txtOfficerName.text = " ${mData.v_officer_name}"
        holder.txtOfficerMobileNumber.text = " ${mData.v_officer_mobile}"
        // The optional fields get a leading space only when present, so a null value leaves the
        // view blank rather than showing "null".
        holder.txtDesigName.text = mData.v_officer_desig?.let { " $it" } ?: ""
        holder.txtBoothName.text = mData.v_booth_name?.let { " $it" } ?: ""
        holder.txtLocationName.text = mData.v_location_name?.let { " $it" } ?: ""

        holder.txtWard.text = mData.v_ward_no?.let { "Ward No. : $it" } ?: ""

        // SOS incidents hide both media views, but the loads below still run for them.
        if (mData.is_sos){
            holder.inc_image.visibility = View.GONE
            holder.inc_video_thum.visibility = View.GONE
        }else{
            holder.inc_image.visibility = View.VISIBLE
            holder.inc_video_thum.visibility = View.VISIBLE
        }

        // A reused row first drops the last incident's media, so one without them shows the
        // placeholders and its taps open nothing. A video frame still loading for it is dropped too.
        Glide.with(context).clear(holder.videoFrame)
        Picasso.get().cancelRequest(holder.inc_image)
        holder.inc_image.setImageResource(R.drawable.no_image_available)
        holder.inc_image.setOnClickListener(null)
        holder.inc_video_thum.setImageResource(R.drawable.n_video_available)
        holder.inc_video_thum.setOnClickListener(null)
        holder.inc_play.visibility = View.GONE

        // The popup is first set up from the view's current drawable, which may still be the
        // placeholder because Picasso loads in the background. It is then pointed at the same URL.
        // Any exception is only logged, which leaves the placeholder and no tap action.
        mData.v_image?.let {
            try {
                Picasso.get().load("${Constants.WEB_IMAGE_URL}$it").error(R.drawable.no_image_available).into(holder.inc_image)
                val imagePopup = ImagePopup(context)
                imagePopup.initiatePopup(holder.inc_image.drawable) // Load Image from Drawable
                holder.inc_image.setOnClickListener {
                    imagePopup.viewPopup()
                }
                imagePopup.initiatePopupWithPicasso("${Constants.WEB_IMAGE_URL}$it")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        mData.v_video?.let { retrievedVideoUrl ->
            if(retrievedVideoUrl.isNotEmpty()){
                holder.videoFrame = Glide.with(context)
                    .setDefaultRequestOptions(
                        RequestOptions()
                            .frame(15000000)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    ).asBitmap()
                    .load("${Constants.WEB_VIDEO_URL}$retrievedVideoUrl")
                    .into(object : CustomTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            // The play icon appears only once a frame arrives, so a failed or slow
                            // load leaves the placeholder with no icon.
                            holder.inc_video_thum.setImageBitmap(resource)
                            holder.inc_play.visibility = View.VISIBLE

                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            holder.inc_video_thum.setImageBitmap(null)
                            holder.inc_video_thum.scaleType = ImageView.ScaleType.CENTER_CROP
                        }
                    })

                // The tap opens the video even before its frame has loaded, and passes the full
                // URL under "videoUrl".
                holder.inc_video_thum.setOnClickListener {
                    val intent = Intent(context,VideoActivity::class.java)
                    intent.putExtra("videoUrl","${Constants.WEB_VIDEO_URL}$retrievedVideoUrl")
                    context.startActivity(intent)
                }
            }else{
                holder.inc_video_thum.setImageResource(R.drawable.n_video_available)
            }

        }

        holder.txtOfficerMobileNumber.setOnClickListener {

            // on below line we are creating a new intent.
            val callIntent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only fills in the dialer and places no call, so it needs no call
            // permission.
            callIntent.data = Uri.parse("tel:" + mData.v_officer_mobile)
            ContextCompat.startActivity(context, callIntent, null)
        }

        holder.txtMapShow.setOnClickListener {
            val i = Intent(context, MapsActivity::class.java)
            // MapsActivity reads these two extras to pick the incident and its mode of use.
            i.putExtra("selAlertId", mData.v_incident_id)
            i.putExtra("callLocation", 7)
            ContextCompat.startActivity(context, i, null)
        }

        holder.txtGoogleShow.setOnClickListener {
            val gmmIntentUri =
                Uri.parse("google.navigation:q=${mData.latitude},${mData.longitude}")
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            // Limiting the intent to the Google Maps package means nothing happens when that app
            // is missing, because the check below finds no activity.
            mapIntent.setPackage("com.google.android.apps.maps")
            if (mapIntent.resolveActivity(context.packageManager) != null) {
                context.startActivity(mapIntent)
            }
        }

        // The position passed is the one this row was bound at, an index into the filtered list.
        // When the incident id is null, no callback is made.
        holder.btnResolve.setOnClickListener {
            mData.v_incident_id?.let{ it1 ->
                clickListener.onResolveClick(
                    position,
                    it1
                )
            }
        }

        val sharedPreference =  context.getSharedPreferences("OD-PPMS",Context.MODE_PRIVATE)

        // INVISIBLE keeps the button's space in the layout, so cards keep the same height whether
        // or not the button shows.
        holder.btnResolve.visibility = View.INVISIBLE
        try {
            // The button shows for ROLE_ID 1 or 2, or for DESG_ID 38 or 63. A missing key reads as
            // 0 and hides it.
            if (sharedPreference.getInt("ROLE_ID", 0)==1 || sharedPreference.getInt("ROLE_ID", 0)==2 || sharedPreference.getInt("DESG_ID", 0) == 38 || sharedPreference.getInt("DESG_ID", 0) == 63) {
                holder.btnResolve.visibility = View.VISIBLE
            } else holder.btnResolve.visibility = View.INVISIBLE
        } catch (e: Exception) {
            holder.btnResolve.visibility = View.INVISIBLE
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Filter runs this off the main thread. The match is a case-insensitive substring test
             * on six fields. For example, " Theft " becomes "theft" and matches an incident type
             * of "THEFT". Remarks, police station, mobile and ward are not searched. A blank
             * constraint keeps everything.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val listFilter: MutableList<IncidentListData> = mutableListOf()
                if (constraint == null || constraint.isEmpty()) {
                    listFilter.addAll(incidentData)
                } else {
                    for (item in incidentData) {
                        // The pattern is trimmed, so a constraint of only spaces becomes "" and
                        // matches any item with at least one non-null searched field.
                        val pattern = constraint.toString().lowercase().trim()
                        if (item.v_incident_time?.lowercase()?.contains(pattern) == true ||
                            item.v_incident_type?.lowercase()?.contains(pattern) == true ||
                            item.v_officer_name?.lowercase()?.contains(pattern) == true ||
                            item.v_location_name?.lowercase()?.contains(pattern) == true ||
                            item.v_officer_desig?.lowercase()?.contains(pattern) == true ||
                            item.v_booth_name?.lowercase()?.contains(pattern) == true
                        ) {
                            listFilter.add(item)
                        }
                    }
                }
                val results = FilterResults()
                results.values = listFilter
                return results
            }

            /**
             * This runs on the main thread, replaces the visible list and rebinds every row.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                listdataSearch.clear()
                listdataSearch.addAll(results?.values as Collection<IncidentListData>)
                notifyDataSetChanged()
            }
        }
    }

    /**
     * The host implements this to resolve an incident. It gets the bound position and the incident
     * id.
     */
    interface ResolveClickListener {
        fun onResolveClick(adapterPosition: Int, incidentId: Int)
    }


}
