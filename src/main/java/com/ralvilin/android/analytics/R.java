package com.ralvilin.android.analytics;

public final class R {
    private R() {}
}
