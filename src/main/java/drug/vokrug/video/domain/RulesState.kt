/*
 * Two stream screen states, named for default streams and competition rules.
 */
package drug.vokrug.video.domain

enum class RulesState {

    DefaultStreams,

    CompetitionRules,
}
