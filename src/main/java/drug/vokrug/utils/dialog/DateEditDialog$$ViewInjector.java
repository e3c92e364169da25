/*
 * Binds DateEditDialog's three pickers by id through the finder. The day picker comes from
 * R.id.date_picker, which is the id that onValueChange matches for day changes.
 */
package drug.vokrug.utils.dialog;

import butterknife.Views;

import fr.im.R;

public class DateEditDialog$$ViewInjector {
    public static void inject(Views.Finder finder, final drug.vokrug.utils.dialog.DateEditDialog target, Object source) {
        target.monthPicker = (drug.vokrug.views.NumberPicker) finder.findById(source, R.id.month_picker);
        target.yearPicker = (drug.vokrug.views.NumberPicker) finder.findById(source, R.id.year_picker);
        target.dayPicker = (drug.vokrug.views.NumberPicker) finder.findById(source, R.id.date_picker);
    }

}
