/*
 * Activity that receives a link opened through Branch, turns it into an in-app deep link and
 * starts the matching screen. onCreate injects the use cases. onStart hands the intent's data URI
 * to a Branch session, runs that on the IO scheduler and handles the result on the UI thread. The
 * activity finishes when there is no URI, when Branch reports an error or gives no params, when no
 * link is found, or after forwarding. The subscription is disposed when the activity stops.
 */
package drug.vokrug.activity.share

import android.net.Uri
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import drug.vokrug.UIScheduler
import drug.vokrug.dagger.Components
import drug.vokrug.deeplink.IDeepLinkUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.system.BranchUseCases

import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

import javax.inject.Inject

import org.json.JSONObject

class BranchEntryPoint: AppCompatActivity() {

    @Inject
    lateinit var branchUseCases: BranchUseCases
    @Inject
    lateinit var deepLinkUseCases: IDeepLinkUseCases

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit fields are set before any later
        // lifecycle step uses them.
        Components.getCoreComponent().inject(this)

        super.onCreate(savedInstanceState)

        // Passing 0 turns off the window's animations.
        window.setWindowAnimations(0)
    }

    override fun onStart() {
        super.onStart()

        // Without a data URI there is nothing to resolve, so the activity closes at once.
        val data = intent.data ?: run {
            finish()
            return
        }

        // Errors are logged through handleThrowable and then swallowed as an empty completion, so
        // handleBranchData is not called for them.
        createBranchData(data)
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .doOnError(::handleThrowable)
            .onErrorComplete()
            .subscribe(::handleBranchData)
            .disposeBy(lifecycle.disposers.onStop)
    }

    /**
     * Emits exactly once, when Branch calls back, wrapping both params and error so the outcome is
     * decided in handleBranchData.
     */
    private fun createBranchData(uri: Uri): Maybe<BranchData> =
        Maybe.create<BranchData> { emitter ->
            Branch.sessionBuilder(this)
                .withCallback { referringParams, error ->
                    emitter.onSuccess(BranchData(referringParams, error))
                }
                .withData(uri)
                .init()
        }

    private fun handleBranchData(data: BranchData) {
        // Forwards only when there is no error and params are present; any other mix closes the
        // activity.
        if (data.error == null && data.referringParams != null) {
            handleReferringParams(data.referringParams)
        } else {
            finish()
        }
    }

    private fun handleReferringParams(referringParams: JSONObject) {
        val link = branchUseCases.getLinkFromBranch(referringParams)
        // Params that hold no usable link close the activity without navigating.
        if (link == null) {
            finish()
            return
        }
        val intent = deepLinkUseCases.getLaunchIntent(this, link)
        // Tags the launch intent so the deep-link handling sees Branch as both the stat key and
        // the source.
        intent.putExtra("drug.vokrug.deeplink.EXTRA_STAT_KEY", "branch")
        intent.putExtra("drug.vokrug.deeplink.EXTRA_SOURCE", IDeepLinkUseCases.Source.BRANCH.value)
        startActivity(intent)
        // Finishes after starting the target, so this entry activity does not stay on the back
        // stack.
        finish()
    }

    private data class BranchData(val referringParams: JSONObject?, val error: BranchError?)
}
