package drug.vokrug.utils.dialog;

import java.util.Calendar;

/**
 * Receives the dialog's own working Calendar, not a copy.
 */
public interface DateEditDialog$OnDateChanged {
    void onDateChanged(Calendar date);
}
