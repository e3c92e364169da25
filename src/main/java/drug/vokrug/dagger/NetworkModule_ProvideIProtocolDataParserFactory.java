/*
 * Supplies IServerDataParser from a ServerDataParser: the parser comes from
 * protocolDataParserProvider, is passed to NetworkModule.provideIProtocolDataParser, and a null
 * return stops with a NullPointerException.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.IServerDataParser;
import drug.vokrug.utils.ServerDataParser;
import javax.inject.Provider;

public final class NetworkModule_ProvideIProtocolDataParserFactory implements Factory<IServerDataParser> {
  private final NetworkModule module;

  /**
   * Supplies the concrete ServerDataParser; it is read lazily, only inside provideInstance.
   */
  private final Provider<ServerDataParser> protocolDataParserProvider;

  public NetworkModule_ProvideIProtocolDataParserFactory(NetworkModule module, Provider<ServerDataParser> protocolDataParserProvider) {
    this.module = module;
    this.protocolDataParserProvider = protocolDataParserProvider;
  }

  @Override
  public IServerDataParser get() {
    // Delegates so the instance and static entry points stay identical in behavior.
    return provideInstance(module, protocolDataParserProvider);
  }

  public static IServerDataParser provideInstance(NetworkModule module, Provider<ServerDataParser> protocolDataParserProvider) {
    return proxyProvideIProtocolDataParser(module, protocolDataParserProvider.get());
  }

  public static NetworkModule_ProvideIProtocolDataParserFactory create(NetworkModule module, Provider<ServerDataParser> protocolDataParserProvider) {
    return new NetworkModule_ProvideIProtocolDataParserFactory(module, protocolDataParserProvider);
  }

  public static IServerDataParser proxyProvideIProtocolDataParser(NetworkModule instance, ServerDataParser protocolDataParser) {
    // checkNotNull returns the module's value when non-null; a null throws NullPointerException
    // with this message, flagging the binding as misconfigured.
    return Preconditions.checkNotNull(
        instance.provideIProtocolDataParser(protocolDataParser),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
