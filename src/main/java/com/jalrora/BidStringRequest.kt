/*
 * Sends a bid string as a Volley POST form request with a single "bids" field, and hands the reply
 * or error to the given listeners.
 */
package com.jalrora

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import java.util.HashMap

internal open class BidStringRequest(
    private val bidData: String?,
    url: String?,
    listener: Response.Listener<String?>?,
    errorListener: Response.ErrorListener?
) :
    StringRequest(
        Method.POST,
        url,
        listener,
        errorListener
    ) {
    override fun getParams(): Map<String, String> {
        val params: MutableMap<String, String> = HashMap()
        // A null bidData is sent as the text "null", since toString on a null String? yields that.
        params["bids"] = bidData.toString()
        return params
    }
}
