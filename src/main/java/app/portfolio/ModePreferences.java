/*
 * Thin wrapper over the shared preferences file named "mode" that stores string values by key.
 */
package app.portfolio;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class ModePreferences {

    public final SharedPreferences preferences;

    public ModePreferences(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // 0 is Context.MODE_PRIVATE.
        this.preferences = context.getSharedPreferences("mode", 0);
    }

    public final void save(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        // apply() returns at once and writes to disk in the background. Readers of this
        // SharedPreferences see the new value immediately.
        this.preferences.edit().putString(key, value).apply();
    }
}
