/*
 * Maps each received package through BrivevexTrackPackage.from, keeping the list's order.
 */
@file:JvmName("BrivevexTrackPackageKt")

package com.rennera.shopmore.data

import brivevex.model.BrivevexPackage

fun List<BrivevexPackage.BrivevexReceivePackage>.toBrivevexTrackPackages(): List<BrivevexTrackPackage> =
    map { BrivevexTrackPackage.from(it) }
