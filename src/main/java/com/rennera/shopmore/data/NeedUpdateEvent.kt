/*
 * Wraps one boolean, isNeedUpdate, as an immutable value with data-class equality.
 */
package com.rennera.shopmore.data

data class NeedUpdateEvent(val isNeedUpdate: Boolean) {
}
