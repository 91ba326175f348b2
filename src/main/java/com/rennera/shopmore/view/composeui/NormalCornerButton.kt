/*
 * Draws a Material 3 button with rounded corners, a background taken from a color resource and a
 * bold white 16sp label, plus a preview of its disabled state.
 */
package com.rennera.shopmore.view.composeui

import app.res.ColorResIds
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

@Composable
fun NormalCornerButton(
    modifier: Modifier?,
    text: String,
    enabled: Boolean = true,
    onClickListener: () -> Unit
) {
    // With an Int argument, RoundedCornerShape treats 8 as a percentage of the shorter side, not
    // as dp.
    val shape = RoundedCornerShape(8)
    val colors = ButtonDefaults.buttonColors(containerColor = colorResource(id = ColorResIds.clickable_button), contentColor = Color.White)
    Button(
        onClick = { onClickListener.invoke() },
        modifier = modifier ?: Modifier.fillMaxWidth(),
        enabled = enabled,
        shape = shape,
        colors = colors
    ) {
        Text(
            text = text,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Preview
@Composable
fun NormalCornerButtonPreview() {
    NormalCornerButton(null, "123", false, {})
}
