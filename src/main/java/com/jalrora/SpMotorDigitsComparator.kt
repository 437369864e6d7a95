package com.jalrora

// Orders digits ascending, with '0' placed after all others
object SpMotorDigitsComparator : Comparator<Char?>{
    /**
     * Two equal digits, '0' and '0' too, compare as 0. A null not paired with '0' throws from the !! calls.
     */
    override fun compare(first: Char?, second: Char?): Int {
        return when{
            first == second -> 0
            first == '0' -> 1
            second == '0' -> -1
            else -> first!!.compareTo(second!!)
        }
    }

}
