/*
 * Lists the VIP benefits shown on the info screen. Each one pairs an icon drawable with a
 * description string resource, and it is looked up by position.
 */
package drug.vokrug.activity.vip;

import drug.vokrug.R;

public enum VipBenefit {
    INVISIBLE(R.drawable.benefit_invisible, R.string.vip_info_description_invis),
    HIGHLIGHT(R.drawable.benefit_select_msg, R.string.vip_info_description_highlight),
    NO_ADV(R.drawable.benefit_adv, R.string.vip_info_description_no_ad),
    FREE_STICKERS(R.drawable.benefit_sticker, R.string.vip_info_description_free_stickers);

    private int icon;
    private int l10nKey;

    VipBenefit(int icon, int l10nKey) {
        this.icon = icon;
        this.l10nKey = l10nKey;
    }

    /**
     * Maps a position to a constant by declaration order, with 0 as INVISIBLE. This serves both
     * the pager position and the styled attribute value. Out-of-range values throw.
     */
    public static VipBenefit getByValue(int v) {
        return values()[v];
    }

    public int getIcon() {
        return icon;
    }

    public int getL10nKey() {
        return l10nKey;
    }
}
