package com.ralvilin.android.tracker.meta;

import android.app.Application;

import com.ralvilin.android.tracker.Tracker;

/**
 * Makes the client meta object that RalvilinAnalytics keeps beside its tracker.
 */
public interface UserPropertiesFactory {

    Object createUserProperties(Application application, Tracker tracker);
}
