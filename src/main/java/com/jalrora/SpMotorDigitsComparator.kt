package com.jalrora

// Orders digits ascending, with '0' placed after all others
object SpMotorDigitsComparator : Comparator<Char?>{
    /**
     * Two equal digits, '0' and '0' too, compare as 0. A null not paired with '0' throws from the !! calls.
     */
    override fun compare(p0: Char?, p1: Char?): Int {
        return when{
            p0 == p1 -> 0
            p0 == '0' -> 1
            p1 == '0' -> -1
            else -> p0!!.compareTo(p1!!)
        }
    }

}
