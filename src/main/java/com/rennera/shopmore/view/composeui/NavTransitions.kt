/*
 * Wraps Navigation Compose registration so that screens added through animatedComposable get
 * horizontal slides combined with fades. Each of the four transition slots calls a private
 * builder, and each builder picks an offset function. Going forward, the new screen enters from
 * the right and the old one leaves to the left. Popping the back stack reverses both directions.
 */
package com.rennera.shopmore.view.composeui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * The slide APIs call these with the content's full width in pixels. Returning the width places
 * content one width to the right, and negating it places it one width to the left, so a width of
 * 1080 gives 1080 or -1080.
 */
private fun negateEnterOffset(it: Int): Int {
    return -it
}

private fun identityExitOffset(it: Int): Int {
    return it
}

private fun identityEnterOffset(it: Int): Int {
    return it
}

private fun negateExitOffset(it: Int): Int {
    return -it
}

// Registers a destination that slides horizontally and fades on navigation and back navigation.
fun NavGraphBuilder.animatedComposable(
    route: String,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) = composable(route,
    enterTransition = {
        enterFromStart(this)
    },
    exitTransition = {
        exitToStart(this)
    },
    popEnterTransition = {
        enterFromEnd(this)
    },
    popExitTransition = {
        exitToEnd(this)
    },
    content = content
)


private fun enterFromStart(
    scope: AnimatedContentTransitionScope<*>): EnterTransition {
    return slideInHorizontally(initialOffsetX = ::identityEnterOffset) + fadeIn()
}

private fun enterFromEnd(
    scope: AnimatedContentTransitionScope<*>): EnterTransition {
    return slideInHorizontally(initialOffsetX = ::negateEnterOffset) + fadeIn()
}

private fun exitToEnd(
    scope: AnimatedContentTransitionScope<*>): ExitTransition {
    return slideOutHorizontally(targetOffsetX = ::identityExitOffset) + fadeOut()
}

private fun exitToStart(
    scope: AnimatedContentTransitionScope<*>): ExitTransition {
    return slideOutHorizontally(targetOffsetX = ::negateExitOffset) + fadeOut()
}
