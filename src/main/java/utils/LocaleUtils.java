/*
 * Switches both the JVM default locale and the given context's resources to one locale, so later
 * string lookups through those resources use it. Text that views already show is not reloaded.
 */
package utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Sets the language that a context's resources are read in.
 */
public final class LocaleUtils {

    private LocaleUtils() {
    }

    public static void setLocale(Context context, Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
