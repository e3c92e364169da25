package drug.vokrug.server;

import android.content.Context;
import android.text.TextUtils;

import com.ralvilin.net.transport.impl.SocketAddress;

import drug.vokrug.crash.CrashCollector;
import drug.vokrug.server.data.ClientStorage;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * When the network is lost, traces the route to the last server endpoint with the system ping
 * (one probe per hop, growing TTL) and stores the hops in the crash report keys.
 */
public class TraceroutePing {
    private static final int MAX_HOPS = 16;
    private final Context context;

    public TraceroutePing(Context context) {
        this.context = context.getApplicationContext();
    }

    public void executeTraceroute() {
        String endpoint = new ClientStorage(context).get("system", "endpoint");
        if (TextUtils.isEmpty(endpoint)) return;
        String host = SocketAddress.valueOf(endpoint).getHost();
        new Thread(() -> {
            StringBuilder hops = new StringBuilder();
            for (int ttl = 1; ttl <= MAX_HOPS; ttl++) {
                String line = ping(host, ttl);
                hops.append(ttl).append(' ').append(line).append('\n');
                if (line.startsWith("64 bytes") || line.isEmpty()) break;
            }
            CrashCollector.setString("traceroute", hops.toString());
        }, "traceroute").start();
    }

    // Returns the ping's first answer line ("From <hop> ... Time to live exceeded" or the reply).
    private static String ping(String host, int ttl) {
        try {
            Process process = new ProcessBuilder("ping", "-c", "1", "-W", "1", "-t", String.valueOf(ttl), host)
                    .redirectErrorStream(true).start();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("From") || line.startsWith("64 bytes")) return line;
                }
            } finally {
                process.destroy();
            }
            return "*";
        } catch (Exception e) {
            return "";
        }
    }
}
