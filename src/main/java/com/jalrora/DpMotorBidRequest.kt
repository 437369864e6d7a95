/*
 * Holds a POST StringRequest whose only form field, "bids", carries a string the caller has
 * already built; the caller also supplies the URL and both listeners.
 */
package com.jalrora

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest

import java.util.HashMap

class DpMotorBidRequest internal constructor(
    private val bidData: String,
    url: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(Request.Method.POST, url, listener, errorListener) {

    override fun getParams(): MutableMap<String, String> {
        val paramMap: MutableMap<String, String> = HashMap()
        paramMap["bids"] = bidData
        return paramMap
    }
}
