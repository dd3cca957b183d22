/*
 * Shows one card per VoteData entry, with its report time, total voting count and queue count.
 * Binding tries to format report_time through CommonUtilities.formatDate and shows the raw value
 * if that throws. Returning the position as the view type gives each row its own type, so holders
 * are not shared between different positions.
 */
package gov.fenrodor.ppms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView
import com.fenrodor.ppms.utils.CommonUtilities

import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.model.votingDetails.VoteData

class TotalVoteCountAdapter(val context: Context, val voteData: List<VoteData>) :
    RecyclerView.Adapter<TotalVoteCountAdapter.MyViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_vote_count_list_item, parent, false)
        return MyViewHolder(view)
    }


    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val voteDetails = voteData[position]

        try {
            // If report_time is null, the let is skipped and the text reads "Report Time : null";
            // a non-null value is passed to formatDate.
            holder.txtReportTime.text="Report Time : "+ voteDetails.report_time?.let { CommonUtilities.formatDate(it) }
        }catch (e:Exception){
            // Any exception from formatting is logged and the unformatted value is shown instead,
            // so a time that cannot be formatted does not break the row.
            e.printStackTrace()
            holder.txtReportTime.text="Report Time : "+voteDetails.report_time
        }
        holder.txtTotal.text="Total Voting Count : "+voteDetails.voting_count
        holder.txtQueCount.text="Queue Count  : "+voteDetails.queue_count

    }

    override fun getItemCount(): Int {
        return voteData.size
    }

    /**
     * With one view type per position, onCreateViewHolder runs for each new position, and a
     * recycled holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }


    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var cardView_img: MaterialCardView
        var txtTotal: TextView
        var txtQueCount: TextView
        var txtReportTime: TextView

        init {
            cardView_img = itemView.findViewById(R.id.cardView_img)
            txtTotal = itemView.findViewById(R.id.txtTotal)
            // This view's layout id is queue_count, not the txt-prefixed name used for the field.
            txtQueCount = itemView.findViewById(R.id.queue_count)
            txtReportTime = itemView.findViewById(R.id.txtReportTime)
        }
    }
}
