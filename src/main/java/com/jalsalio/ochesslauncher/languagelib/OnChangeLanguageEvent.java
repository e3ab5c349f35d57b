package com.jalsalio.ochesslauncher.languagelib;

/** Posted on EventBus when the user picks another language. */
public class OnChangeLanguageEvent {
}
