/*
 * Callback that writes each Long value it receives to the given TimerView through setTime.
 */
package drug.vokrug.video.presentation.streaming

import drug.vokrug.uikit.widget.timer.TimerView

internal class VideoStreamingControlsFragmentStartTimer1(private val view: TimerView) : Function1<Long, Unit> {
    override fun invoke(it: Long) = run { view.setTime(it) }
}
