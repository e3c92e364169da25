/*
 * Age range read from JSON config; validate() accepts it only when top is strictly greater than
 * low, which the defaults 0 and 150 satisfy.
 */
package drug.vokrug.system.component.ads;

import drug.vokrug.config.IJsonConfig;

public class AgeRequestConstraint implements IJsonConfig {
    public int low = 0;
    public int top = 150;

    @Override
    public boolean validate() {
        return top > low;
    }
}
