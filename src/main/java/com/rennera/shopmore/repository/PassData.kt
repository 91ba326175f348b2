/*
 * Holds two string values so they can be passed together as one object.
 */
package com.rennera.shopmore.repository

data class PassData(val data01:String, val data02:String)
