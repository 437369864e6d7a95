/*
 * Mutable holder for one starline bid; every field is a nullable string starting as null.
 */
package com.jalrora

class StarlineBidData {
    var date: String? = null
    var digit: String? = null
    var pana: String? = null
    var points: String? = null
    var gameName: String? = null
    var gameType: String? = null
    var winPoints: String? = null
}
