/*
 * Wraps TrackingFragment.onTrackPackageChanged as a two-argument function, supplying the stored
 * flag and fragment on each call.
 */
package com.rennera.shopmore.view.mainpage.fragment.tracking

import brivevex.model.TrackPackage

class TrackingDispatchFunction(private val holder: Boolean, private val owner: TrackingFragment) : (Int, TrackPackage) -> Any? {
    override fun invoke(p1: Int, p2: TrackPackage): Any? {
        return TrackingFragment.onTrackPackageChanged(holder, owner, p1, p2)
    }
}
