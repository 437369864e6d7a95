/*
 * Switches the language that a context's resources use.
 */
package com.jalrora

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object LocaleHelper {
    /**
     * A context whose configuration uses the language lang.
     */
    @JvmStatic
    fun setLocale(context: Context, lang: String): Context {
        val locale = Locale(lang)
        // This also changes the process-wide default Locale, which later default-locale
        // formatting, such as Play's date, then follows.
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }
}
