/*
 * JSON config listing resource servers, each as an address and port string pair; validate accepts
 * anything.
 */
package drug.vokrug.server.data;

import drug.vokrug.config.IJsonConfig;

import java.util.List;

public class ResourceServersConfig implements IJsonConfig {

    List<Address> resourceServers;

    public static class Address {
        String address;
        String port;
    }

    @Override
    public boolean validate() {
        return true;
    }
}
