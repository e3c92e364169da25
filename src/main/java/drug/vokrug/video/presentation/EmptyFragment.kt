package drug.vokrug.video.presentation

import androidx.fragment.app.Fragment

/**
 * The streaming navigation graph's start: it shows nothing, and the sheets the stream screens open
 * through the graph stand over it.
 */
class EmptyFragment : Fragment()
