package com.jalrora

// Orders digits ascending, with '0' placed after all other digits.
internal object DpMotorDigitsComparator : (Char?, Char?) -> Int {
    /**
     * Sorting the digits 0,5,2 gives 2,5,0, the same panna order Play.numbers lists.
     */
    override fun invoke(firstElement: Char?, secondElement: Char?): Int {
        // A '0' on either side sorts after the other digit, so the order is 1..9 then 0; two equal
        // digits, '0's too, yield 0.
        return if (firstElement == secondElement) {
            0
        } else if (firstElement != null && firstElement == '0') {
            1
        } else if (secondElement != null && secondElement == '0') {
            -1
        } else {
            // Both digits must be non-null here or this throws.
            firstElement!!.compareTo(secondElement!!)
        }
    }
}
