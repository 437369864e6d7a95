/*
 * Binds each TransactionData to a transaction_design row, showing amount, remark and date, and
 * picks the amount colour and icon by the amount's sign. onBindViewHolder and getItemCount read
 * the list passed in directly. Transaction builds a new adapter for each response instead of
 * changing this one.
 */
package com.jalrora

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class TransactionAdapter(private val transactionData: List<TransactionData>) :
    RecyclerView.Adapter<TransactionAdapter.MyViewHolder>() {

    lateinit var context: Context

    /**
     * Looks the four views up once per inflated row, so rebinding a recycled row only sets text
     * and styles.
     */
    inner class MyViewHolder(convertView: View) : RecyclerView.ViewHolder(convertView) {
        var tvAmount: TextView
        var tvRemark: TextView
        var llIcon: LinearLayout

        var tvDate: TextView

        init {
            tvAmount = convertView.findViewById<TextView>(R.id.tvAmount)
            tvRemark = convertView.findViewById<TextView>(R.id.tvRemark)
            llIcon = convertView.findViewById<LinearLayout>(R.id.llIcon)
            tvDate = convertView.findViewById<TextView>(R.id.tvDate)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return MyViewHolder(layoutInflater.inflate(R.layout.transaction_design, parent, false))
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val data = transactionData[position]

        holder.tvAmount.text = data.amount
        holder.tvRemark.text = data.remark
        holder.tvDate.text = data.date
        if (data.amount.toDouble() >= 0) {
            holder.tvAmount.setTextColor(Color.parseColor("#80A03E"))
            holder.llIcon.setBackgroundResource(R.drawable.funds)
        } else {
            holder.tvAmount.setTextColor(Color.parseColor("#FF3866"))
            holder.llIcon.setBackgroundResource(R.drawable.withdraws)
        }
    }

    override fun getItemCount(): Int {
        return transactionData.size
    }
}
