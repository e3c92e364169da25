package drug.vokrug.hacks;

/**
 * A changed value reaches callers only when they are recompiled, because constants are inlined.
 */
public final class R$layout {
    public final static int window_showcase = 2130903338;
    public static final int showcase_item = 2130903272;
}
