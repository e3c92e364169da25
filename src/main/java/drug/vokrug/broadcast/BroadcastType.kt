/*
 * Kinds of broadcast, each carrying the label reported in statistics, with FREE reported as
 * "guest".
 */
package drug.vokrug.broadcast

enum class BroadcastType constructor(val stat: String) {
    SELF("self"),
    MAIN("main"),
    FREE("guest"),
    THEMED("themed"),
    UNKNOWN("unknown")
}
