package com.jalsalio.ochesslauncher.service;
// SKELETON: to be written for real
import android.app.IntentService;
import android.content.Intent;
public class WriteCityDBIntentService extends IntentService {
    public WriteCityDBIntentService() { super("WriteCityDBIntentService"); }
    @Override protected void onHandleIntent(Intent intent) { }
}
