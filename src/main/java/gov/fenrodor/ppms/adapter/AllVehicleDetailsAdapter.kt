/*
 * Shows a list of VehicleDetails as rows of layout_vehicle_list_item, each with the entry's name,
 * mobile number, designation and last-updated value. Each row has two actions: one opens the
 * dialer with the mobile number, the other opens MapsActivity for the entry's tmm_id. The adapter
 * copies the input list once when it is built, and all counting and binding read that copy. Each
 * bind sets the visibility of the optional time and sector views again, because RecyclerView
 * reuses holders across rows.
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

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.model.search.VehicleDetails
import gov.fenrodor.ppms.ui.MapsActivity

/**
 * The context starts the dialer and MapsActivity from the row click handlers, so it must be able
 * to launch activities.
 */
class AllVehicleDetailsAdapter(
    val context: Context,
    val vehicleDetails: List<VehicleDetails>
) :
    RecyclerView.Adapter<AllVehicleDetailsAdapter.MyViewHolder>() {
    /**
     * Working copy of the rows. getItemCount and onBindViewHolder read this list, never
     * vehicleDetails, so changes made to it show once the adapter is notified.
     */
    lateinit var listdataSearch: java.util.ArrayList<VehicleDetails>

    init {
        // Copying into a new ArrayList keeps the adapter apart from the caller's list: if three
        // entries were passed in, three rows stay shown even when the caller later adds to its
        // list.
        listdataSearch = java.util.ArrayList()
        listdataSearch.addAll(vehicleDetails)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_vehicle_list_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val vehicleDetails= listdataSearch[position]

        // A recycled holder may still carry another row's visibility, so every optional view is
        // set on each bind: the time row is shown, and both dividers, the sector rows and the
        // sector-officer designation are hidden.
        holder.llTime.visibility=View.VISIBLE
        holder.view3.visibility=View.GONE
        holder.view2.visibility=View.GONE
        holder.sectdesig.visibility=View.GONE
        holder.txtSectOfcrDesigName.visibility=View.GONE
        holder.llSector1.visibility=View.GONE
        holder.llSector2.visibility=View.GONE
        holder.txtSector.visibility=View.GONE

        // The leading space separates each value from its label in the row layout.
        holder.txtOfficerName.text = " " + vehicleDetails.name
        holder.txtOfficerMobileNo.text = " " + vehicleDetails.mobile1
        holder.txtDesigName.text = " " + vehicleDetails.desg_name
        holder.txtLAstDataTime.text = vehicleDetails.last_udated.toString()
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call, so
        // the user still confirms the call.
        holder.txtOfficerMobileNo.setOnClickListener {
            val callIntent = Intent(Intent.ACTION_DIAL)
            callIntent.data = Uri.parse("tel:" + vehicleDetails.mobile1)
            ContextCompat.startActivity(context, callIntent, null)
        }
        // The call icon forwards to the number's listener through callOnClick, so both entry
        // points always dial the same way.
        holder.callOfficer.setOnClickListener {
            holder.txtOfficerMobileNo.callOnClick()
        }



        // MapsActivity receives the row's tmm_id as selVehicleId, together with a callLocation of
        // 4.
        holder.txtMapShow.setOnClickListener {
            val i = Intent(context, MapsActivity::class.java)
            i.putExtra("selVehicleId", vehicleDetails.tmm_id)
            i.putExtra("callLocation", 4)
            ContextCompat.startActivity(context, i, null)
        }

        holder.txtMapShow.visibility=View.VISIBLE

        // The map icon forwards to txtMapShow's listener, so tapping either one opens the same map
        // screen for this row.
        holder.mapGo.setOnClickListener {
            holder.txtMapShow.callOnClick()
        }
    }

    override fun getItemCount(): Int {
        return listdataSearch.size
    }



    /**
     * Finds every view of the item layout once, when the holder is created, so binding only sets
     * text, visibility and listeners. Several of these views only have their visibility set during
     * binding.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cardView_img: MaterialCardView
        var txtOfficerName: TextView
        var txtOfficerMobileNo: TextView
        var txtDesigName: TextView
        var txtLAstDataTime: TextView
        var mapGo: ImageView
        var txtMapShow: TextView
        var txtSectOfcrName: TextView
        var txtSectOfcrDesigName: TextView
        var txtSectOfcrMobile: TextView
        var txtSectName: TextView
        var callsectOfficer: ImageView
        var callOfficer: ImageView
        var sectdesig: ImageView
        var llTime: LinearLayout
        var llofficer1: LinearLayout
        var llOfficer2: LinearLayout
        var txtOffcr: TextView
        var view3: View
        var view2: View
        var txtSector: TextView
        var llSector1: LinearLayout
        var llSector2: LinearLayout

        init {
            cardView_img = itemView.findViewById(R.id.cardView_img)
            txtOfficerName = itemView.findViewById(R.id.txtOfficerName)
            txtOfficerMobileNo = itemView.findViewById(R.id.txtOfficerMobileNo)
            txtDesigName = itemView.findViewById(R.id.txtDesigName)
            txtLAstDataTime = itemView.findViewById(R.id.txtLAstDataTime)
            mapGo = itemView.findViewById(R.id.mapGo)
            txtMapShow = itemView.findViewById(R.id.txtMapShow)
            txtSectOfcrName = itemView.findViewById(R.id.txtSectOfcrName)
            txtSectOfcrDesigName = itemView.findViewById(R.id.txtSectOfcrDesigName)
            txtSectOfcrMobile = itemView.findViewById(R.id.txtSectOfcrMobile)
            txtSectName = itemView.findViewById(R.id.txtSectName)
            callsectOfficer = itemView.findViewById(R.id.callsectOfficer)
            callOfficer = itemView.findViewById(R.id.callOfficer)
            sectdesig = itemView.findViewById(R.id.sectdesig)
            llTime = itemView.findViewById(R.id.llTime)
            llofficer1 = itemView.findViewById(R.id.llofficer1)
            llOfficer2 = itemView.findViewById(R.id.llofficer2)
            txtOffcr = itemView.findViewById(R.id.txtOffcr)
            view3 = itemView.findViewById(R.id.view3)
            view2 = itemView.findViewById(R.id.view2)
            txtSector = itemView.findViewById(R.id.txtSector)
            llSector1 = itemView.findViewById(R.id.llSector1)
            llSector2 = itemView.findViewById(R.id.llSector2)
        }
    }
}
