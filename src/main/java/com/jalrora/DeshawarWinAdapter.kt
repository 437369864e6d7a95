/*
 * Shows a list of DeshawarBidData win records in a RecyclerView, one deshawar_bid_design row per
 * record. onCreateViewHolder inflates a row, and MyViewHolder looks up its seven text views once.
 * onBindViewHolder then fills those views from the record at that position, and getItemCount
 * reports the list size. The list is fixed when the adapter is built, so showing new data takes a
 * new adapter.
 */
package com.jalrora

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

open class DeshawarWinAdapter(private var wins: List<DeshawarBidData>) :
    RecyclerView.Adapter<DeshawarWinAdapter.MyViewHolder>() {
    inner class MyViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        var tvName: TextView
        var tvType: TextView
        var tvPoint: TextView
        var tvCloseDigit: TextView
        var tvOpenDigit: TextView
        var tvDate: TextView
        var tvWinPoint: TextView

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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.deshawar_bid_design, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = wins[position]

        // gameName must be non-null, or the !! throws while binding; it is upper-cased with the
        // device's default locale.
        holder.tvName.text = data.gameName!!.uppercase(Locale.getDefault())
        holder.tvType.text = data.gameType
        holder.tvOpenDigit.text = "Open Digit : "+data.openDigit
        holder.tvCloseDigit.text = "Close Digit : "+data.closeDigit
        holder.tvPoint.text = data.points + " Points"
        holder.tvDate.text = data.date
        holder.tvWinPoint.text = data.winPoints + " Win Points"


    }

    override fun getItemCount(): Int {
        return wins.size
    }
}
