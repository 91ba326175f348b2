/*
 * Draws a full-width Material 3 button with pill-shaped ends, a resource-defined background, white
 * bold 16sp text, and a tap handler supplied by the caller, plus a preview that renders it with
 * sample text.
 */
package com.rennera.shopmore.view.composeui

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
import app.res.ColorResIds

@Preview
@Composable
fun RoundCornerButtonPreview() {
    RoundCornerButton("123456") {
    }
}

@Composable
fun RoundCornerButton(
    text: String,
    onClickListener: () -> Unit
) {
    // RoundedCornerShape(50) is a percentage of the shorter side, so each corner radius is half
    // the button height and the ends stay fully round at any height.
    Button(
        /* 點擊後的動作 */
        onClick = { onClickListener() },
        /* 全寬 */
        modifier = Modifier.fillMaxWidth(),
        /* 四邊的角度 */
        shape = RoundedCornerShape(50),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(id = ColorResIds.clickable_button),
            contentColor = Color.White
        )
    ) {
        /* 按鈕的文字 */
        Text(
            text, fontSize = 16.sp, fontWeight = FontWeight.Bold
        )
    }
}
