/*
 * Feeds an AdapterView from a list of DeshawarPlayData, one play_design row per entry. Rows are
 * recycled through a ViewHolder kept in each view's tag, so the four view lookups happen only when
 * a row is first inflated. Each row shows the session with its digits, the points and the session
 * again, and its delete icon asks for confirmation before passing the entry's id to
 * DeshawarSingle.deleteRow. The adapter never changes the list itself.
 */
package com.jalrora

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

class DeshawarSingleAdapter(context: Context, playData: List<DeshawarPlayData>) : BaseAdapter() {
    /**
     * The caller's list itself, not a copy; getCount and getView read it on every call.
     */
    private val gamePlayModelList: List<DeshawarPlayData>
    private var inflater: LayoutInflater? = null
    override fun getCount(): Int {
        return gamePlayModelList.size
    }

    override fun getItem(location: Int): Any {
        return gamePlayModelList[location]
    }

    /**
     * Positions double as ids, so an id names a place in the list, not a particular entry.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        val holder: ViewHolder
        val data: DeshawarPlayData = gamePlayModelList[position]
        if (convertView == null) {
            // The inflater is created once from the adapter's Context and then reused.
            if (inflater == null) inflater =
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            convertView = inflater!!.inflate(R.layout.play_design, null)
            holder = ViewHolder()
            holder.tvDivision1 = convertView.findViewById(R.id.tvS)
            holder.tvDivision = convertView.findViewById(R.id.tvTicket)
            holder.tvDelete = convertView.findViewById(R.id.tvDelete)
            holder.ivDelete = convertView.findViewById(R.id.ivDelete)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        // The listener is set on every bind, so a recycled row always deletes the entry it now
        // shows; data.id must be non-null.
        holder.ivDelete!!.setOnClickListener {
            val builder: AlertDialog.Builder =
                AlertDialog.Builder(activity)
            builder.setTitle("Delete")
            builder.setMessage("Are You Want to Delete Entry")
            builder.setPositiveButton("OK") { dialog, w ->
                DeshawarSingle.deleteRow(
                    data.id!!
                )
                dialog.cancel() // Do not forget to dismiss

            }
            builder.show()
        }

        val open_ticket_digit = data.open_digit
        val close_ticket_digit = data.close_digit
        // NA or empty digits show as nothing, so with open 4 and close 7 the text ends in : 47,
        // and with close NA it ends in : 4.
        val open_ticket_digitText =
            if (data.open_digit.equals("NA", ignoreCase = true) || data.open_digit.equals(
                    "",
                    ignoreCase = true
                )
            ) "" else open_ticket_digit
        val close_ticket_digitText =
            if (data.close_digit.equals("NA", ignoreCase = true) || data.close_digit.equals(
                    "",
                    ignoreCase = true
                )
            ) "" else close_ticket_digit
        holder.tvDivision1!!.text =
            data.session + " : " + open_ticket_digitText + close_ticket_digitText
        holder.tvDivision!!.text = "Points : " + data.points
        holder.tvDelete!!.text="Session : "+data.session
        return convertView!!
    }

    /**
     * Holds one row's views; ivDelete is looked up as a TextView, so the view with that id must be
     * a TextView or a subclass of it.
     */
    class ViewHolder {
        var tvDivision1: TextView? = null
        var tvDivision: TextView? = null
        var tvDelete: TextView? = null
        var ivDelete: TextView? = null
    }

    /**
     * The Context this adapter was given, held by this adapter alone, so it goes with its screen.
     */
    private val activity: Context

    init {
        activity = context
        gamePlayModelList = playData
    }


}
