/*
 * Immutable data class carrying one page tag string, compared by value.
 */
package com.rennera.shopmore.view.all_package_view.brivevex

data class PageTag(
      val pageTag:String =""
)
