/*
 * Shows a list of StarlineBidData as RecyclerView rows using the deshawar_bid_design layout, one
 * bid per position, with no click handling.
 */
package com.jalrora

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class StarlineBidAdapter(private var bids: List<StarlineBidData>) : RecyclerView.Adapter<StarlineBidAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.deshawar_bid_design, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        var bid: StarlineBidData = bids[position]
        // gameName must be non-null or binding throws; it is upper-cased using the device's
        // default locale.
        holder.tvName.text = bid.gameName!!.uppercase(Locale.getDefault())
        holder.tvType.text = bid.gameType
        // Null fields concatenate as the text "null", e.g. "Digit : null"; points "50" shows as
        // "50 Points".
        holder.tvOpenDigit.text = "Digit : " + bid.digit
        holder.tvCloseDigit.text = "Pana : " + bid.pana
        holder.tvPoint.text = bid.points + " Points"
        holder.tvDate.text = bid.date
        // The win-points view is hidden for every bid, so winPoints is never displayed.
        holder.tvWinPoint.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return bids.size
    }

    /**
     * tvOpenDigit holds the digit and tvCloseDigit the pana, found by the tvOpen and tvClose ids.
     */
    inner class MyViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        var tvName: TextView = convertView.findViewById(R.id.tvName)
        var tvType: TextView = convertView.findViewById(R.id.tvType)
        var tvPoint: TextView = convertView.findViewById(R.id.tvPoint)
        var tvCloseDigit: TextView = convertView.findViewById(R.id.tvClose)
        var tvOpenDigit: TextView = convertView.findViewById(R.id.tvOpen)
        var tvDate: TextView = convertView.findViewById(R.id.tvDate)
        var tvWinPoint: TextView = convertView.findViewById(R.id.tvWinPoint)
    }

}
