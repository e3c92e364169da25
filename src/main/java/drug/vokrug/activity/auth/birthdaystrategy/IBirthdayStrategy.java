/*
 * Contract for a birth date input on an auth screen. An implementation sets up its view, reports
 * edit clicks and date changes through RxJava callbacks, takes a current date and validates a
 * Calendar.
 */
package drug.vokrug.activity.auth.birthdaystrategy;

import android.view.View;

import drug.vokrug.activity.auth.AuthFragment;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Calendar;

public interface IBirthdayStrategy {
    
    void setUpView(AuthFragment fragment, View view);
    
    void setOnEditClicked(Action r);
    
    void setDateOfBirthPredefinitionEnabled(boolean enable);
    
    void setOnDateChangeListener(Consumer<Calendar> consumer);
    
    void setCurrentDate(Calendar calendar);
    
    boolean validate(Calendar currentDate);
}
