/*
 * Binds each GameData row to a list item showing the name, the result, the time range and a
 * Running/Closed label, and makes the play icon open the right screen. Every bind and every tap
 * rereads "status" and "start_time" from preferences and asks Config.check about start_time and
 * the game's close time. That answer and game_status together pick the icon, the label and what a
 * tap does. With status "0", a tap opens Chart instead of a game.
 */
package com.jalrora

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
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
 * The activity is used both as a context for preferences and colours and to start the Chart and
 * game screens: DeshawarGame for Deshawar's list, SelectGame for Home's main games.
 */
class DeshawarAdapter(private val gameData: List<GameData>, activity: Activity, private val game: Class<out Activity>) :
    RecyclerView.Adapter<DeshawarAdapter.ViewHolder>() {

    /**
     * Both fields hold the constructor's activity; the binding code uses context for preferences,
     * colours, toasts and starting screens.
     */
    var mActivity: Activity
    var context: Context

    init {
        context = activity
        mActivity = activity
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v =
            LayoutInflater.from(parent.context).inflate(R.layout.deshawar_design, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dataModel = gameData[position]
        holder.gameName.text = dataModel.gameName

        // Open and close digit are joined with no separator: "4" and "7" display as "47". A main
        // game also has its panas around them: "123-47-340".
        val result = if (dataModel.closePana == null) dataModel.openDigit + dataModel.closeDigit
        else dataModel.openPana + "-" + dataModel.openDigit + dataModel.closeDigit + "-" + dataModel.closePana
        holder.result.text = result
        holder.time.text = dataModel.openTime + " - " + dataModel.closeTime

        // If the layout ellipsizes this text as a marquee, it only scrolls while selected, so a
        // long time range would otherwise stay cut off.
        holder.time.isSelected = true

        val preferences: SharedPreferences = context.getSharedPreferences("myApp", Context.MODE_PRIVATE)

        // A stored "0", or no status at all, hides the label; any other value shows it.
        if (preferences.getString("status", "0").equals("0", true)) {
            holder.marketStatus.visibility = View.GONE
        } else {
            if (Config.check(
                    preferences.getString("start_time", "").toString(),
                    dataModel.closeTime.toString()
                ).equals("yes", true)
            ) {
                holder.ivPlay.setImageResource(R.drawable.play)
                holder.marketStatus.visibility = View.VISIBLE
            } else {
                holder.ivPlay.setImageResource(R.drawable.close)
                holder.marketStatus.visibility = View.VISIBLE
            }
        }

        // The final icon and label are set here: any answer other than "yes" means a red "Closed".
        // On "yes", game_status "0" still means Closed and any other value means a green
        // "Running". For example, "yes" with game_status "1" gives the play icon and "Running".
        if (Config.check(
                preferences.getString("start_time", "").toString(),
                dataModel.closeTime.toString()
            ).equals("yes", true)
        ) {

            if (dataModel.gameStatus.equals("0", true)) {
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

        // The listener keeps this row's dataModel and rereads preferences when tapped, so the
        // choice reflects the state at tap time, not bind time.
        holder.ivPlay.setOnClickListener {
            // Only a stored "0" opens the chart; a missing status defaults to "" here and goes on
            // to the market check.
            if (preferences.getString("status", "").equals("0", true)) {
                val intent: Intent = Intent(context, Chart::class.java)
                intent.putExtra("gameName", dataModel.gameName)
                context.startActivity(intent)
            } else {
                if (Config.check(
                        preferences.getString("start_time", "").toString(),
                        dataModel.closeTime.toString()
                    ).equals("yes", true)
                ) {

                    // The two toasts tell the cases apart: "Market Closed for Today" when check
                    // says "yes" but game_status is "0", and "Market Closed.." when check fails.
                    if (dataModel.gameStatus.equals("0", true)) {
                        Toast.makeText(context, "Market Closed for Today", Toast.LENGTH_LONG).show()
                    } else {
                        // game is the constructor's activity class; it receives the name and the
                        // times under gameName, stTimeN and clTimeN, and must read those same
                        // keys.
                        val intent = Intent(context, game)
                        intent.putExtra("gameName", dataModel.gameName)
                        intent.putExtra("stTimeN", dataModel.openTime)
                        intent.putExtra("clTimeN", dataModel.closeTime)

                        context.startActivity(intent)
                    }

                } else {
                    Toast.makeText(context, "Market Closed..", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return gameData.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var gameName: TextView = itemView.findViewById(R.id.gameName)
        var result: TextView = itemView.findViewById(R.id.result)
        var marketStatus: TextView = itemView.findViewById(R.id.marketStatus)
        var time: TextView = itemView.findViewById(R.id.time)
        var ivPlay: ImageView = itemView.findViewById(R.id.ivPlay)
        var llGame: LinearLayout = itemView.findViewById(R.id.llGame)
    }
}
