/*
 * Fills a list view with one row per PlayData entry, showing the bet's push type, its digit and
 * pana values and its points. Each row view is inflated once and then recycled, with its child
 * views cached in a ViewHolder kept in the view's tag. A row's delete control opens a confirmation
 * dialog and, on OK, passes the entry's id as a string to the OnDeleteListener given at
 * construction. The adapter never removes anything from its own list.
 */
package com.jalrora

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

@SuppressLint("SetTextI18n")
class PlayAdapter(
    context: Context,
    // Items shown in the list
    private val gamePlayModelList: List<PlayData>,
    private val deleteListener: OnDeleteListener
) :
    BaseAdapter() {

    private var inflater: LayoutInflater? = null

    /**
     * The constructor's context goes into the companion, so every instance shares it and the most
     * recently created adapter overwrites it.
     */
    init {
        activity = context
    }

    override fun getCount(): Int {
        return gamePlayModelList.size
    }

    override fun getItem(location: Int): Any {
        return gamePlayModelList[location]
    }

    /**
     * Ids are list positions, not the model's id, which is used only when deleting.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder
        val model = gamePlayModelList[position]

        if (convertView == null) {
            // The inflater is fetched from the shared context on the first row that needs
            // inflating and reused for all later rows.
            if (inflater == null) inflater =
                activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            convertView = inflater!!.inflate(R.layout.play_design, null)
            holder = ViewHolder()
            holder.tvDivision1 = convertView.findViewById(R.id.tvS)
            holder.tvDivision = convertView.findViewById(R.id.tvTicket)
            holder.tvDelete = convertView.findViewById(R.id.tvDelete)
            holder.ivDelete = convertView.findViewById(R.id.ivDelete)
            convertView.tag = holder

        } else
            holder = convertView.tag as ViewHolder

        // The listener is set on every call, not only on inflation, so a recycled row deletes the
        // entry now at this position rather than the one it first showed.
        holder.ivDelete!!.setOnClickListener {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle("Delete")
            builder.setMessage("Are You Want to Delete Entry")
            builder.setPositiveButton("OK") { dialog, which ->

                deleteListener.onDelete(model.id.toString())

                dialog.dismiss()
            }
            builder.show()
        }

        val openDigit = model.open_digit
        val openPana = model.open_pana
        // "NA" in any letter case, or an empty string, shows as nothing.
        val showOpenDigit = if (openDigit.equals("NA", ignoreCase = true)
            || openDigit.equals("", ignoreCase = true)
        ) {
            ""
        } else {
            openDigit
        }
        val showOpenPana = if (openPana.equals("NA", ignoreCase = true)
            || openPana.equals("", ignoreCase = true)
        ) {
            ""
        } else {
            openPana
        }
        // Null, empty and "NA" close values are dropped. Example: push type "Open", open digit
        // "5", open pana "NA", close digit "" and close pana "NA" give "Open : 5".
        val showClose = listOf(model.close_digit, model.close_pana).filterNot { it.isNullOrEmpty() || it.equals("NA", ignoreCase = true) }
        holder.tvDivision1!!.text = model.push_type.toString() + " : " + showOpenDigit + showOpenPana + showClose.joinToString("")
        holder.tvDivision!!.text = "Points : " + model.points

        // The text-based delete control is hidden on every row, so only ivDelete triggers
        // deletion.
        holder.tvDelete!!.visibility= View.GONE

        return convertView!!
    }

    companion object {
        lateinit var activity: Context
    }

    interface OnDeleteListener {
        fun onDelete(itemId: String)
    }

    class ViewHolder {
        var tvDivision1: TextView? = null
        var tvDivision: TextView? = null
        var tvDelete: TextView? = null
        var ivDelete: TextView? = null
    }


}
