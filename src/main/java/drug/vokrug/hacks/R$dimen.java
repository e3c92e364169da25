package drug.vokrug.hacks;

/**
 * These are compile-time constants, so code that uses them inlines the values and needs
 * recompiling if they change.
 */
public final class R$dimen {
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131230820;

    public static final int button_radius = 2131230753;
}
