/*
 * Shows a list of win records in a RecyclerView, one row per record. Each row is inflated from a
 * layout and wrapped in a holder that looks up its seven text views once. onBindViewHolder then
 * copies the record at that position into those views as labelled text. The list is fixed when the
 * adapter is built, so the screen that uses it builds a new adapter to show new data.
 */
package com.jalrora

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

class StarlineWinAdapter(private var wins: List<StarlineBidData>) :
    RecyclerView.Adapter<StarlineWinAdapter.MyViewHolder>() {

    /**
     * Caches the row's text views so that binding does not search the view tree again each time a
     * row is reused.
     */
    inner class MyViewHolder(convertView: View?) :
        RecyclerView.ViewHolder(convertView!!) {
        var tvName: TextView
        var tvType: TextView
        var tvPoint: TextView
        var tvCloseDigit: TextView
        var tvOpenDigit: TextView
        var tvDate: TextView
        var tvWinPoint: TextView

        init {
            tvName = convertView!!.findViewById(R.id.tvName)
            tvType = convertView.findViewById(R.id.tvType)
            tvPoint = convertView.findViewById(R.id.tvPoint)
            // The view found by tvClose is shown as pana, and the one found by tvOpen is shown as
            // digit.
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

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val win = wins[position]
        // A record without a game name throws here. The name is upper-cased with the device
        // locale.
        holder.tvName.setText(win.gameName!!.uppercase(Locale.getDefault()))
        holder.tvType.setText(win.gameType)
        holder.tvOpenDigit.setText("Digit : " + win.digit)
        holder.tvCloseDigit.setText("Pana : " + win.pana)
        // A points value of "50" shows as "50 Points".
        holder.tvPoint.setText("${win.points} Points")
        holder.tvDate.setText(win.date)
        holder.tvWinPoint.setText("${win.winPoints} Win Points")

    }

    override fun getItemCount(): Int {
        return wins.size
    }
}
