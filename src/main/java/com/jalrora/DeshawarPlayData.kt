package com.jalrora

/**
 * One staged Deshawar bid; every field is nullable and starts as null until it is filled.
 */
class DeshawarPlayData {
    /**
     * id holds play_game's row id as text; deletes go by it.
     */
    var id: String? = null
    var session: String? = null
    var open_digit: String? = null
    var close_digit: String? = null
    var points: String? = null
}
