package drug.vokrug.stories.data.server

import drug.vokrug.RequestResult

/**
 * Pairs a request outcome with the server's result code, and the outcome defaults to success.
 */
data class StoryProgressRequestResult(val requestResult: RequestResult = RequestResult.SUCCESS, val resultCode: Long)
