/*
 * Factory for a data source with no dependencies. create() returns a single shared factory held in
 * InstanceHolder, while get, provideInstance and newCasinoQuestsLocalDataSource each build a fresh
 * data source on every call.
 */
package com.lannetia.offerwall.data.casino;

import dagger.internal.Factory;

public final class CasinoQuestsLocalDataSource_Factory implements Factory<CasinoQuestsLocalDataSource> {
    @Override
    public CasinoQuestsLocalDataSource get() {
        return provideInstance();
    }

    public static CasinoQuestsLocalDataSource provideInstance() {
        return new CasinoQuestsLocalDataSource();
    }

    public static CasinoQuestsLocalDataSource_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static CasinoQuestsLocalDataSource newCasinoQuestsLocalDataSource() {
        return new CasinoQuestsLocalDataSource();
    }

    private static final class InstanceHolder {
        /**
         * The JVM initializes this holder class on its first use, so the shared factory is created
         * lazily on the first create() call.
         */
        private static final CasinoQuestsLocalDataSource_Factory INSTANCE = new CasinoQuestsLocalDataSource_Factory();
    }
}
