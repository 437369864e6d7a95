package com.jalrora

import org.json.JSONObject

/**
 * Every field is nullable and starts as null until it is filled.
 */
class DeshawarBidData {
    var gameName: String? = null
    var gameType: String? = null
    var points: String? = null
    var openDigit: String? = null
    var closeDigit: String? = null
    var date: String? = null
    var winPoints: String? = null
    var session: String? = null
    var openPana: String? = null
    var closePana: String? = null

    /** The session and the panas of a row, which the main markets' rows show (BidAdapter). */
    fun read(row: JSONObject) {
        session = row.optString("session")
        openPana = row.optString("open_pana")
        closePana = row.optString("close_pana")
    }
}
