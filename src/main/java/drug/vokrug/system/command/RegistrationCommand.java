/*
 * Sends sign-up data as command 1: five strings, then Calendar fields 1, 2 and 5 (year, zero-based
 * month, day of month), and then the gender flag.
 */
package drug.vokrug.system.command;

import java.util.Calendar;

public class RegistrationCommand
    extends Command
{
    public RegistrationCommand(String first, String last, boolean male, String country, String city, Calendar date, String phone)
    {
        super(1);
        this.addStrings(new String[] { first, last, country, city, phone } );
        this.addIntegers(new Integer[]{ date.get(1), date.get(2), date.get(5) });
        this.addBoolean(male);
    }
}
