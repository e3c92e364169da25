package mvp;

import javax.inject.Inject;

/**
 * The core graph's single instance; no caller asks anything of it yet.
 */
public class DataProviderManager {

    @Inject
    public DataProviderManager() {
    }
}
