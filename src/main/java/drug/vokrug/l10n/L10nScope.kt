/*
 * Dagger scope: a binding marked with it gets one instance per component.
 */
package drug.vokrug.l10n

import javax.inject.Scope

@Scope
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
annotation class L10nScope
