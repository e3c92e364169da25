package mediaserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the stream preview host (a host that can't be had): an HTTP server that answers
 * GET .../SIZE/UUID with the preview image it holds for the stream UUID, 404 when it holds none.
 * The real host renders previews from the streams' video; this one neither decodes nor scales:
 * it serves the image handed to {@link #put} for a stream. The app reaches it through the
 * streaming config's previewAddress pointed at this machine.
 */
public class PreviewHostStandIn {

    private final HttpServer server;
    private final Map<String, byte[]> previews = new ConcurrentHashMap<>();

    public PreviewHostStandIn(String host, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] image = previews.get(path.substring(path.lastIndexOf('/') + 1));
            if (image == null) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.getResponseHeaders().set("Content-Type", "image/png");
                exchange.sendResponseHeaders(200, image.length);
                try (OutputStream body = exchange.getResponseBody()) {
                    body.write(image);
                }
            }
            exchange.close();
        });
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The preview image (PNG or JPEG bytes) of the stream with this uuid. */
    public void put(String streamUuid, byte[] image) {
        previews.put(streamUuid, image);
    }

    public void stop() {
        server.stop(0);
    }
}
