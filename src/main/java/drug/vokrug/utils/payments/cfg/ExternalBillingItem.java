/*
 * Billing entry for an external payment option, adding a link, a text key stored as l10n, and an
 * app id.
 */
package drug.vokrug.utils.payments.cfg;

public class ExternalBillingItem extends AbsBillingConfig {

	public final String link;
	public final String l10n;
	public final String appId;

	public ExternalBillingItem(boolean enabled, String name, String link, String text, String appId) {
		super(enabled, name);
		this.link = link;
		this.l10n = text;
		this.appId = appId;
	}
}
