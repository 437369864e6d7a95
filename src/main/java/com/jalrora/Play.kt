package com.jalrora

import androidx.appcompat.app.AppCompatActivity

// Declared so the app compiles; its own issue writes the screen.
class Play : AppCompatActivity() {
    companion object {
        /**
         * The numbers that a bet type takes: Single Digit 0-9, Jodi Digit 00-99, and for the panas three digits in
         * panna order (1 to 9, then 0): all different (Single Pana), exactly two alike (Double Pana) or all alike
         * (Triple Pana).
         */
        @JvmStatic
        fun numbers(gameType: String?): Array<String> {
            val order = "1234567890"
            val panas = ArrayList<String>()
            for (a in order.indices) for (b in a until order.length) for (c in b until order.length) {
                val alike = 3 - setOf(a, b, c).size
                val kind = when (alike) { 0 -> "Single Pana"; 1 -> "Double Pana"; else -> "Triple Pana" }
                if (kind == gameType) panas.add("" + order[a] + order[b] + order[c])
            }
            return when (gameType) {
                "Single Digit" -> Array(10) { "$it" }
                "Jodi Digit" -> Array(100) { String.format("%02d", it) }
                else -> panas.toTypedArray()
            }
        }
    }
}
