package drug.vokrug.system.component.ads.pubnative.cfg;

/**
 * How ads are requested: how many at a time, how often, and which user data goes with them.
 */
public class RequestConfig {
    public int requestCount;
    public long requestTimeLimit;
    public long myTargetRequestTimeLimit;
    public int adsLeftToRequest;
    public boolean enableSleepWhenFull;
    public float sleepWhenFullPersentLimit;
    public long sleepWhenFullTimeout;
    public boolean provideAge;
    public boolean provideSex;
}
