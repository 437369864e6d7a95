package com.jalrora

/** Full Sangam: HalfPlay with an open pana in place of the open digit. */
class FullPlay : HalfPlay() {
    override val layout get() = R.layout.activity_full_play

    /**
     * Any single, double or triple pana is accepted. stage sees three characters and files the
     * value as the open pana.
     */
    override fun valid() = panas
}
