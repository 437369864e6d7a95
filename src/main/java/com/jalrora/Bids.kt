package com.jalrora

import android.view.View

/** The main markets' bids: DeshawarBids' screen (today's on open, a date range) on BIDS_API. */
class Bids : DeshawarBids() {
    /**
     * The view is inflated with no parent; DeshawarBids places it.
     */
    override fun content(): View = layoutInflater.inflate(R.layout.activity_bids, null)

    override val api get() = Config.BIDS_API

    /**
     * With wins false, BidAdapter hides the winning points.
     */
    override fun adapter(list: MutableList<DeshawarBidData>) = BidAdapter(list, false)
}
