package com.jalsalio.ochesslauncher.languagelib;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * The launcher's application: sets up {@link MultiLanguageUtil} before any screen starts and gives
 * every screen the chosen locale as it is created, before it inflates its views.
 */
public class LanguageApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        MultiLanguageUtil.init(this);
        MultiLanguageUtil.getInstance().setConfiguration(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                MultiLanguageUtil.getInstance().setConfiguration(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
