package com.jalrora

// Orders digits ascending, with '0' placed after all others
object SpMotorDigitsComparator : Comparator<Char?>{
    /**
     * A null not paired with '0' throws from the !! calls.
     */
    override fun compare(p0: Char?, p1: Char?): Int {
        return when{
            p0 == '0' -> 1
            p1 == '0' -> -1
            else -> p0!!.compareTo(p1!!)
        }
    }

}
