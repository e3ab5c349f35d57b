/*
 * Wraps Android SharedPreferences: each call opens the named private preferences file through
 * getSharedPreferenceWithKey, then either reads one key with a fixed default or writes one key and
 * calls apply. Readers return "", false or 0 when the key is absent.
 */
package com.jalsalio.ochesslauncher.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 全部都是static方法，意味着在类还未被加载的时候，this是不存在的。
 * (this所代表的含义是未被构造的对象，而被static修饰的方法或者变量可以在没有生成对象的时候就被调用)
 * 因此，无法对static方法或静态变量使用this
 */
public class SharedPreferenceData {
    /**
     * MODE_PRIVATE limits the file to this app, and Android caches one instance per name, so
     * repeated calls with the same name share one object.
     */
    public static SharedPreferences getSharedPreferenceWithKey(Context context, String name){
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static String getStraightStringSp(Context context, String key,String name){
        return getSharedPreferenceWithKey(context,name).getString(key,"");
    }


    public static void writeStraightStringSp(Context context, String key, String value,String name){
        // Each write opens its own editor and applies a single key, so changing several settings
        // triggers one apply per value.
        SharedPreferences.Editor editor =getSharedPreferenceWithKey(context,name).edit();
        editor.putString(key, value);
        editor.apply();
    }
    public static boolean getStraightBooleanSp(Context context, String key,String name){
        return getSharedPreferenceWithKey(context,name).getBoolean(key, false);
    }
    public static void writeStraightBooleanSp(Context context, String key, boolean value,String name){
        SharedPreferences.Editor editor =getSharedPreferenceWithKey(context,name).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
    public static int getStraightIntSp(Context context, String key,String name){
        return getSharedPreferenceWithKey(context,name).getInt(key,0);
    }
    public static void writeStraightIntSp(Context context, String key, int value,String name){
        SharedPreferences.Editor editor =getSharedPreferenceWithKey(context,name).edit();
        editor.putInt(key, value);
        editor.apply();
    }
}
