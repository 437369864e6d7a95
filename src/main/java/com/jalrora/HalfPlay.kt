package com.jalrora

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

/**
 * Half Sangam: an open digit and a close pana, staged as one bid with session Open. FullPlay takes an open pana
 * instead of the digit; the rest (listing, total, delete, submit) is Play's.
 */
open class HalfPlay : Play() {
    lateinit var closePana: AutoCompleteTextView
    /**
     * The list is rebuilt on every read. It holds all 220 panas: 120 single, 90 double and 10
     * triple.
     */
    val panas get() = numbers("Single Pana") + numbers("Double Pana") + numbers("Triple Pana")

    override val layout get() = R.layout.activity_half_play

    override fun valid() = numbers("Single Digit")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // In this layout the close pana field has the id etDigit.
        closePana = findViewById(R.id.etDigit)
        closePana.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, panas))
    }

    override fun setSession() {
        // The session is always Open here; the radio buttons play no part.
        sessionType = "Open"
    }

    /** The first number (a digit, or FullPlay's pana) and the close pana, the unused fields "NA". */
    override fun stage(number: String, points: String) {
        val pana = closePana.text.toString().trim()
        if (game(pana, panas) != "true") {
            closePana.error = "Enter Valid Number!!"
            return
        }
        // HalfPlay's first field holds one digit, while FullPlay's holds a three-digit pana.
        // HalfPlay "4" with "123" stages open digit 4 and close pana 123.
        val digit = number.length == 1
        saveEntry(sessionType, if (digit) "NA" else number, pana, if (digit) number else "NA", "NA", points)
        // saveEntry has already cleared the points and first fields, so only this field is cleared
        // here.
        closePana.setText("")
    }
}
