package drug.vokrug.system

/**
 * Информация об идентификаторе
 */
data class IdInfo(val name: IdType, val id: String)
