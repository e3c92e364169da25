package drug.vokrug.activity.mian.events;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.objects.system.AdEvent;
import drug.vokrug.system.component.ads.pubnative.cfg.AdItemAppearanceConfig;
import drug.vokrug.utils.Utils;
import drug.vokrug.widget.BaseViewHolder;
import drug.vokrug.widget.OrangeMenu;

/**
 * Holder for banner ad rows. There is no user behind it, so getUserId and getData return null.
 */
public class EventsAdapter$AdViewHolder extends BaseViewHolder {

	View bannerContainer;
	ImageView bannerView;

	ImageView iconView;
	TextView titleView;
	TextView ctaView;
	private AdEvent adEvent;

	public EventsAdapter$AdViewHolder(View convertView) {
		super(convertView);
		Views.inject(this, convertView);
	}

	public void setAdEvent(AdEvent adEvent) {
		this.adEvent = adEvent;
	}

	@Override
	public Long getId() {
		// Throws NullPointerException if setAdEvent was never called; getItemView calls it right
		// after creating the holder.
		return adEvent.getId();
	}

	@Override
	public OrangeMenu.Identifiable getData() {
		return null;
	}

	@Override
	public Long getUserId() {
		return null;
	}

	// Applies the appearance config to the title and the call-to-action button
	public static void applyAppearance(TextView titleView, TextView ctaView, AdItemAppearanceConfig appearanceConfig) {
		// A null config leaves the layout's default colours and button visibility.
		if (appearanceConfig != null) {
			titleView.setTextColor(parseColor(appearanceConfig.titleColor));
			if (!appearanceConfig.buttonVisibility) {
				ctaView.setVisibility(View.GONE);
			} else {
				ctaView.setVisibility(View.VISIBLE);
				ctaView.setTextColor(parseColor(appearanceConfig.buttonTextColor));
				int strokeColor = parseColor(appearanceConfig.buttonStrokeColor);
				int buttonColor = parseColor(appearanceConfig.buttonBgColor);
				ctaView.setBackgroundDrawable(createButtonBackground(strokeColor, buttonColor));
			}
		}
	}

	private static int parseColor(String color) {
		// Decoding as long lets 8-digit ARGB values fit before the cast keeps the low 32 bits:
		// "#FF000000" gives 4278190080, which becomes -16777216. Malformed strings throw
		// NumberFormatException.
		return (int) Long.decode(color).longValue();
	}

	/**
	 * Draws a 1 dp border: a stroke-coloured rect underneath, with the button-coloured rect inset
	 * 1 dp on each side on top.
	 */
	private static Drawable createButtonBackground(int strokeColor, int buttonColor) {
		int strokeWidth = Utils.dpToPx(1);
		int buttonPadding = Utils.dpToPx(8);

		ShapeDrawable rectShapeDrawable = new ShapeDrawable(new RectShape());
		rectShapeDrawable.getPaint().setColor(strokeColor);

		// Smaller inner rect over the stroke-colored one
		ShapeDrawable innerRectShapeDrawable = new ShapeDrawable(new RectShape());

		innerRectShapeDrawable.getPaint().setColor(buttonColor);
		// Gives 8 dp of padding inside the button-coloured area.
		innerRectShapeDrawable.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);

		InsetDrawable insetDrawable = new InsetDrawable(innerRectShapeDrawable, strokeWidth, strokeWidth, strokeWidth, strokeWidth);

		Drawable[] layers = {rectShapeDrawable, insetDrawable};
		return new LayerDrawable(layers);
	}

}
