package com.rennera.shopmore.util

import android.content.Context
import android.view.animation.Animation
import android.view.animation.AnimationUtils

/**
 * Loads a view animation from an anim resource; a <set> root gives an AnimationSet.
 */
object AnimationLoader {

    fun loadAnimation(context: Context, id: Int): Animation = AnimationUtils.loadAnimation(context, id)
}
