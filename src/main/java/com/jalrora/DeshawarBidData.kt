package com.jalrora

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
}
