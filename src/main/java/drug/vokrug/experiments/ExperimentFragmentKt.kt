/*
 * Builds an ExperimentFragment carrying the Experiment, plus an optional user id, under the
 * argument keys the fragment reads, or returns null when Config lacks the layout key.
 */
@file:JvmName("ExperimentFragmentKt")

package drug.vokrug.experiments

import android.os.Bundle

import drug.vokrug.config.Config

private const val UI_ARG = "xml"
private const val USER_ID_ARG = "userId"

fun createExperimentFragment(experiment: Experiment, userId: Long? = null): ExperimentFragment? {
    if (!Config.hasValue(experiment.layout)) {
        return null
    }

    return ExperimentFragment().apply {
        arguments = Bundle().apply { putParcelable(UI_ARG, experiment) }
        if (userId != null) {
            arguments?.putLong(USER_ID_ARG, userId)
        }
    }
}
