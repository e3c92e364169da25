package drug.vokrug.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import drug.vokrug.ActivityPermissionResult
import drug.vokrug.ActivityResult
import drug.vokrug.IRxActivity
import drug.vokrug.L10n
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

/**
 * Base of the app's screens: hands out the activity and permission results it receives as
 * streams, and tells whether it is stopped or destroyed.
 */
open class BaseFragmentActivity : AppCompatActivity(), IRxActivity {
    private val activityResults = PublishProcessor.create<ActivityResult>()
    private val permissionResults = PublishProcessor.create<ActivityPermissionResult>()
    private var stopped = false
    private var destroyed = false

    override val rxActivityResult: Flowable<ActivityResult> = activityResults.onBackpressureBuffer()
    override val rxActivityPermissionResult: Flowable<ActivityPermissionResult> = permissionResults.onBackpressureBuffer()

    /** Subscriptions made while started; cleared when the screen stops. */
    @JvmField
    val onStartSubscriptions = CompositeDisposable()

    /** Subscriptions made in onCreate; cleared when the screen is destroyed. */
    @JvmField
    val onCreateSubscriptions = CompositeDisposable()

    /** Whether announcement and gift dialogs may be shown over this screen. */
    open val allowAnnouncements: Boolean
        get() = true

    open fun pageName(): String = javaClass.simpleName

    fun isStoppedSupport(): Boolean = stopped

    fun isDestroyedSupport(): Boolean = destroyed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        destroyed = false
    }

    override fun onStart() {
        super.onStart()
        stopped = false
    }

    override fun onStop() {
        stopped = true
        onStartSubscriptions.clear()
        super.onStop()
    }

    override fun onDestroy() {
        destroyed = true
        onCreateSubscriptions.clear()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val shown = onCreateLocalizedOptionsMenu(menu)
        L10n.localize(menu)
        return shown
    }

    /** Builds the options menu; the titles it leaves are localization keys, translated afterwards. */
    open fun onCreateLocalizedOptionsMenu(menu: Menu): Boolean = super.onCreateOptionsMenu(menu)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activityResults.onNext(ActivityResult(requestCode, resultCode, data))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionResults.onNext(ActivityPermissionResult(requestCode, permissions.toList(), grantResults.toList()))
    }
}
