/*
 * Marker interface shared by all feature kinds; it declares no members.
 */
package drug.vokrug.uikit.widget

interface IFeature
