/*
 * Wraps one FirebaseAnalytics instance for MainActivity; Init must run before any Record method,
 * because they all use the field it sets.
 */
package com.cc.ssplibrary;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Sends MainActivity's analytics events to Firebase Analytics.
 */
public class FirebaseController {

    private FirebaseAnalytics firebaseAnalytics;

    public void Init(Activity activity) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
    }

    public void RecordAppOpen() {
        // Logs the standard app-open event with no parameters.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, null);
    }

    /// <summary>
    /// 打点，一个参数
    /// </summary>
    public void RecordCustomEvent(String name, String param, String value) {
        // A one-entry bundle lets a single parameter be logged, e.g. ("level_end", "level", "3")
        // logs level=3.
        Bundle bundle = new Bundle();
        bundle.putString(param, value);
        firebaseAnalytics.logEvent(name, bundle);
    }

    public void RecordCustomEvent(String name, Bundle bundle) {
        firebaseAnalytics.logEvent(name, bundle);
    }
}
