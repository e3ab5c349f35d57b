package com.jalsalio.ochesslauncher.languagelib;

/** Posted on EventBus when the user picks another language. */
public class OnChangeLanguageEvent {
    public final int languageType;

    public OnChangeLanguageEvent(int languageType) {
        this.languageType = languageType;
    }
}
