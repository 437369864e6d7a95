package com.jalrora

import android.view.View

/**
 * The main markets' rows (Bids, Wins): DeshawarWinAdapter's, with the session and both sides' pana
 * and digit ("NA" where the kind of bid has none); the winning points show on Wins only.
 */
class BidAdapter(private val rows: List<DeshawarBidData>, private val wins: Boolean) :
    DeshawarWinAdapter(rows) {
    override fun onBindViewHolder(holder: DeshawarWinAdapter.MyViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val row = rows[position]
        // For example, the label reads "Single Digit (Open)".
        holder.tvType.text = row.gameType + " (" + row.session + ")"
        holder.tvOpenDigit.text = "Open Pana : " + row.openPana + "   Open Digit : " + row.openDigit
        holder.tvCloseDigit.text = "Close Digit : " + row.closeDigit + "   Close Pana : " + row.closePana
        // wins is fixed for the whole adapter, so a row hidden here never needs showing again.
        if (!wins) holder.tvWinPoint.visibility = View.GONE
    }
}
