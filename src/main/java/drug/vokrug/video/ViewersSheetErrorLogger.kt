/*
 * Passes each error it receives as an RxJava Consumer to handleThrowable.
 */
package drug.vokrug.video

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

object ViewersSheetErrorLogger: Consumer<Throwable>{
    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
