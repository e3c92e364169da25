/*
 * App widget provider that overrides none of the callbacks of AppWidgetProvider.
 */
package drug.vokrug.receivers;

import android.appwidget.AppWidgetProvider;

public class WidgetProvider extends AppWidgetProvider {
}
