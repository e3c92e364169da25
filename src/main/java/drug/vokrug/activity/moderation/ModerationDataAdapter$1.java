/*
 * Declares an empty package-private class with no fields or methods.
 */
package drug.vokrug.activity.moderation;

class ModerationDataAdapter$1 {
}
