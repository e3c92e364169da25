/*
 * Dagger factory for DateTimeRepository, which takes no dependencies, so one shared factory
 * instance serves every request while get and both static methods build a new repository on each
 * call.
 */
package drug.vokrug.datetime.data;

import dagger.internal.Factory;

public final class DateTimeRepository_Factory implements Factory<DateTimeRepository> {
    private static final DateTimeRepository_Factory INSTANCE = new DateTimeRepository_Factory();

    @Override
    public DateTimeRepository get() {
        return provideInstance();
    }

    public static DateTimeRepository provideInstance() {
        return new DateTimeRepository();
    }

    public static DateTimeRepository_Factory create() {
        return INSTANCE;
    }

    public static DateTimeRepository newDateTimeRepository() {
        return new DateTimeRepository();
    }
}
