package com.jalrora

// Orders digits ascending, with '0' placed after all other digits.
internal object DpMotorOnCreateDigitsClosure3x1 : (Char?, Char?) -> Int {
    override fun invoke(firstElement: Char?, secondElement: Char?): Int {
        // A '0' on either side sorts after the other digit, so the order is 1..9 then 0; two '0's
        // yield 1, so their order is not stable.
        return if (firstElement != null && firstElement == '0') {
            1
        } else if (secondElement != null && secondElement == '0') {
            -1
        } else {
            // Both digits must be non-null here or this throws.
            firstElement!!.compareTo(secondElement!!)
        }
    }
}
