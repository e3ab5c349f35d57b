package com.jalsalio.ochesslauncher.languagelib;
// SKELETON: to be written for real
public class MultiLanguageUtil {
    public static MultiLanguageUtil getInstance() { return new MultiLanguageUtil(); }
    public int getLanguageType() { return 0; }
    public void updateLanguage(int type) { }
}
