/*
 * Detects taps on annotated text and calls the profile navigation callback when the tapped
 * character carries a "profile" annotation. The tap position comes from the text layout stored in
 * the shared state.
 */
package com.rennera.shopmore.view.package_information_setting

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

class ProfileLinkTapHandler(
    private val textLayoutResult: MutableState<TextLayoutResult?>,
    private val annotatedText: AnnotatedString,
    private val onNavigateToProfile: () -> Unit
) {
    suspend operator fun PointerInputScope.invoke() {
        // Runs for as long as the enclosing pointer input scope is active. Taps made before any
        // layout has been recorded do nothing.
        detectTapGestures(
            onTap = { offset: Offset ->
                textLayoutResult.value?.let { layoutResult ->
                    val position = layoutResult.getOffsetForPosition(offset)
                    // Using a zero-width range at the tapped index returns only the annotations
                    // that span that character. Any match, including the first of several
                    // overlapping ones, triggers navigation.
                    val annotation = annotatedText.getStringAnnotations(
                        tag = "profile",
                        start = position,
                        end = position
                    ).firstOrNull()

                    if (annotation != null) {
                        onNavigateToProfile()
                    }
                }
            }
        )
    }
}
