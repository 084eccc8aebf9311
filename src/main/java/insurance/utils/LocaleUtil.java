/*
 * Sets the JVM default locale and a context's resource configuration to one fixed language, and
 * returns the context that callers must use from then on.
 */
package insurance.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

/**
 * Forces the Hebrew locale on the sub-app, whatever the device language.
 */
public class LocaleUtil {

    private static final String FORCED_LANGUAGE = "iw"; // Hebrew

    /**
     * From API 24 this returns a context whose resources use the forced locale. Below 24 it
     * updates the context's own resources and returns the same context.
     */
    public static Context setForceLocale(Context context) {
        Locale locale = new Locale(FORCED_LANGUAGE);
        Locale.setDefault(locale);
        // Works on a copy, so the context's live configuration changes only through
        // updateConfiguration on the older path.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        if (Build.VERSION.SDK_INT >= 24) {
            // On this path the given context keeps its old resources; only the returned context
            // shows the forced language.
            return context.createConfigurationContext(config);
        }
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        return context;
    }
}
