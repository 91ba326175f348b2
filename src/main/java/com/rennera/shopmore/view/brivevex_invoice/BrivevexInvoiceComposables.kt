/*
 * Composable building blocks for an invoice application screen: a hanging-indent hint, a consent
 * checkbox, a section title, a dashed divider, a package summary card and an invoice-type radio
 * group. The radio group's selected branch shows either an email-only block or an email block plus
 * tax ID and invoice title fields. Data moves upward through callbacks: the radio group reports a
 * type code, "1" or "2", and ThreeInvoice forwards filtered field text to the caller while keeping
 * its own remembered copies for display. Link spans in the hint texts are hit-tested by mapping
 * the tap position through the last TextLayoutResult to a character offset. The annotation found
 * there triggers a callback that logs an analytics event and then opens an activity or a web view.
 */
package com.rennera.shopmore.view.brivevex_invoice

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.res.ColorResIds
import app.res.Dimens
import app.res.StringResources
import brivevex.model.BrivevexCalc
import com.rennera.shopmore.MyApplication
import com.rennera.shopmore.data.BrivevexTrackPackage
import com.rennera.shopmore.util.AnalyticsHelper
import com.rennera.shopmore.util.AppUtils
import com.rennera.shopmore.util.DensityUtils
import com.rennera.shopmore.util.RemoteConfigManager
import com.rennera.shopmore.view.modify_account_password.ModifyAccountPasswordActivity

/**
 * Renders text1 and text2 as one paragraph whose wrapped lines are indented by the measured width
 * of text1 plus a space. Continuation lines therefore line up under the start of text2 rather than
 * under text1.
 */
@Composable
fun BrivevexInvoiceHint(text1:String,text2:String) {

    val text1Color = colorResource(ColorResIds.text_600)
    val sp14 = DensityUtils.spResource(Dimens.sp_14)
    val density = LocalDensity.current


    // Width is measured with an Android Paint at the 14sp size in the default typeface, then
    // converted back to sp. For example, if "text1 " measures 42px at density 3 and font scale 1,
    // restLine becomes 14sp. Only text1 keys the remember, so the measurement reruns when text1
    // changes.
    val indentSize = remember(text1) {
        val paint = Paint().apply {
            textSize = with(density) { sp14.toPx() }
            typeface = Typeface.DEFAULT
        }
        // The trailing space must match the one appended below, or the indent would differ from
        // the drawn prefix by one space width.
        val text = "$text1 "
        val width = paint.measureText(text)
        with(density) { width.toSp() }  // 直接轉換為 Sp
    }

    // The ParagraphStyle spans the whole string, so the indent covers text1 and text2 together;
    // firstLine 0 keeps text1 flush at the start.
    val text = buildAnnotatedString {
        withStyle(
            style = ParagraphStyle(
                textIndent = TextIndent(
                    firstLine = 0.sp,
                    restLine = indentSize
                )
            )
        ) {
            // Only text1 gets an explicit span color; text2 inherits the Text color, which here is
            // the same text_600 value.
            withStyle(style = SpanStyle(color = text1Color)) {
                append("$text1 ")
            }
            append(text2)
        }
    }

    // The 16 dp horizontal padding sits outside the measured indent, so it shifts every line
    // equally and does not affect the alignment.
    Text(
        text = text,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(Dimens.dp_16), vertical = 0.dp),
        color = text1Color,
        fontSize = sp14
    )


}



/**
 * Stateless checkbox row: the checked state lives in the caller, which has to pass the value from
 * onCheckedChange back into checked for the box to toggle. Top alignment keeps the box beside the
 * first line of the long consent text.
 */
@Composable
fun AgreementCheckBox(checked: Boolean = false, onCheckedChange: (Boolean) -> Unit) {

    Row(
        modifier = Modifier.padding(horizontal = dimensionResource(Dimens.dp_16), vertical = 0.dp),
        verticalAlignment = Alignment.Top,
    ) {
        Checkbox(
            checked = checked, onCheckedChange = onCheckedChange,
            modifier = Modifier.size(dimensionResource(Dimens.dp_20)),
            colors = CheckboxDefaults.colors(
                checkedColor = colorResource(ColorResIds.primary_default), // 勾選時的背景顏色
                checkmarkColor = Color.White, // 勾選符號的顏色
            )
        )
        // Fixed 8 dp gap between the 20 dp box and the text, so wrapped lines start in line with
        // the first one.
        Spacer(modifier = Modifier.width(dimensionResource(Dimens.dp_8)))

        // RemoteConfigManager.brivevexName is read twice at composition, so the service name shown
        // follows whatever that property returns at that time.
        Text(
            text = "當您使用${RemoteConfigManager.brivevexName}服務,基於您提出變更付款方式之需求,您已了解並同意BUYZONE將會轉予恩沛股份有限公司(BRIVEVEX)進行蒐集、處理及利用," +
                    "並將您所申請${RemoteConfigManager.brivevexName}的包裹訂單資訊提供予恩沛股份有限公司(BRIVEVEX)確認。",
            color = colorResource(ColorResIds.text_600),
            fontSize = DensityUtils.spResource(Dimens.sp_12)
        )
    }
}


/**
 * Shows a 36 dp icon followed by a title in primary_700 at 16sp, vertically centered in a
 * full-width box. imgId must be a resource id that painterResource accepts.
 */
@Composable
fun ContentTitle(title:String,imgId:Int){
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart  // 將子元素對齊到左上角
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(painter = painterResource(imgId), contentDescription = "title",
                modifier = Modifier.size(dimensionResource(Dimens.dp_36)))
            Text(
                title, modifier = Modifier.align(Alignment.CenterVertically),
                color = colorResource(ColorResIds.primary_700),
                fontSize = DensityUtils.spResource(Dimens.sp_16)
            )
        }
    }
}



/**
 * Draws one horizontal dashed line across the full width, in a box whose height equals thickness.
 * With the defaults the interval array is 1 dp on and 4 dp off; at density 2 that becomes a 2px
 * dash and an 8px gap, repeating.
 */
@Composable
fun DashedDivider(
    color: Color = Color.Gray,   // 虛線的顏色
    thickness: Dp = 1.dp,       // 虛線的厚度
    dashLength: Dp = 1.dp,      // 虛線的長度
    gapLength: Dp = 4.dp,       // 虛線之間的間隙長度
    modifier: Modifier = Modifier // 自定義修改容器
) {
    val density = LocalDensity.current
    val strokeWidth = with(density) { thickness.toPx() }
    // Intervals are converted with the current density on each composition, so dash and gap sizes
    // scale with screen density.
    val pathEffect = PathEffect.dashPathEffect(
        floatArrayOf(
            with(density) { dashLength.toPx() },
            with(density) { gapLength.toPx() }
        )
    )

    // Because the box height equals thickness, the divider takes up exactly the stroke's space in
    // layout.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(thickness)
            .drawBehind {
                // The line runs through the vertical center, so a stroke as wide as the box is
                // tall fills it exactly.
                val canvasHeight = size.height / 2
                drawLine(
                    color = color,
                    start = Offset(0f, canvasHeight),
                    end = Offset(size.width, canvasHeight),
                    strokeWidth = strokeWidth,
                    pathEffect = pathEffect
                )
            }
    )
}




/**
 * Shared 16sp default-colored label used for the field headings in both invoice blocks.
 */
@Composable
fun DefaultText(text:String){
    Text(
        text,color = colorResource(ColorResIds.text_default),
        fontSize = DensityUtils.spResource(Dimens.sp_16)
    )
}

/**
 * Builds a bullet sentence in which only the middle segment is underlined in link color and
 * covered by a "PERSONAL" annotation. Tapping inside that segment calls onPersonalClick, and taps
 * elsewhere in the text do nothing.
 */
@Composable
fun EmailChangeHint(modifier: Modifier = Modifier,onPersonalClick: () -> Unit) {

    val textColor = colorResource(ColorResIds.text_default)
    val textSize = DensityUtils.spResource(Dimens.sp_12)
    val spColor = colorResource(ColorResIds.link_default)

    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(color = textColor, fontSize = textSize)) {
            append("・如需更改 Email，請至【會員中心】>【")
        }
        // The annotation covers exactly the characters appended before pop(), which sets the
        // clickable range.
        pushStringAnnotation(tag = "PERSONAL", annotation = "PERSONAL")
        withStyle(
            style = SpanStyle(
                color = spColor,
                fontSize = textSize,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append("帳號密碼修改")
        }
        pop()
        withStyle(style = SpanStyle(color = textColor, fontSize = textSize)) {
            append("】修改，一旦完成申請，將不可更改 Email。")
        }
    }

    // Holds the latest text layout so tap coordinates can be mapped to characters. It stays null
    // until the first layout, and taps before that are ignored.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    Text(
        modifier = modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                // 點擊帶有 PERSONAL 標註的文字時觸發
                detectTapGestures { offset ->
                    layoutResult.value?.let { layout ->
                        val position = layout.getOffsetForPosition(offset)
                        // Querying the range position..position returns annotations that cover
                        // that single offset; an empty list means the tap missed the link.
                        annotatedString.getStringAnnotations("PERSONAL", position, position)
                            .firstOrNull()?.let { onPersonalClick() }
                    }
                }
            },
        text = annotatedString,
        style = TextStyle(color = Color(0xFF333333), fontSize = 16.sp),
        onTextLayout = { layoutResult.value = it }
    )

}

/**
 * Two-option selector that starts on the first option and keeps the choice in local remembered
 * state. It reports "1" or "2" through onInvoiceTypeChange, but no callback fires for the initial
 * selection. Each option's detail block is composed directly below its own radio row.
 */
@Composable
fun InvoiceRadioGroup(
    email:String,
    onInvoiceTypeChange: (String) -> Unit,
    onBusinessNumberChange: (String) -> Unit,
    onInvoiceTitleChange: (String) -> Unit
) {
    // The labels double as selection keys, so selectedOption compares strings rather than indices.
    val options = listOf("二聯式發票","三聯式發票")
    val selectedOption = remember { mutableStateOf(options.first()) }

    Column {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically){
            RadioButton(
                selected = options[0] == selectedOption.value,
                colors = RadioButtonDefaults.colors(
                    selectedColor = colorResource(ColorResIds.button_default),     // 被選中時的顏色
                    unselectedColor = colorResource(ColorResIds.grey_400) // 未被選中時的顏色
                ),
                onClick = {
                    selectedOption.value = options[0]
                    onInvoiceTypeChange("1")
                }
            )
            Text(text = options[0])
        }

        // TwoInvoice holds no remembered input, so nothing is lost when it leaves composition.
        if (selectedOption.value == options[0]){
            TwoInvoice(email)
        }

        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            RadioButton(
                selected = options[1] == selectedOption.value,
                colors = RadioButtonDefaults.colors(
                    selectedColor = colorResource(ColorResIds.button_default),     // 被選中時的顏色
                    unselectedColor = colorResource(ColorResIds.grey_400) // 未被選中時的顏色
                ),
                onClick = {
                    if (selectedOption.value != options[1]) {
                        // This runs only when switching in from the first option. Clicking the
                        // second option while it is already selected skips the clearing and just
                        // reports "2" again.
                        onBusinessNumberChange("")
                        onInvoiceTitleChange("")
                    }
                    selectedOption.value = options[1]
                    onInvoiceTypeChange("2")
                }
            )
            Text(text = options[1])
        }

        // Switching options removes the other block from composition. ThreeInvoice's remembered
        // tax ID and title are dropped and come back empty. Selecting the three-part option again
        // resets the caller's values to empty as well.
        if (selectedOption.value == options[1]){
            ThreeInvoice(email, onBusinessNumberChange, onInvoiceTitleChange)
        }
    }

}

/**
 * Uses the same tap-to-annotation pattern as EmailChangeHint, with an "OFTEN_QUESTION" tag over
 * the linked segment. The callback fires only for taps that land on that segment.
 */
@Composable
fun OftenQuestionHint(
    modifier: Modifier = Modifier,
    onOfterQuestionClick: () -> Unit
) {

    val textColor = colorResource(ColorResIds.text_default)
    val textSize = DensityUtils.spResource(Dimens.sp_12)
    val spColor = colorResource(ColorResIds.link_default)

    val annotatedString = buildAnnotatedString {
        withStyle(style = SpanStyle(color = textColor, fontSize = textSize)) {
            append("・如有其他發票問題，可至【會員中心】>【")
        }
        pushStringAnnotation(tag = "OFTEN_QUESTION", annotation = "OFTEN_QUESTION")
        withStyle(
            style = SpanStyle(
                color = spColor,
                fontSize = textSize,
                textDecoration = TextDecoration.Underline
            )
        ) {
            append("常見問題")
        }
        pop()
        withStyle(style = SpanStyle(color = textColor, fontSize = textSize)) {
            append("】查看。")
        }
    }

    // detectTapGestures reads .value when the tap happens, so it uses the most recent layout even
    // though pointerInput is keyed on Unit.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }

    Text(
        modifier = modifier
            .fillMaxWidth()
            .pointerInput(Unit) {
                // 點擊帶有 OFTEN_QUESTION 標註的文字時觸發
                detectTapGestures { offset ->
                    layoutResult.value?.let { layout ->
                        val position = layout.getOffsetForPosition(offset)
                        annotatedString.getStringAnnotations("OFTEN_QUESTION", position, position)
                            .firstOrNull()?.let { onOfterQuestionClick() }
                    }
                }
            },
        text = annotatedString,
        style = TextStyle(color = Color(0xFF333333), fontSize = 16.sp),
        onTextLayout = { layoutResult.value = it }
    )
}


/**
 * Shows one package: a labelled name line, then the amount after a label in the money color. The
 * trailing 16 dp spacer keeps consecutive items apart.
 */
@Composable
fun PackageItem(name:String, amount:Int) {
    Column {
        Text("蝦皮購物：$name", color = colorResource(ColorResIds.text_400))
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "包裹金額：",color = colorResource(ColorResIds.text_400)
            )
            // "$$amount" prints a literal dollar sign followed by the integer; for example, amount
            // 350 shows "$350".
            Text(
                "$$amount",color = colorResource(ColorResIds.money_default)
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(Dimens.dp_16)))
    }

}


/**
 * Rounded card that lists every package by its paymentNo and orderAmount, followed by a divider
 * and totals. The totals come from calc and are not summed from the list, so the shown total
 * depends on calc agreeing with packageList. An empty list shows only the divider and the totals.
 */
@Composable
fun PackageList(calc: BrivevexCalc,packageList: List<BrivevexTrackPackage>){
    // The Surface shape clips the grey background drawn inside the Box, giving it rounded corners.
    Surface(
        shape = RoundedCornerShape(dimensionResource(Dimens.dp_16)),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(ColorResIds.grey_100))
                .wrapContentHeight()
        ) {
            Column(modifier = Modifier.padding(dimensionResource(Dimens.dp_16))) {
                packageList.forEach {
                    PackageItem(it.paymentNo, it.orderAmount)
                }

                HorizontalDivider(thickness = dimensionResource(Dimens.dp_1),
                    color = colorResource(ColorResIds.grey_400),)

                Spacer(Modifier.height(dimensionResource(Dimens.dp_16)))
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("包裹總金額：",color = colorResource(ColorResIds.text_400))
                        // calc.orderAmount and calc.orderFee are interpolated after a dollar sign
                        // without any number formatting.
                        Text("$${calc.orderAmount}",color = colorResource(ColorResIds.money_default))
                    }
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text("手續費：",color = colorResource(ColorResIds.text_400))
                        Text("$${calc.orderFee}",color = colorResource(ColorResIds.money_default))
                    }
                }

            }
        }
    }
}

/**
 * Tax ID input that keeps only digits, at most eight of them, before passing the text up. For
 * example, typing "12-345678 9" yields "12345678". isError is local and starts false, so the red
 * border and message appear only after an edit leaves fewer than eight digits, an empty field
 * included.
 */
@Composable
fun RoundedOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit
) {

    var isError by remember { mutableStateOf(false) }

    val textColor = colorResource(ColorResIds.text_default)
    val textSize = DensityUtils.spResource(Dimens.sp_16)

    Column {
        BasicTextField(
            value = value,
            onValueChange = { newValue ->
                val filtered = newValue.filter { it.isDigit() }.take(8)
                isError = filtered.length != 8
                onValueChange(filtered)
            },
            textStyle = TextStyle(
                color = textColor,
                fontSize = textSize
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Done
            ),

            singleLine = true,
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(36.dp)
                        .clip(RoundedCornerShape(50))
                        .border(1.dp, if(isError) colorResource(ColorResIds.danger_default)
                        else colorResource(ColorResIds.grey_200), RoundedCornerShape(50))
                        .padding(start = 16.dp, end = 16.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // innerTextField places the editable text inside the padded pill, aligned
                    // center-start. RoundedCornerShape(50) is a percentage, which gives fully
                    // rounded ends.
                    innerTextField()
                }
            }
        )

        // The message shows only while isError is true, directly beneath the field in the same
        // Column.
        if (isError) {
            Text(
                text = "統編格式不正確",
                color = colorResource(ColorResIds.danger_default),
                fontSize = DensityUtils.spResource(Dimens.sp_12)
            )
        }
    }

}


/**
 * Detail block for the second invoice option. It shows a read-only email pill, a delivery note and
 * the email-change link, then the tax ID and invoice title fields. Each field keeps its own
 * remembered value and forwards every filtered change to its callback, so the caller holds a copy
 * but cannot push values back into the fields.
 */
@Composable
fun ThreeInvoice(email: String, onBusinessNumberChange: (String) -> Unit,
                 onInvoiceTitleChange: (String) -> Unit){
    val context = LocalContext.current
    Column(modifier = Modifier.padding(
        start = dimensionResource(Dimens.dp_54),
        end = dimensionResource(Dimens.dp_16))) {

        DefaultText("Email")

        Spacer(Modifier.height(dimensionResource(Dimens.dp_8)))

        // The email is shown as plain Text inside a pill-shaped Surface, so its value comes only
        // from the email parameter and cannot be edited here.
        Surface(
            modifier = Modifier.height(dimensionResource(Dimens.dp_28)),
            shape = RoundedCornerShape(50), // 圓角矩形
            color = colorResource(ColorResIds.grey_100), // 背景顏色
            border = BorderStroke(dimensionResource(Dimens.dp_1), colorResource(ColorResIds.grey_200))
        ) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically){
                Text(email,
                    modifier = Modifier.padding(start = dimensionResource(Dimens.dp_16)),
                    color = colorResource(ColorResIds.text_300),
                    fontSize = DensityUtils.spResource(Dimens.sp_16))
            }
        }

        Spacer(Modifier.height(dimensionResource(Dimens.dp_8)))

        Text("・手續費二聯式發票證明聯及中獎發票將以Email寄送。",
            color = colorResource(ColorResIds.text_default),
            fontSize = DensityUtils.spResource(Dimens.sp_12))


        // Logs the "Apply_C_PI" event first, then starts ModifyAccountPasswordActivity with an
        // explicit intent that carries no extras.
        EmailChangeHint {
            AnalyticsHelper.logEvent("Apply_C_PI")
            val intent = Intent(context, ModifyAccountPasswordActivity::class.java)
            context.startActivity(intent)
        }
        Spacer(Modifier.height(dimensionResource(Dimens.dp_16)))
        DefaultText("公司統編")
        Spacer(Modifier.height(dimensionResource(Dimens.dp_8)))
        // This remember sits inside the Column, so its state is tied to this call position;
        // declaring it here rather than at the top does not change its lifetime.
        val businessNumber = remember { mutableStateOf("") }

        // The field enforces the digit and length limits itself, so businessNumber and the caller
        // only ever see up to eight digits.
        RoundedOutlinedTextField(
            value = businessNumber.value,
            onValueChange = {
                businessNumber.value = it
                onBusinessNumberChange(it)
            }
        )
        DefaultText("發票抬頭")
        Spacer(Modifier.height(dimensionResource(Dimens.dp_8)))
        val invoiceTitle = remember { mutableStateOf("") }

        // The title field caps the length at 200. An edit that empties it shows the error but
        // still forwards the empty string.
        TitleRoundedOutlinedTextField(
            value = invoiceTitle.value,
            onValueChange = {
                invoiceTitle.value = it
                onInvoiceTitleChange(it)
            }
        )

        // Logs the "Apply_C_FAQ" event, then opens the FAQ web view through nextToOftenQuestion.
        OftenQuestionHint {
            AnalyticsHelper.logEvent("Apply_C_FAQ")
            // This callback requires the composable to be hosted directly in
            // BrivevexInvoiceComposeActivity. Any other context type throws ClassCastException here.
            nextToOftenQuestion(context as BrivevexInvoiceComposeActivity)
        }
        Spacer(Modifier.height(dimensionResource(Dimens.dp_24)))
    }

}

/**
 * Invoice title input that truncates to 200 characters and flags an error only when an edit leaves
 * it empty. Because isError starts false, the untouched empty field shows no error.
 */
@Composable
fun TitleRoundedOutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit
) {

    var isError by remember { mutableStateOf(false) }

    val textColor = colorResource(ColorResIds.text_default)
    val textSize = DensityUtils.spResource(Dimens.sp_16)

    Column {
        BasicTextField(
            value = value,
            onValueChange = { newValue ->
                val filtered = newValue.take(200)
                isError = filtered.isEmpty()
                onValueChange(filtered)
            },
            textStyle = TextStyle(
                color = textColor,
                fontSize = textSize
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),

            singleLine = true,
            decorationBox = { innerTextField ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(36.dp)
                        .clip(RoundedCornerShape(50))
                        .border(1.dp, if(isError) colorResource(ColorResIds.danger_default)
                        else colorResource(ColorResIds.grey_200), RoundedCornerShape(50))
                        .padding(start = 16.dp, end = 16.dp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    innerTextField()
                }
            }
        )

        if (isError) {
            Text(
                text = "請輸入發票抬頭",
                color = colorResource(ColorResIds.danger_default),
                fontSize = DensityUtils.spResource(Dimens.sp_12)
            )
        }
    }

}


/**
 * Detail block for the first invoice option. It shows the account email read-only with the same
 * email-change link as ThreeInvoice and collects no input, so it reports nothing to the caller.
 */
@Composable
fun TwoInvoice(email: String){
    val context = LocalContext.current
    Column(modifier = Modifier.padding(
        start = dimensionResource(Dimens.dp_54),
        end = dimensionResource(Dimens.dp_16))) {

        DefaultText("Email")

        Spacer(Modifier.height(dimensionResource(Dimens.dp_8)))

        Surface(
            modifier = Modifier.height(dimensionResource(Dimens.dp_28)),
            shape = RoundedCornerShape(50), // 圓角矩形
            color = colorResource(ColorResIds.grey_100), // 背景顏色
            border = BorderStroke(dimensionResource(Dimens.dp_1), colorResource(ColorResIds.grey_200))
        ) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
                verticalAlignment = Alignment.CenterVertically){
                Text(email,
                    modifier = Modifier.padding(start = dimensionResource(Dimens.dp_16)),
                    color = colorResource(ColorResIds.text_300),
                    fontSize = DensityUtils.spResource(Dimens.sp_16))
            }
        }

        Spacer(Modifier.height(dimensionResource(Dimens.dp_8)))

        Text("・手續費二聯式發票證明聯及中獎發票將以Email寄送。",
            color = colorResource(ColorResIds.text_default),
            fontSize = DensityUtils.spResource(Dimens.sp_12))


        EmailChangeHint {
            AnalyticsHelper.logEvent("Apply_C_PI")
            val intent = Intent(context, ModifyAccountPasswordActivity::class.java)
            context.startActivity(intent)
        }
    }
}



/**
 * Builds the FAQ address by appending "/Questions" to MyApplication.API_URL. It opens that address
 * in the shared web view, titled with the common_question string, passing the two trailing flags
 * as false and true.
 */
fun nextToOftenQuestion(activity: Activity){
    val url = MyApplication.API_URL + "/Questions"
    AppUtils.openCommonWebView(activity, url,activity.getString(StringResources.common_question),false,true)
}
