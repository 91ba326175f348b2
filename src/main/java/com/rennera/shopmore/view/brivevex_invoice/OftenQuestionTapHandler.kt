/*
 * Turns a tap on laid-out annotated text into a callback when the tapped character carries the
 * "OFTEN_QUESTION" annotation. It is invoked as a pointer-input block, and each tap goes through
 * handleTap, which reads the latest text layout from a state holder the text composable must fill.
 */
package com.rennera.shopmore.view.brivevex_invoice

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

class OftenQuestionTapHandler(
    private val annotated: AnnotatedString,
    private val layoutResult: MutableState<TextLayoutResult?>,
    private val onOfterQuestionClick: () -> Unit
) {

    /**
     * Suspends inside the pointer-input scope for as long as tap detection runs.
     */
    suspend operator fun PointerInputScope.invoke() {
        detectTapGestures { offset ->
            handleTap(layoutResult, annotated, onOfterQuestionClick, offset)
        }
    }

    companion object {
        // Calls the callback only when the tap lands on the "OFTEN_QUESTION" annotation.
        internal fun handleTap(
            layoutResultState: MutableState<TextLayoutResult?>,
            annotated: AnnotatedString,
            onOfterQuestionClick: () -> Unit,
            offset: Offset
        ) {
            // A tap that comes before any layout is stored is ignored, because there is nothing to
            // map its position to.
            val result = layoutResultState.value ?: return
            val charOffset = result.getOffsetForPosition(offset)
            // A zero-width range at charOffset matches annotations that cover that character, so
            // offset 12 matches an annotation spanning characters 10 to 20.
            val annotation = annotated
                .getStringAnnotations(tag = "OFTEN_QUESTION", start = charOffset, end = charOffset)
                .firstOrNull()
                ?: return
            onOfterQuestionClick()
        }
    }
}
