package net.elvalia.stickerkeyboardlib.util.locale

import android.content.Context

object LanguageProvider {

    /**
     * The language of the app's current locale, e.g. "en".
     */
    fun getLanguageCode(context: Context): String =
        context.resources.configuration.locales[0].language
}
