package com.jalrora

import android.view.View
import com.jalrora.databinding.ActivityWinsBinding

/** The main markets' wins: DeshawarWins' screen (today's on open, a date range) on WINS_API. */
class Wins : DeshawarWins() {
    /**
     * Only the content view, endpoint and adapter differ from DeshawarWins.
     */
    override fun content(): View = ActivityWinsBinding.inflate(layoutInflater).root

    override val api get() = Config.WINS_API

    override fun adapter(list: List<DeshawarBidData>) = BidAdapter(list, true)
}
