package com.jalsalio.ochesslauncher.languagelib;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * The app's language: the type chosen in the settings (0 follows the system, 1 English, 2
 * simplified Chinese, 3 traditional Chinese, 4 Mongolian) is saved and applied to the resources of
 * every screen that starts after the choice. {@link LanguageApplication} sets it up with the
 * application's context before any screen starts.
 */
public class MultiLanguageUtil {
    private static final String SP_NAME = "language_setting";
    private static final String KEY_LANGUAGE_TYPE = "language_type";

    private static MultiLanguageUtil instance;
    private final Context context;

    private MultiLanguageUtil(Context context) {
        this.context = context.getApplicationContext();
    }

    public static void init(Context context) {
        instance = new MultiLanguageUtil(context);
    }

    public static MultiLanguageUtil getInstance() {
        return instance;
    }

    public int getLanguageType() {
        return preferences().getInt(KEY_LANGUAGE_TYPE, 0);
    }

    /** Saves the choice, applies it to the application's resources and tells the screens. */
    public void updateLanguage(int languageType) {
        preferences().edit().putInt(KEY_LANGUAGE_TYPE, languageType).apply();
        setConfiguration(context);
        EventBus.getDefault().post(new OnChangeLanguageEvent());
    }

    /** Gives target's resources the locale of the saved choice. */
    public void setConfiguration(Context target) {
        Resources resources = target.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(getLanguageLocale());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private Locale getLanguageLocale() {
        switch (getLanguageType()) {
            case 1:
                return Locale.ENGLISH;
            case 2:
                return Locale.SIMPLIFIED_CHINESE;
            case 3:
                return Locale.TRADITIONAL_CHINESE;
            case 4:
                return new Locale("mn");
            default:
                return Resources.getSystem().getConfiguration().getLocales().get(0);
        }
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }
}
