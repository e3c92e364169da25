package drug.vokrug.activity.mian.events.cfg;

/**
 * The badge an events-list promo offers: its counter slot, badge id and description.
 */
public class BadgePromoItem {
	public int counter;
	public long id;
	public String desc;
}
