package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's preferences (tokens, PIN, language, base_url, ...); the saved language (or none) is applied on load. */
public final class AppSettings {
    public final SharedPreferences prefs;

    public AppSettings(Context context) {
        this.prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        AppLocales.apply(context, prefs.getString("lang", null));
    }
}
