/*
 * Binds GameData rows into RecyclerView items showing name, result, time and a market status, and
 * handles taps on each row's play icon. Every bind and every tap reads the "myApp" shared
 * preferences. When "status" is "0", the status label is hidden and a tap opens Chart. Otherwise
 * Config.check on the stored "start_time" and the row's openTime, together with gameStatus, picks
 * a running or a closed state; running rows open StarlineGame and closed rows only show a toast.
 */
package com.jalrora

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * The activity serves as the Context for preferences, colours, toasts and starting activities.
 */
class StarlineAdapter(private var gameData:List<GameData>, activity: Activity) : RecyclerView.Adapter<StarlineAdapter.ViewHolder>() {

    var mActivity = activity
    var context:Context = activity

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.deshawar_design, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        var data = gameData[position]
        holder.gameName.text = data.gameName
        // Result reads as digit and pana joined by a hyphen, e.g. openDigit "5" and openPana "140"
        // give "5-140".
        var res = "${data.openDigit}-${data.openPana}"
        holder.result.text = res
        holder.time.text = data.openTime
        // A TextView with marquee ellipsizing only scrolls while it is selected.
        holder.time.isSelected = true

        val sharedPreferences = context.getSharedPreferences("myApp", Context.MODE_PRIVATE)
        // A missing status defaults to "0" here, so the label is hidden; all these string
        // comparisons ignore case.
        if (sharedPreferences.getString("status", "0").equals("0", true)) {
            holder.marketStatus.visibility = View.GONE
        } else if (Config.check(sharedPreferences.getString("start_time", "").toString(), data.openTime.toString()).equals("yes", true)) {
            holder.ivPlay.setImageResource(R.drawable.play)
            holder.marketStatus.visibility = View.VISIBLE
        } else {
            holder.ivPlay.setImageResource(R.drawable.close)
            holder.marketStatus.visibility = View.VISIBLE
        }
        // Sets the final icon and label for every row: "yes" from Config.check with a gameStatus
        // other than "0" gives the play icon and a green Running label, and anything else gives
        // the close icon and a red Closed label.
        if (Config.check(sharedPreferences.getString("start_time", "").toString(), data.openTime.toString()).equals("yes", true)) {
            if (data.gameStatus.equals("0", true)) {
                holder.ivPlay.setImageResource(R.drawable.close)
                holder.marketStatus.text = "Closed"
                holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
            } else {
                holder.ivPlay.setImageResource(R.drawable.play)
                holder.marketStatus.text = "Running"
                holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.green))
            }
        } else {
            holder.ivPlay.setImageResource(R.drawable.close)
            holder.marketStatus.text = "Closed"
            holder.marketStatus.setTextColor(ContextCompat.getColor(context, R.color.red))
        }

        // The listener is set on each bind, so a recycled holder replaces the previous row's
        // listener. Preferences are read again at tap time, so a status change after binding still
        // changes what the tap does.
        holder.ivPlay.setOnClickListener {

            if (sharedPreferences.getString("status", "").equals("0", true)) {
                var intent = Intent(context, Chart::class.java)
                intent.putExtra("gameName", data.gameName)
                context.startActivity(intent)
            } else if (Config.check(sharedPreferences.getString("start_time", "").toString(), data.openTime.toString()).equals("yes", true)) {
                if (data.gameStatus.equals("0", true)) {
                    Toast.makeText(context, "Market Closed for Today", Toast.LENGTH_LONG).show()

                } else {
                    var intent = Intent(context, StarlineGame::class.java)
                    intent.putExtra("gameName", data.gameName)
                    intent.putExtra("stTimeN", data.openTime)
                    context.startActivity(intent)
                }
            } else {
                Toast.makeText(context, "Market Closed..", Toast.LENGTH_LONG).show()

            }

        }
    }

    override fun getItemCount(): Int {
        return gameData.size
    }

    /**
     * Looks each view up once per inflated row; construction fails if the layout lacks any of
     * these ids.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var gameName: TextView = itemView.findViewById(R.id.gameName)
        var result: TextView = itemView.findViewById(R.id.result)
        var marketStatus: TextView = itemView.findViewById(R.id.marketStatus)
        var time: TextView = itemView.findViewById(R.id.time)
        var ivPlay: ImageView = itemView.findViewById(R.id.ivPlay)
        var llGame: LinearLayout = itemView.findViewById(R.id.llGame)

    }
}
