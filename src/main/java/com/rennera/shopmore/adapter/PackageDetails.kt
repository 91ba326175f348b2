/*
 * Converts each BrivevexPackage.Items through BrivevexPackageDetail.from, keeping the list order.
 */
package com.rennera.shopmore.adapter

import brivevex.model.BrivevexPackage

fun List<BrivevexPackage.Items>.toBrivevexPackageDetail() = map { BrivevexPackageDetail.from(it) }
