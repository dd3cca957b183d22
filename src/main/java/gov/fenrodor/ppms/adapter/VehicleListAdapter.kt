/*
 * Shows a list of mobile party vehicles as cards in a RecyclerView and narrows that list by a text
 * query. The constructor list stays the unfiltered source, and listdataSearch holds the rows
 * actually shown and counted. Each query in getFilter scans the full source list, and
 * publishResults refills listdataSearch and redraws. Binding fills officer and sector fields and
 * hides the sector rows whose values are null. It also wires dial and map actions, with each icon
 * forwarding to a text view's listener through callOnClick.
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
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.model.mobileParty.MobilePartyData
import gov.fenrodor.ppms.ui.MapsActivity

class VehicleListAdapter(val context: Context, val mobilePartyData: List<MobilePartyData>) :
    RecyclerView.Adapter<VehicleListAdapter.MyViewHolder>(), Filterable {

    /**
     * Starts as a copy of mobilePartyData and is only ever cleared and refilled in place, so
     * positions, counts and binding all refer to the filtered view, never to the constructor list.
     */
    lateinit var listdataSearch: ArrayList<MobilePartyData>

    init {
        listdataSearch = ArrayList()
        listdataSearch.addAll(mobilePartyData)
    }

    /**
     * Looks up every child view once when a row is inflated, so binding only sets text, visibility
     * and listeners.
     */
    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cardView_img: MaterialCardView = itemView.findViewById(R.id.cardView_img)
        var txtOfficerName: TextView = itemView.findViewById(R.id.txtOfficerName)
        var txtOfficerMobileNo: TextView = itemView.findViewById(R.id.txtOfficerMobileNo)
        var txtLAstDataTime: TextView = itemView.findViewById(R.id.txtLAstDataTime)
        var mapGo: ImageView = itemView.findViewById(R.id.mapGo)
        var txtMapShow: TextView = itemView.findViewById(R.id.txtMapShow)
        var txtDesigName: TextView = itemView.findViewById(R.id.txtDesigName)
        var txtSectOfcrName: TextView = itemView.findViewById(R.id.txtSectOfcrName)
        var txtSectOfcrDesigName: TextView = itemView.findViewById(R.id.txtSectOfcrDesigName)
        var txtSectOfcrMobile: TextView = itemView.findViewById(R.id.txtSectOfcrMobile)
        var txtSectName: TextView = itemView.findViewById(R.id.txtSectName)
        var callsectOfficer: ImageView = itemView.findViewById(R.id.callsectOfficer)
        var callOfficer: ImageView = itemView.findViewById(R.id.callOfficer)
        var llSector1: LinearLayout = itemView.findViewById(R.id.llSector1)
        var llSector2: LinearLayout = itemView.findViewById(R.id.llSector2)
        var txtSector: TextView = itemView.findViewById(R.id.txtSector)
        var view2: View = itemView.findViewById(R.id.view2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleListAdapter.MyViewHolder {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; passing
        // parent still lets the layout's params resolve.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_vehicle_list_item, parent, false);
        return MyViewHolder(itemView)
    }

    override fun onBindViewHolder(holderVehicle: VehicleListAdapter.MyViewHolder, listPosition: Int) {

        // The position indexes the filtered list, so after a search the same position can show a
        // different vehicle than before.
        val vehicleDetails = listdataSearch[listPosition];
        val officerData = vehicleDetails.v_officer_data

        // Only the first officer entry is shown. With a null or empty list, these fields are empty
        // and have no dial click.
        if (officerData != null && officerData.size > 0) {
            holderVehicle.txtOfficerName.text = " " + vehicleDetails.v_officer_data?.get(0)?.name
            holderVehicle.txtOfficerMobileNo.text = " " + vehicleDetails.v_officer_data?.get(0)?.mobile
            holderVehicle.txtDesigName.text = " " + vehicleDetails.v_officer_data?.get(0)?.desg_name

            holderVehicle.txtOfficerMobileNo.setOnClickListener {
                val callIntent = Intent(Intent.ACTION_DIAL);
                callIntent.data = Uri.parse("tel:" + vehicleDetails.v_officer_data?.get(0)?.mobile);
                context.startActivity(callIntent);
            }
        } else {
            holderVehicle.txtOfficerName.text = ""
            holderVehicle.txtOfficerMobileNo.text = ""
            holderVehicle.txtDesigName.text = ""
            holderVehicle.txtOfficerMobileNo.setOnClickListener(null)
        }

        // The sector officer name alone decides whether the first sector row, the sector header
        // and the divider are shown; all three go GONE together when it is null.
        if (vehicleDetails.v_sec_officer_name != null) {
            holderVehicle.txtSectOfcrName.text = vehicleDetails.v_sec_officer_name.toString()
            holderVehicle.llSector1.visibility = View.VISIBLE
            holderVehicle.txtSector.visibility = View.VISIBLE
            holderVehicle.view2.visibility = View.VISIBLE
        } else {
            holderVehicle.llSector1.visibility = View.GONE
            holderVehicle.txtSector.visibility = View.GONE
            holderVehicle.view2.visibility = View.GONE
            }

        if (vehicleDetails.v_sec_officer_desig != null) {
            holderVehicle.txtSectOfcrDesigName.text = vehicleDetails.v_sec_officer_desig.toString()
            } else holderVehicle.txtSectOfcrDesigName.text = ""
        // The second sector row depends only on the mobile number, so it can be visible or hidden
        // independently of the first row.
        if (vehicleDetails.v_sec_officer_mobile != null) {
            holderVehicle.txtSectOfcrMobile.text = vehicleDetails.v_sec_officer_mobile.toString()
            holderVehicle.llSector2.visibility = View.VISIBLE
        } else {
            holderVehicle.llSector2.visibility = View.GONE
        }
        if (vehicleDetails.v_sector_name != null) {
            holderVehicle.txtSectName.text = vehicleDetails.v_sector_name.toString()
            } else holderVehicle.txtSectName.text = ""

        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call, so
        // no call permission is required.
        holderVehicle.txtSectOfcrMobile.setOnClickListener {
            val callIntent = Intent(Intent.ACTION_DIAL);
            callIntent.data = Uri.parse("tel:" + vehicleDetails.v_sec_officer_mobile);
            context.startActivity(callIntent);
        }

        // The icon reuses the text view's listener, so the dial logic for the sector officer
        // exists in one place.
        holderVehicle.callsectOfficer.setOnClickListener {
            holderVehicle.txtSectOfcrMobile.callOnClick()
        }
        holderVehicle.txtLAstDataTime.text =" "+vehicleDetails.v_last_update
        // Like the sector icon, this forwards to txtOfficerMobileNo, whose listener is null when
        // the item has no officer data, so the tap then does nothing.
        holderVehicle.callOfficer.setOnClickListener {
            holderVehicle.txtOfficerMobileNo.callOnClick()
        }
        holderVehicle.txtMapShow.setOnClickListener {
            // The vehicle is identified to MapsActivity only through the extras selVehicleId,
            // holding v_vmm_id, and callLocation, set to 4.
            val i = Intent(context, MapsActivity::class.java)
            i.putExtra("selVehicleId", vehicleDetails.v_vmm_id)
            i.putExtra("callLocation", 4)
            context.startActivity(i)
        }
        holderVehicle.mapGo.setOnClickListener {
           holderVehicle.txtMapShow.callOnClick()
        }
    }

    override fun getItemCount(): Int {
        return listdataSearch.size;
    }

    // Each position gets its own view type, so rows are never recycled across items
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            /**
             * Matching is a case-insensitive substring test on driver name, officer name or
             * vehicle number. For example, the query "Ab" becomes "ab", which matches vehicle
             * number "XAB12" because "xab12" contains it.
             */
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val listFilter = ArrayList<MobilePartyData>()
                if (constraint != null && constraint.isNotEmpty()) {
                    // The emptiness check runs before trimming, so a query of only spaces becomes
                    // "". An empty string is contained in every string, so any item with at least
                    // one of the three fields non-null matches.
                    val filterPattern = constraint.toString().toLowerCase().trim()
                    for (item in mobilePartyData) {
                        if (item.v_driver_name?.toLowerCase()?.contains(filterPattern) == true ||
                            item.v_officer_name?.toLowerCase()?.contains(filterPattern) == true ||
                            item.v_vehicle_no?.toLowerCase()?.contains(filterPattern) == true ) {
                            listFilter.add(item)
                            }
                        }
                } else {
                    // A null or empty query restores every item from the source list.
                    listFilter.addAll(mobilePartyData)
                    }
                val filterResults = FilterResults()
                filterResults.values = listFilter
                return filterResults
                }

            /**
             * Runs on the main thread after performFiltering. notifyDataSetChanged redraws all
             * rows because no per-item difference is computed.
             */
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                listdataSearch.clear()
                listdataSearch.addAll(results?.values as Collection<MobilePartyData>)
                notifyDataSetChanged()
                }
            }
        }


}
