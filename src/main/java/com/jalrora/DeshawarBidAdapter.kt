/*
 * Displays Deshawar bids in the deshawar_bid_design item: the game name in upper case, the bid
 * type, open and close digits, points and date. It only reads the list it is given and never
 * changes it.
 */
package com.jalrora

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale

class DeshawarBidAdapter (private val bids : MutableList<DeshawarBidData>)  :
    RecyclerView.Adapter<DeshawarBidAdapter.MyViewHolder>() {

    inner class MyViewHolder(convertView : View) : RecyclerView.ViewHolder(convertView) {

        var tvName : TextView
        var tvType : TextView
        var tvPoint : TextView
        var tvCloseDigit : TextView
        var tvOpenDigit : TextView
        var tvDate : TextView
        var tvWinPoint : TextView

        init {
            tvName = convertView.findViewById(R.id.tvName)
            tvType = convertView.findViewById(R.id.tvType)
            tvPoint = convertView.findViewById(R.id.tvPoint)
            tvCloseDigit = convertView.findViewById(R.id.tvClose)
            tvOpenDigit = convertView.findViewById(R.id.tvOpen)
            tvDate = convertView.findViewById(R.id.tvDate)
            tvWinPoint = convertView.findViewById(R.id.tvWinPoint)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeshawarBidAdapter.MyViewHolder {

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.deshawar_bid_design, parent, false)
        return MyViewHolder(v)

    }

    override fun onBindViewHolder(holder: DeshawarBidAdapter.MyViewHolder, position: Int) {

        val model = bids[position]
        // gameName must be non-null, or the !! throws during binding. uppercase uses the device
        // locale, so under a Turkish locale "i" becomes "İ".
        holder.tvName.text = model.gameName!!.uppercase(Locale.getDefault())
        holder.tvType.text = model.gameType
        // Kotlin string concatenation accepts null, so a missing digit or points value prints as
        // text, for example "Open Digit : null".
        holder.tvOpenDigit.text = "Open Digit : " + model.openDigit
        holder.tvCloseDigit.text = "Close Digit : " + model.closeDigit

        holder.tvPoint.text = model.points + " Points"
        holder.tvDate.text = model.date
        // The win-points view is hidden for every bid, so winPoints never shows in this list.
        holder.tvWinPoint.visibility = View.GONE
    }

    override fun getItemCount(): Int {
        return bids.size
    }
}
