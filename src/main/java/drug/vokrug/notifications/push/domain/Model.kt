/*
 * Declares the CHANNEL_ID string constant at package level for shared use.
 */
package drug.vokrug.notifications.push.domain

const val CHANNEL_ID = "com.mocomedia.drugvokrug."
