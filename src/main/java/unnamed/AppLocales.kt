/*
 * Keeps the language tag chosen in the app and applies it over the device setting. apply records
 * the tag for current. When a tag is given, it also sets the default locale and updates the
 * application resources' configuration; a null tag only clears what current reports.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import java.util.Locale

/** The app's own language, applied over the device's: default locale and resources. */
object AppLocales {
    private var tags = ""

    @JvmStatic
    fun current(): LocaleList = LocaleList.forLanguageTags(tags)

    @JvmStatic
    fun apply(context: Context, tag: String?) {
        tags = tag ?: ""
        if (tag == null) return
        val locale = Locale.forLanguageTag(tag)
        Locale.setDefault(locale)
        val res = context.applicationContext.resources
        val config = Configuration(res.configuration)
        config.setLocale(locale)
        @Suppress("DEPRECATION")
        res.updateConfiguration(config, res.displayMetrics)
    }
}
