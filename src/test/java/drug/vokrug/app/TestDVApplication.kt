package drug.vokrug.app

/**
 * The manifest's DVApplication as each test creates it (robolectric.properties), except that the app's crash
 * handler, which ends the process, gives way to one that prints a thread's crash: a thread an earlier test
 * left behind would otherwise end the whole test JVM, and the job's own assertions show what a crash broke.
 * Threads earlier tests left behind print their crash even while onCreate runs under the app's exiting handler.
 */
class TestDVApplication : DVApplication() {
    private val printCrash = Thread.UncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}"); e.printStackTrace() }

    override fun onCreate() {
        Thread.getAllStackTraces().keys.forEach { if (it != Thread.currentThread()) it.uncaughtExceptionHandler = printCrash }
        super.onCreate()
        Thread.setDefaultUncaughtExceptionHandler(printCrash)
    }
}
