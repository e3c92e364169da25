/*
 * A Dagger scope for bindings kept once per component annotated with it.
 */
package drug.vokrug.dagger

import javax.inject.Scope

@Scope
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class UserUIScope
