/*
 * Display units that SubscriptionDuration can render its day count in.
 */
package drug.vokrug.inner.subscription.domain

enum class TimeSpan { DAY, WEEK, MONTH, YEAR }
