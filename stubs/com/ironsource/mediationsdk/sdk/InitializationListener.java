package com.ironsource.mediationsdk.sdk;

/** Stand-in for the IronSource SDK's init callback (see com.ironsource.mediationsdk.IronSource). */
public interface InitializationListener {
    void onInitializationComplete();
}
