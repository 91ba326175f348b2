/*
 * Builds the Compose screen that shows one AdBanner promotion, top to bottom: banner image, title,
 * formatted date range, HTML body between two divider bars, and a button that opens the promotion
 * link. AdComposeScreen reads each field of the banner and hands it to a small composable that
 * renders that part. AdTimer turns the API timestamp format into display text, AdContent renders
 * HTML through a platform TextView, and OpenAdButton hands the link to another app with an
 * ACTION_VIEW intent.
 */
package com.rennera.shopmore.view.ad

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import app.res.ColorResIds
import app.res.StringResources
import coil.compose.AsyncImage
import com.rennera.shopmore.MyApplication
import com.rennera.shopmore.view.composeui.NormalCornerButton
import com.rennera.shopmore.view.composeui.ShopmoreAppBar
import com.rennera.shopmore_api.data.AdBanner
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 廣告圖片
 */
@Composable
fun AdBanner(url: String) {
    // Width fills the parent and height wraps, so the image's aspect ratio sets how tall the
    // banner is once the image loads.
    AsyncImage(
        model = url,
        contentDescription = "",
        modifier = Modifier.fillMaxWidth().wrapContentHeight()
    )
}

/**
 * 優惠資訊
 */
@Composable
fun AdComposeScreen(adBanner: AdBanner){
    // The back action casts this context to AdComposeActivity, so the screen has to be hosted
    // directly in that activity.
    val context = LocalContext.current
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { ShopmoreAppBar(
            stringResource(StringResources.tab_title_latest_news),
            { (context as AdComposeActivity).finish() }
        ) },
        containerColor = Color.White
    ) { innerPadding ->
        Column(modifier = Modifier.fillMaxWidth().padding(innerPadding)) {
            // fileUrl is appended as-is to the API base URL, so it is expected to be a path on
            // that server.
            AdBanner(MyApplication.API_URL + adBanner.fileUrl)
            Column(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp)
            ) {
                AdTitle(adBanner.title)
                // Vertical padding applies to both top and bottom, so 4.dp gives an 8.dp gap here
                // and 8.dp gives a 16.dp gap below.
                Spacer(modifier = Modifier.padding(vertical = 4.dp, horizontal = 0.dp))
                AdTimer(adBanner.startDT, adBanner.endDT)
                Spacer(modifier = Modifier.padding(vertical = 8.dp, horizontal = 0.dp))
                // Box of fixed 2.dp height, filled with the primary color, used as a horizontal
                // divider.
                Box(
                    modifier = Modifier.fillMaxWidth().height(2.dp).background(
                        colorResource(ColorResIds.primary_default)
                    )
                )
                Spacer(modifier = Modifier.padding(vertical = 8.dp, horizontal = 0.dp))
                AdContent(adBanner.contents)
                Spacer(modifier = Modifier.padding(vertical = 8.dp, horizontal = 0.dp))
                Box(
                    modifier = Modifier.fillMaxWidth().height(2.dp).background(
                        colorResource(ColorResIds.primary_default)
                    )
                )
                Spacer(modifier = Modifier.padding(vertical = 8.dp, horizontal = 0.dp))
                OpenAdButton(adBanner.link)
            }
        }
    }
}

@Preview
@Composable
fun AdPreview() {
    AdComposeScreen(AdBanner("7ae99319-d52a-49f2-b2bd-f168786164cc",0,"範例快收 免費到府收件(線上申請滿50件即可享有到府收件服務)",
        "https://pickup.example/",
        "/api/File/GetFile/a7ba9c60-52c4-42ee-8844-d5e622ad06ff",
        "2024-06-01T00:00:00",null,"<div><h1>※自2021/03/08 推出【範例快收】專車到府收件服務，優惠只須 50 件 即可免費申請 。</h1></div><div>※優惠期間資訊以 範例商店 官網公告為主。</div><div>※聯絡我們：02-0000-0000</div><div>服務時間：週一至週五 09:00~18:00 (12:00~13:00休息)</div><div>客服信箱：service@shop.example</div><div>線上客服(LINE ID:@exampleid)</div>",
        1,false))
}

@Composable
fun AdTitle(title: String){
    Text(title, color = colorResource(ColorResIds.primary_default), fontSize = 17.sp)
}

/**
 * Date text has three cases: both dates parse, giving start text followed by end text; only the
 * start parses, giving the start text alone; otherwise the Text is empty.
 */
@Composable
fun AdTimer(startDT: String, endDT: String){
    val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.TAIWAN)
    val displayFormatter = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN)
    var timeText = ""
    var startTime = ""
    var endTime = ""
    try {
        // Example: "2024-06-01T00:00:00" is shown as "2024/06/01 00:00". Start is parsed first, so
        // if only endDT throws, startTime keeps its value and the start-only text is shown.
        startTime = formatter.parse(startDT)?.let { displayFormatter.format(it) } ?: ""
        endTime = formatter.parse(endDT)?.let { displayFormatter.format(it) } ?: ""
    } catch (e: ParseException) {
        // If startDT throws, endDT is never parsed, both stay empty, and the timer shows an empty
        // Text.
        e.printStackTrace()
    }
    if(endTime.isNotEmpty()) {
        timeText = stringResource(StringResources.discount_news_time, startTime) +
                stringResource(StringResources.discount_news_time2, endTime)
    } else if (startTime.isNotEmpty()) {
        timeText = stringResource(StringResources.discount_news_time, startTime)
    }
    Text(timeText, fontSize = 12.sp)
}

@Composable
fun AdContent(content: String) {
    // The factory creates the TextView once. The update block runs again whenever content changes,
    // so new HTML replaces the old text.
    AndroidView(
        factory = { context -> TextView(context) },
        update = {
            // 設置HTML編碼格式
            it.text = HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    )
}

@Composable
fun OpenAdButton(url: String) {
    val context = LocalContext.current
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ){
        NormalCornerButton(
            modifier = Modifier.wrapContentHeight().wrapContentWidth(),
            text = stringResource(StringResources.open_ad),
            onClickListener = {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        )
    }
}
