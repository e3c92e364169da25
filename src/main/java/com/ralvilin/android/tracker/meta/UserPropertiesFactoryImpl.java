package com.ralvilin.android.tracker.meta;

import android.app.Application;

import com.ralvilin.android.tracker.Tracker;

/**
 * The default factory: device, locale, network and location properties.
 */
public class UserPropertiesFactoryImpl implements UserPropertiesFactory {

    @Override
    public Object createUserProperties(Application application, Tracker tracker) {
        return new UserProperties(application, tracker);
    }
}
