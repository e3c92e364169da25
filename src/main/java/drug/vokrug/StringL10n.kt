package drug.vokrug

/** Marks a String that is a localization key: L10n turns it into the text shown. */
@Retention(AnnotationRetention.SOURCE)
annotation class StringL10n
