package com.jalrora

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The game server's addresses, and the time rule the screens share.
 */
object Config {
    /**
     * The game server on this machine, at the port that the "jalrora.port" system property gives
     * (8080 when unset). Read on every use, so a test can point the app at its own server.
     */
    val BASE_URL: String get() = "http://127.0.0.1:" + System.getProperty("jalrora.port", "8080") + "/"

    /**
     * Each address is built from BASE_URL on every read, so it follows the port property too.
     */
    val REGISTER_API get() = BASE_URL + "register"
    val WALLET_API get() = BASE_URL + "wallet"
    val GAMES_API get() = BASE_URL + "games"
    val DESHAWAR_GAMES_API get() = BASE_URL + "deshawar_games"
    val STARLINE_GAMES_API get() = BASE_URL + "starline_games"
    val ADD_BID get() = BASE_URL + "add_bid"
    val BIDS_API get() = BASE_URL + "bids"
    val OTHER_BIDS_API get() = BASE_URL + "deshawar_bids"
    val STARLINE_BIDS_API get() = BASE_URL + "starline_bids"
    val WINS_API get() = BASE_URL + "wins"
    val OTHER_WINS_API get() = BASE_URL + "deshawar_wins"
    val STARLINE_WINS_API get() = BASE_URL + "starline_wins"
    val TRANSACTION_API get() = BASE_URL + "transactions"
    val WITHDRAW_API get() = BASE_URL + "withdraw"
    val ADD_FUND_API get() = BASE_URL + "add_fund"
    val RATES_API get() = BASE_URL + "rates"
    val CHART_URL get() = BASE_URL + "chart?game_name="

    /**
     * "yes" when startTime (hh:mm a) is before time, else "no"; a time that can't be read is "no".
     */
    @JvmStatic
    fun check(startTime: String, time: String): String {
        // Locale.US lets "AM"/"PM" parse whatever the device language is. A new format per call
        // avoids sharing a SimpleDateFormat across threads.
        val format = SimpleDateFormat("hh:mm a", Locale.US)
        return try {
            // Both strings parse onto the same day, so only the time of day counts. "09:00 AM"
            // against "10:30 AM" gives "yes"; equal times give "no".
            if (format.parse(startTime)!!.before(format.parse(time))) "yes" else "no"
        } catch (e: ParseException) {
            "no"
        }
    }
}
