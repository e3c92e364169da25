package drug.vokrug.hacks;

/**
 * These are constant ints, so every class that refers to them inlines the values.
 */
public final class R$id {
    public static final int item_touch_helper_previous_elevation = 2131558409;

    public static final int bottomIcon = 2131558885;
    public static final int btn_close = 2131558816;
    public static final int text = 2131558560;
    public static final int topIcon = 2131558884;
}
