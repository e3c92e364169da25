/*
 * Holds sex and age targeting for an internal promotion. validate rejects an item whose sex still
 * holds the Integer.MAX_VALUE default, a value that none of the SEX_ constants use.
 */
package drug.vokrug.system.component.ads.internal;

import drug.vokrug.config.IJsonConfig;

import java.util.Collections;
import java.util.List;

public class InternalAdDemographConfigItem implements IJsonConfig {

    public static int SEX_FEMALE = 0;
    public static int SEX_MALE = 1;
    public static int SEX_ANY = -1;

    int sex = Integer.MAX_VALUE;
    List<Integer> age = Collections.emptyList();

    @Override
    public boolean validate() {
        return sex != Integer.MAX_VALUE;
    }
}
