/*
 * Reports test mode by checking whether DVApplication's test parameters are set.
 */
package drug.vokrug.utils;

import drug.vokrug.app.DVApplication;

public class TestsUtils {

    public synchronized static boolean isTest() {
        return DVApplication.get().testParams != null;
    }

}
