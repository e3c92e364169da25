/*
 * Data-free bus event that signals a photoline purchase to subscribers.
 */
package drug.vokrug.activity.material.main.search.photoline

import drug.vokrug.bus.IEvent

class PhotolinePurchaseEvent : IEvent
