/*
 * Groups tracked packages under one status group, with a separate count.
 */
package brivevex.model

data class ShipStatus(
    val group: PackageStatus,
    val items: List<TrackPackage>,
    val count: Int
)
