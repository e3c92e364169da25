/*
 * Feeds game entries to the list and decides what a tap does. If the casino is installed, a tap
 * launches the game through a lazily loaded launcher. Otherwise a tap hands the gid to a callback
 * that opens the loading screen. The click action is fixed at construction and shared by every
 * view holder.
 */
package drug.vokrug.system.games.presentation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.L10n
import drug.vokrug.crash.CrashCollector
import drug.vokrug.databinding.ViewHolderGameItemBinding
import drug.vokrug.games.GameReference
import drug.vokrug.games.ICasinoLauncher
import java.lang.ref.WeakReference

class GameListAdapter(
    private val kamaToken: String,
    isCasinoInstalled: Boolean,
    private val bonusChips: String,
    private val displayBonusChipsAmount: Boolean,
    private val casinoFirstEntry: Boolean,
    private val goToGamesLoadFragment: (Int) -> Unit
) : ListAdapter<GameReference, GameItemViewHolder>(DiffItemCallback()) {

    /**
     * Keeps only the most recently inflated binding and is cleared on detach; each holder keeps
     * its own binding.
     */
    private var binding: ViewHolderGameItemBinding? = null
    /**
     * Chosen once from `isCasinoInstalled`; later changes to installation state are not reflected
     * in this adapter.
     */
    private var onClickAction: (WeakReference<Context>, Int) -> Unit =
        if (isCasinoInstalled) ::startGame else ::goToLoadFragment
    private var casinoLauncher: ICasinoLauncher? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameItemViewHolder {
        binding = ViewHolderGameItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GameItemViewHolder(binding!!, bonusChips, casinoFirstEntry, displayBonusChipsAmount, onClickAction)
    }

    /**
     * The context is unused; only the gid goes to the callback.
     */
    private fun goToLoadFragment(context: WeakReference<Context>, gid: Int) {
        goToGamesLoadFragment.invoke(gid)
    }

    private fun startGame(context: WeakReference<Context>, gid: Int) {
        // The launcher is loaded on the first tap and cached. If loading fails it stays null, so
        // the launch is skipped and the next tap retries.
        if (casinoLauncher == null) {
            try {
                casinoLauncher = Class.forName("drug.vokrug.games.CasinoLauncher").newInstance() as ICasinoLauncher
            } catch (e: ClassNotFoundException) {
                CrashCollector.logException(e)
                // The toast appears only if the context has not been collected yet.
                context.get()?.let { Toast.makeText(it, L10n.localize("games_launch_error"), Toast.LENGTH_LONG).show() }
            }
        }
        casinoLauncher?.startGame(
            weakReferenceContext = context,
            kamaToken = kamaToken,
            gid = gid.toString(),
            statSource = "GameList"
        )
    }

    override fun onBindViewHolder(holder: GameItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Releases the stored binding once the adapter leaves its RecyclerView.
        binding = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

}
