package drug.vokrug;

import com.ralvilin.net.transport.impl.SocketAddress;

public final class AppProfile {

    public static final String[] LANGUAGES = { "en", "ru", "tr", "pt", "th", "ms",
            "id", "sr", "vi", "et", "lt", "lv", "bg", "sk", "ja", "fr", "de",
            "ko", "it", "cs", "pl", "fi", "ro", "el", "fa", "ar", "es", "hu", "kk" };

    /**
     * These flags are fixed by their string literals. IS_DIRECT_BUILD is always false, and
     * IS_FRIM_BUILD is always true.
     */
    public static final boolean DEBUG = Boolean.parseBoolean("false");
    public static final boolean LOGGING = Boolean.parseBoolean("true");
    public static final boolean IS_DIRECT_BUILD = "market".equals("direct");
    public static final boolean IS_FRIM_BUILD = "frim".equals("frim");

    /**
     * Three version components, one byte each.
     */
    public static final byte[] VERSION_BYTES = { 2, 7, 3 };
    /**
     * The build's version (BuildConfig.VERSION_NAME 5.0.8), one byte per component, as the client
     * sends it in the handshake.
     */
    public static final byte[] VERSION_NAME = { 5, 0, 8 };
    /**
     * The build's server. A chosen or stored endpoint, where there is one, comes first.
     */
    public static final SocketAddress[] HOSTS = new SocketAddress[]{
        new SocketAddress(BuildConfig.HOST, BuildConfig.PORT)
    };
    public static final SocketAddress[] SERVERS = new SocketAddress[]{
		new SocketAddress("chat-gateway.example", 9080),
		new SocketAddress("chat-gateway.example", 9080)
    };

}
