package org.onepf.oms.appstore.googleUtils;

/** Stand-in for OpenIAB's purchase (see org.onepf.oms.OpenIabHelper): the app only hands it on to the helper. */
public class Purchase {
}
