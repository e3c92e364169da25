package drug.vokrug.hacks;

public final class R {
    /**
     * These are compile-time constants, so code that uses them inlines the values and needs
     * recompiling if they change.
     */
    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230820;

        public static final int button_radius = 2131230753;
    }

    /**
     * These are constant ints, so every class that refers to them inlines the values.
     */
    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131558409;

        public static final int bottomIcon = 2131558885;
        public static final int btn_close = 2131558816;
        public static final int text = 2131558560;
        public static final int topIcon = 2131558884;
    }

    /**
     * A changed value reaches callers only when they are recompiled, because constants are inlined.
     */
    public static final class layout {
        public final static int window_showcase = 2130903338;
        public static final int showcase_item = 2130903272;
    }
}
