// Stand-in for the maker's framework (cn.drabevex.easyandroid), which no registry serves: reads and
// writes the app's settings in one SharedPreferences file.
package cn.drabevex.easyandroid.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesUtils {
    private static final String FILE = "easy_preferences";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String get(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static int get(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static void set(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static void set(Context context, String key, int value) {
        preferences(context).edit().putInt(key, value).apply();
    }

    public static void remove(Context context, String key) {
        preferences(context).edit().remove(key).apply();
    }
}
