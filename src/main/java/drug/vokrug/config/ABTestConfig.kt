package drug.vokrug.config

open class ABTestConfig<T: GroupConfig>: IJsonConfig {
    var groups: List<T> = emptyList()

    override fun validate() = true

    /**
     * Returns null only when there are no groups; otherwise the first group whose isAvailable
     * accepts the user wins.
     */
    fun getConfig(userId: Long): T? {
        if (groups.isEmpty()) return null
        groups.find { it.isAvailable(userId) }?.let { return it }
        // no group claimed the user, so spread users over the groups by id
        val mod = (userId % groups.size).toInt()
        return groups[mod]
    }
}
