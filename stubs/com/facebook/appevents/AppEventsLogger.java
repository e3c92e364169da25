// Stand-in for the Facebook SDK's analytics logger (see com.facebook.FacebookSdk): events are
// dropped, as no analytics service is reached.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public final class AppEventsLogger {
    public static void activateApp(Application application) {
    }

    public static AppEventsLogger newLogger(Context context, String applicationId) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
    }

    public void flush() {
    }
}
