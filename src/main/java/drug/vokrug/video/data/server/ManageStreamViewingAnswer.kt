package drug.vokrug.video.data.server

/** Типы ответов */
sealed class ManageStreamViewingAnswer
