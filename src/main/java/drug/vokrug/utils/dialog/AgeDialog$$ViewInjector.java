/*
 * Binds AgeDialog's from and to age pickers by looking up R.id.age_from and R.id.age_to in the
 * source through the finder.
 */
package drug.vokrug.utils.dialog;

import butterknife.Views;

import fr.im.R;

public class AgeDialog$$ViewInjector {
    public static void inject(Views.Finder finder, final drug.vokrug.utils.dialog.AgeDialog target, Object source) {
        target.toPicker = (drug.vokrug.views.NumberPicker) finder.findById(source, R.id.age_to);
        target.fromPicker = (drug.vokrug.views.NumberPicker) finder.findById(source, R.id.age_from);
    }

}
