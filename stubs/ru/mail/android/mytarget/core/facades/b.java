package ru.mail.android.mytarget.core.facades;

import android.view.View;

/**
 * Stand-in for the older myTarget ads SDK (ru.mail.android.mytarget, not served; ads are not rebuilt):
 * the base of its ads, which a view is registered with to count impressions and clicks.
 */
public abstract class b {

    private View registeredView;

    public void registerView(View view) {
        registeredView = view;
    }

    public void unregisterView() {
        registeredView = null;
    }
}
