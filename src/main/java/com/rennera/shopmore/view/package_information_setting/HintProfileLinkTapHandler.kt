/*
 * Turns taps on rendered annotated text into profile navigation. Each tap's pointer offset is
 * mapped to a character index through the latest text layout, and the callback fires only when a
 * "profile" annotation covers that index.
 */
package com.rennera.shopmore.view.package_information_setting

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult

class HintProfileLinkTapHandler(
    private val textLayoutResult: MutableState<TextLayoutResult?>,
    private val annotatedText: AnnotatedString,
    private val onNavigateToProfile: () -> Unit
) {
    suspend operator fun PointerInputScope.invoke() {
        // detectTapGestures keeps suspending until the pointer input scope is cancelled. A tap
        // that arrives while the layout state is still null is ignored.
        detectTapGestures(
            onTap = { offset: Offset ->
                textLayoutResult.value?.let { layoutResult ->
                    val position = layoutResult.getOffsetForPosition(offset)
                    // A query with start equal to end finds annotations whose range contains that
                    // one index. For example, index 12 matches a profile span covering 10 to 18,
                    // but index 20 does not.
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
