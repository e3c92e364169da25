/*
 * Holds two mutable test settings, a language and a material flag, defaulting to "ru" and true.
 */
package drug.vokrug.app;

public class TestParams {
    public String lang = "ru";
    public boolean material = true;

    public TestParams() {
    }

    public TestParams(String lang, boolean material) {
        this.lang = lang;
        this.material = material;
    }
}
