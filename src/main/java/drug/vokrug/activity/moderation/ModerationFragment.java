/*
 * Hosts one moderation queue, chosen by the type argument, and swaps a nested child fragment
 * between a loader, the task data view and a finished screen. Load results and handled tasks
 * arrive as bus events. A successful but empty load shows the loader and asks for the queue again
 * after a configured delay. A failed load shows the finished screen with its reason, and otherwise
 * the queued tasks are taken from the component and shown. The showcase flag goes to the first
 * data view only and survives state saves.
 */
package drug.vokrug.activity.moderation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.otto.Subscribe;

import drug.vokrug.dagger.Components;
import drug.vokrug.system.ClientCore;
import drug.vokrug.system.Config;
import drug.vokrug.system.IClientCore;
import drug.vokrug.system.component.PreferencesComponent;
import drug.vokrug.utils.Statistics;
import drug.vokrug.widget.UpdatableFragment;

import fr.im.R;

import java.util.List;

public class ModerationFragment extends UpdatableFragment {

  private ModerationComponent moderationComponent;
  /**
   * Queue type from the arguments, default 2; load results for any other queue type are ignored.
   */
  private int type;
  private boolean showShowcase;
  private PreferencesComponent preferencesComponent;
  private Handler handler = new Handler(Looper.getMainLooper());

  /**
   * Static, so the delayed runnable holds only the component and the type and no reference to the
   * fragment; scheduleRetryLoad posts it.
   */
  private static final class RetryLoadTask implements Runnable {
    final int type;
    final ModerationComponent moderationComponent;

    RetryLoadTask(ModerationComponent moderationComponent, int type) {
      this.moderationComponent = moderationComponent;
      this.type = type;
    }

    @Override
    public void run() {
      moderationComponent.loadPortion(this.type);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    type = getArguments().getInt("extra_type", 2);
    showShowcase = getArguments().getBoolean("ARG_SHOW_SHOWCASE", false);
    // A saved value takes priority over the argument, so a showcase already handed to a data view
    // is not shown again after recreation.
    if (savedInstanceState != null) {
      showShowcase = savedInstanceState.getBoolean("ARG_SHOW_SHOWCASE", showShowcase);
    }

    IClientCore clientCore = ClientCore.getInstance();
    moderationComponent = Components.getModerationComponent();
    preferencesComponent = Components.getPreferencesComponent();

    Statistics.trackUserAction("moderation.create_tab." + type);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_moderation, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Loading starts only on a fresh creation; after recreation the restored child stays, and
    // onStart picks up tasks queued while the loader was shown.
    if (savedInstanceState == null) {
      moderationComponent.loadPortion(type);
      showLoaderFragment();
    }
  }

  @Subscribe
  public void taskHandled(Task task) {
      // The result of each handled task is sent for this queue; the loader is shown and a new
      // portion is requested only when the task sets needsReload.
      moderationComponent.sendResult(task, type);

      if (task.needsReload) {
        showLoaderFragment();
        moderationComponent.loadPortion(type);
      }
  }

  @Subscribe
  public void handleLoadResult(ModerationComponent.ModerationLoadResult ev) {
    // Example: a success with an empty queue shows the loader and schedules a retry, a success
    // with tasks removes them all from the component and shows them, and a failure passes
    // ev.reason to the finished screen.
    if (ev.queueType == type) {
      if (ev.success) {
        if (moderationComponent.isEmpty(type)) {
          showLoaderFragment();
          scheduleRetryLoad();
          Log.d("Moderation", "schedule");
          return;
        }

        List<Task> tasks = moderationComponent.removeTasks(type);
        showTasks(tasks);
      } else {
        showFinishedFragment(ev.reason);
      }
    }
  }

  private void scheduleRetryLoad() {
    Runnable task = new RetryLoadTask(moderationComponent, type);
    // The config value is taken as seconds and multiplied by 1000 for the millisecond delay that
    // postDelayed expects.
    handler.postDelayed(task, Config.MODERATION_EMPTY_RESPONSE_RETRY.asInt() * 1000);
  }

  private void showTasks(List<Task> tasks) {
    // Only subject ids are passed on; tasks with ids 5 and 9, for example, give the array [5, 9].
    long[] subjectIds = new long[tasks.size()];
    for (int i = 0, n = tasks.size(); i < n; i++) {
      subjectIds[i] = tasks.get(i).subjectId;
    }

    ModerationDataFragment dataFrg = new ModerationDataFragment();
    Bundle args = new Bundle();
    args.putLongArray("subjectId", subjectIds);
    args.putBoolean("ARG_SHOW_SHOWCASE", showShowcase);
    // Cleared after the first hand-off, so later data views are built without the showcase.
    showShowcase = false;

    dataFrg.setArguments(args);

    showChildFragment(dataFrg);
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean("ARG_SHOW_SHOWCASE", showShowcase);
  }

  @Override
  public void onStart() {
    super.onStart();
    // When the loader is still the child but tasks are already queued, they are taken and shown
    // here, which covers results whose child transaction could not be committed.
    if (getChildFragmentManager().findFragmentById(R.id.nested_fragment) instanceof ModerationLoaderFragment &&
      !moderationComponent.isEmpty(type)) {
      List<Task> tasks = moderationComponent.removeTasks(type);
      showTasks(tasks);
    }
  }

  private void showFinishedFragment(int reason) {
    ModerationFinishedFragment finishedFrg = new ModerationFinishedFragment();
    Bundle args = new Bundle();
    args.putInt("argReason", reason);
    finishedFrg.setArguments(args);

    showChildFragment(finishedFrg);
  }

  private void showLoaderFragment() {
    showChildFragment(new ModerationLoaderFragment());
  }

  private void showChildFragment(Fragment frg) {
    // A commit after the state has been saved throws IllegalStateException; it is caught, so the
    // current child simply stays in place.
    try {
      getChildFragmentManager()
        .beginTransaction()
        .replace(R.id.nested_fragment, frg)
        .commit();
    } catch (IllegalStateException e) {
      // the transaction is dropped when the state is already saved
    }
  }

  public static ModerationFragment newInstance(int type, boolean showShowcase) {
    ModerationFragment result = new ModerationFragment();
    Bundle args = new Bundle();
    args.putInt("extra_type", type);
    args.putBoolean("ARG_SHOW_SHOWCASE", showShowcase);
    result.setArguments(args);
    return result;
  }
}
