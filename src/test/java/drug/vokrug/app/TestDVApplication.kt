package drug.vokrug.app

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import androidx.appcompat.app.AppCompatDelegate
import drug.vokrug.system.DBWrapper
import drug.vokrug.utils.AnnouncementBuilder
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowBluetoothAdapter
import org.robolectric.util.ReflectionHelpers

/**
 * The manifest's DVApplication as each test creates it (robolectric.properties), except that the app's crash
 * handler, which ends the process, gives way to one that prints a thread's crash: a thread an earlier test
 * left behind would otherwise end the whole test JVM, and the job's own assertions show what a crash broke.
 * Threads earlier tests left behind print their crash even while onCreate runs under the app's exiting handler.
 * The test phone has no Bluetooth and an empty address book (a test puts its own contacts in place).
 */
class TestDVApplication : DVApplication() {
    private val printCrash = Thread.UncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}"); e.printStackTrace() }

    override fun onCreate() {
        Thread.getAllStackTraces().keys.forEach { if (it != Thread.currentThread()) it.uncaughtExceptionHandler = printCrash }
        // a new process: no announcement shown yet (one shown blocks the rest for the process)
        AnnouncementBuilder.reset()
        // and a new phone: the app's database (its regions, enter count and announcements) opens afresh in this
        // test's files, not the one DBWrapper's static kept from an earlier test
        DBWrapper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // and the theme AppCompat keeps in a static as a new process has it (a test that chose one left it there)
        ReflectionHelpers.setStaticField(AppCompatDelegate::class.java, "sDefaultNightMode", AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        ShadowBluetoothAdapter.setIsBluetoothSupported(false)
        Robolectric.setupContentProvider(EmptyAddressBook::class.java, ContactsContract.AUTHORITY)
        super.onCreate()
        Thread.setDefaultUncaughtExceptionHandler(printCrash)
    }

    class EmptyAddressBook : ContentProvider() {
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) = MatrixCursor(projection)
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
