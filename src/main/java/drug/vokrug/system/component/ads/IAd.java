/*
 * Declares one native feed ad: its texts, image and icon URLs, view binding, and the holder that
 * supplied it.
 */
package drug.vokrug.system.component.ads;

import android.content.Context;
import android.view.View;

public interface IAd {
	CharSequence getTitle2();

	CharSequence getCtaText2();

	String getIconUrl();

	String getImageUrl();

	int[] getImageSize();
	CharSequence getDescription2();

	void bindView(View view, String source, Context context);

	IAdHolder getHolder();
}
