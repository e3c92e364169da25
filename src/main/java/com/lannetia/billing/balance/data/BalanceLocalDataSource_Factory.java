/*
 * Builds BalanceLocalDataSource objects for dependency injection; with no dependencies, one shared
 * factory object serves every caller, and each get call constructs a fresh data source.
 */
package com.lannetia.billing.balance.data;

import dagger.internal.Factory;

public final class BalanceLocalDataSource_Factory implements Factory<BalanceLocalDataSource> {
  private static final BalanceLocalDataSource_Factory INSTANCE = new BalanceLocalDataSource_Factory();

  @Override
  public BalanceLocalDataSource get() {
    return provideInstance();
  }

  public static BalanceLocalDataSource provideInstance() {
    return new BalanceLocalDataSource();
  }

  public static BalanceLocalDataSource_Factory create() {
    return INSTANCE;
  }

  public static BalanceLocalDataSource newBalanceLocalDataSource() {
    return new BalanceLocalDataSource();
  }
}
