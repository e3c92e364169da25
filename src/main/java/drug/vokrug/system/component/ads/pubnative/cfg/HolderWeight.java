package drug.vokrug.system.component.ads.pubnative.cfg;

/**
 * The share of an ad holder, by name, in the random choice of the holder that fills an ad place.
 */
public class HolderWeight {
    public String name;
    public int weight;
}
