/*
 * Each of get, provideInstance and newTextUseCases builds a new TextUseCases on every call. Only
 * the factory object itself is shared.
 */
package drug.vokrug.text.domain;

import dagger.internal.Factory;

/**
 * Dagger factory for TextUseCases: no dependencies, one shared factory.
 */
public final class TextUseCases_Factory implements Factory<TextUseCases> {
  private static final TextUseCases_Factory INSTANCE = new TextUseCases_Factory();

  @Override
  public TextUseCases get() {
    return provideInstance();
  }

  public static TextUseCases provideInstance() {
    return new TextUseCases();
  }

  public static TextUseCases_Factory create() {
    return INSTANCE;
  }

  public static TextUseCases newTextUseCases() {
    return new TextUseCases();
  }
}
