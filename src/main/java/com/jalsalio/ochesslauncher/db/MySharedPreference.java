/*
 * Gives each stored setting a named static getter and setter, so callers pass only a Context and a
 * value. Every method forwards to SharedPreferenceData with a fixed key and file name. All of them
 * use the file named by Constant.sharedPreference.sharedpreference_name except the register key
 * pair, which uses a separate file called "registerKey". Keys for the older settings come from
 * Constant.sharedPreference, while isValid, validUntil, currentTime, CloudSchool and registerKey
 * are string literals. A getter called before its setter returns the SharedPreferenceData default:
 * "" for strings, 0 for ints and false for booleans.
 */
package com.jalsalio.ochesslauncher.db;

import android.content.Context;

/**
 * 全部都是static方法，意味着在类还未被加载的时候，this是不存在的。
 * (this所代表的含义是未被构造的对象，而被static修饰的方法或者变量可以在没有生成对象的时候就被调用)
 * 因此，无法对static方法或静态变量使用this
 */
public class MySharedPreference {
    /**
     * Writes go through apply, so later getters in this process see the new value at once while
     * the disk write finishes in the background.
     */
    public static void setUSBPath(Context context,String USBPath) {
        SharedPreferenceData.writeStraightStringSp(context, Constant.sharedPreference.USBPATH, USBPath, Constant.sharedPreference.sharedpreference_name);
    }

    /**
     * Returns "" when no path has been saved, so callers must treat the empty string as not set
     * rather than expect null.
     */
    public static String getUSBPath(Context context) {
        return SharedPreferenceData.getStraightStringSp(context, Constant.sharedPreference.USBPATH, Constant.sharedPreference.sharedpreference_name);
    }

    public static void setREGISTER(Context context,String REGISTER) {
        SharedPreferenceData.writeStraightStringSp(context, Constant.sharedPreference.REGISTER, REGISTER, Constant.sharedPreference.sharedpreference_name);
    }

    /**
     * Key "register" is separate from both "registerTime" and the "registerKey" entry, which lives
     * in another file, so writing one never changes the others.
     */
    public static String getREGISTER(Context context) {
        return SharedPreferenceData.getStraightStringSp(context, Constant.sharedPreference.REGISTER, Constant.sharedPreference.sharedpreference_name);
    }

    /**
     * The time is stored as whatever string the caller passes; no format check or parsing happens
     * here.
     */
    public static void setREGISTERTime(Context context,String REGISTERtime) {
        SharedPreferenceData.writeStraightStringSp(context, Constant.sharedPreference.REGISTERtime, REGISTERtime, Constant.sharedPreference.sharedpreference_name);
    }

    public static String getREGISTERTime(Context context) {
        return SharedPreferenceData.getStraightStringSp(context, Constant.sharedPreference.REGISTERtime, Constant.sharedPreference.sharedpreference_name);
    }

    public static void setCode(Context context,String code) {
        SharedPreferenceData.writeStraightStringSp(context, Constant.sharedPreference.CODE, code, Constant.sharedPreference.sharedpreference_name);
    }

    public static String getCode(Context context) {
        return SharedPreferenceData.getStraightStringSp(context, Constant.sharedPreference.CODE, Constant.sharedPreference.sharedpreference_name);
    }

    public static void setTitle(Context context,String title) {
        SharedPreferenceData.writeStraightStringSp(context, Constant.sharedPreference.TITLE, title, Constant.sharedPreference.sharedpreference_name);
    }

    public static String getTitle(Context context) {
        return SharedPreferenceData.getStraightStringSp(context, Constant.sharedPreference.TITLE, Constant.sharedPreference.sharedpreference_name);
    }

    /**
     * Int settings share the file with the string ones but use their own keys. Reading a key with
     * a different type than it was written with makes SharedPreferences throw ClassCastException,
     * so each key must keep one type.
     */
    public static void setFile1(Context context, int number) {
        SharedPreferenceData.writeStraightIntSp(context, Constant.sharedPreference.File1, number,Constant.sharedPreference.sharedpreference_name);
    }

    /**
     * Returns 0 both for a stored 0 and for a value never written; this result cannot tell the two
     * cases apart.
     */
    public static int getFile1(Context context) {
        return SharedPreferenceData.getStraightIntSp(context, Constant.sharedPreference.File1,Constant.sharedPreference.sharedpreference_name);
    }

    public static void setFile2(Context context, int number) {
        SharedPreferenceData.writeStraightIntSp(context, Constant.sharedPreference.File2, number,Constant.sharedPreference.sharedpreference_name);
    }

    public static int getFile2(Context context) {
        return SharedPreferenceData.getStraightIntSp(context, Constant.sharedPreference.File2, Constant.sharedPreference.sharedpreference_name);
    }

    /**
     * KC1 to KC5 are five independent int slots stored under keys "kc1" to "kc5", and each setter
     * overwrites only its own slot.
     */
    public static void setKC1(Context context, int number) {
        SharedPreferenceData.writeStraightIntSp(context, Constant.sharedPreference.KC1, number,Constant.sharedPreference.sharedpreference_name);
    }

    public static int getKC1(Context context) {
        return SharedPreferenceData.getStraightIntSp(context, Constant.sharedPreference.KC1,Constant.sharedPreference.sharedpreference_name);
    }

    public static void setKC2(Context context, int number) {
        SharedPreferenceData.writeStraightIntSp(context, Constant.sharedPreference.KC2, number,Constant.sharedPreference.sharedpreference_name);
    }

    public static int getKC2(Context context) {
        return SharedPreferenceData.getStraightIntSp(context, Constant.sharedPreference.KC2,Constant.sharedPreference.sharedpreference_name);
    }

    public static void setKC3(Context context, int number) {
        SharedPreferenceData.writeStraightIntSp(context, Constant.sharedPreference.KC3, number,Constant.sharedPreference.sharedpreference_name);
    }

    public static int getKC3(Context context) {
        return SharedPreferenceData.getStraightIntSp(context, Constant.sharedPreference.KC3,Constant.sharedPreference.sharedpreference_name);
    }

    public static void setKC4(Context context, int number) {
        SharedPreferenceData.writeStraightIntSp(context, Constant.sharedPreference.KC4, number,Constant.sharedPreference.sharedpreference_name);
    }

    public static int getKC4(Context context) {
        return SharedPreferenceData.getStraightIntSp(context, Constant.sharedPreference.KC4, Constant.sharedPreference.sharedpreference_name);
    }

    public static void setKC5(Context context, int number) {
        SharedPreferenceData.writeStraightIntSp(context, Constant.sharedPreference.KC5, number,Constant.sharedPreference.sharedpreference_name);
    }

    public static int getKC5(Context context) {
        return SharedPreferenceData.getStraightIntSp(context, Constant.sharedPreference.KC5, Constant.sharedPreference.sharedpreference_name);
    }

    /**
     * The key "isValid" and the next three keys are literals rather than Constant fields, so a
     * rename must be made in both the getter and the setter of each pair.
     */
    public static void setIsValid(Context context, boolean isValid) {
        SharedPreferenceData.writeStraightBooleanSp(context, "isValid", isValid, Constant.sharedPreference.sharedpreference_name);
    }

    /**
     * Returns false when nothing has been stored, the same as a stored false.
     */
    public static boolean getIsValid(Context context) {
        return SharedPreferenceData.getStraightBooleanSp(context, "isValid", Constant.sharedPreference.sharedpreference_name);
    }

    public static void setValidUntil(Context context, String validUntil) {
        SharedPreferenceData.writeStraightStringSp(context, "validUntil", validUntil, Constant.sharedPreference.sharedpreference_name);
    }

    public static String getValidUntil(Context context) {
        return SharedPreferenceData.getStraightStringSp(context, "validUntil", Constant.sharedPreference.sharedpreference_name);
    }

    public static void setCurrentTime(Context context, String currentTime) {
        SharedPreferenceData.writeStraightStringSp(context, "currentTime", currentTime, Constant.sharedPreference.sharedpreference_name);
    }

    public static String getCurrentTime(Context context) {
        return SharedPreferenceData.getStraightStringSp(context, "currentTime", Constant.sharedPreference.sharedpreference_name);
    }

    /**
     * Key "CloudSchool" starts with a capital letter; lookups are case-sensitive, so "cloudSchool"
     * would be a different entry.
     */
    public static void setCloudSchool(Context context, String cloudSchool) {
        SharedPreferenceData.writeStraightStringSp(context, "CloudSchool", cloudSchool, Constant.sharedPreference.sharedpreference_name);
    }

    public static String getCloudSchool(Context context) {
        return SharedPreferenceData.getStraightStringSp(context, "CloudSchool", Constant.sharedPreference.sharedpreference_name);
    }

    /**
     * Uses "registerKey" as both key and file name, so this value sits in its own file and nothing
     * written to the "school" file affects it.
     */
    public static void setRegisterKey(Context context, String registerKey) {
        SharedPreferenceData.writeStraightStringSp(context, "registerKey", registerKey, "registerKey");
    }

    public static String getRegisterKey(Context context) {
        return SharedPreferenceData.getStraightStringSp(context, "registerKey", "registerKey");
    }

}
