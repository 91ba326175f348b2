/*
 * Shows a guide screen: a cropped background image under a horizontal pager of four guide images
 * that loops by offering a near-unbounded page count, with a row of dots below. GuideScreen owns
 * the pager state and a coroutine scope. It passes the dot row the current page reduced modulo the
 * image count, and turns a dot tap into an animated scroll within the current block of four pages.
 * DotTab draws each dot from one of two drawables, and the app bar's back action finishes the
 * hosting activity.
 */
package com.rennera.shopmore.view.initialize_guide

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.appcompat.content.res.AppCompatResources
import com.google.accompanist.drawablepainter.DrawablePainter
import com.rennera.shopmore.R
import com.rennera.shopmore.view.composeui.SetStatusBarColor
import com.rennera.shopmore.view.composeui.ShopmoreAppBar
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GuideScreen() {
    val context = LocalContext.current

    // Pages show these drawables in list order, and the list must not be empty, since every page
    // index is reduced modulo its size.
    val imageResIds = listOf(
        R.drawable.img_guide1,
        R.drawable.img_guide3,
        R.drawable.img_guide2,
        R.drawable.img_guide4
    )

    // 假設有 4 張圖片
    val pageSize = imageResIds.size
    // Rounds the midpoint down to a multiple of pageSize, so the first page shows the first image:
    // 2147483647 / 2 = 1073741823, 1073741823 % 4 = 3, start = 1073741820, leaving about a billion
    // pages to scroll in each direction.
    val startIndex = Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % pageSize
    // 記錄目前頁面 (近乎無限的頁數，用於循環滾動)
    val pagerState = rememberPagerState(initialPage = startIndex, pageCount = { Int.MAX_VALUE })
    // animateScrollToPage suspends, so the dot callback has to launch it in this composition-bound
    // scope.
    val scope = rememberCoroutineScope()

    // set status bar color
    SetStatusBarColor(colorResource(R.color.primary_default))

    // The safe cast makes back do nothing when the context is not InitializeGuideComposeActivity.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            ShopmoreAppBar(title = stringResource(R.string.initial_guide)) {
                (context as? InitializeGuideComposeActivity)?.finish()
            }
        },
    ) {
        val paddingValues = it
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            // 確保圖片從 Box 的左上角開始
            contentAlignment = Alignment.TopStart
        ) {

            // Drawn first inside the Box, so the Column below paints over it; Crop fills the area
            // and trims any overflow.
            Image(
                painter = painterResource(id = R.drawable.bg_guide),
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .clipToBounds()  // 防止圖片超出邊界
                    .background(Color.Transparent),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Each pager page shows imageResIds[page % pageSize], so page 1073741821 shows the
                // second listed drawable.
                Spacer(modifier = Modifier.height(30.dp))

                // Image Pager
                HorizontalPager(
                    state = pagerState, modifier = Modifier
                        .fillMaxWidth()
                        .height(500.dp)
                        .padding(horizontal = 8.dp)
                ) { page ->
                    Image(
                        painter = painterResource(id = imageResIds[page % pageSize]),
                        contentDescription = "Guide Image ${page + 1}",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit
                    )
                }

                // currentIndex is always 0 until pageSize, which matches the dot indexes.
                Spacer(modifier = Modifier.height(16.dp))
                // Tab Dots
                CustomTabRow(
                    tabCount = pageSize,
                    currentIndex = pagerState.currentPage % pageSize,
                    onTabSelected = { index ->
                        scope.launch {
                            // Jumps to the chosen dot inside the current block of four. For
                            // example, from page 1073741822 (index 2), tapping dot 0 gives
                            // 1073741822 - 2 + 0 = 1073741820, a scroll back two pages.
                            pagerState.animateScrollToPage(pagerState.currentPage - pagerState.currentPage % pageSize + index)
                        }
                    }
                )
            }
        }
    }
}

@Composable
fun CustomTabRow(
    tabCount: Int,
    currentIndex: Int,
    onTabSelected: (Int) -> Unit
) {
    // The fixed 50dp width bounds the TabRow, which shares that width among its tabs.
    Box(
        modifier = Modifier
            .width(50.dp)
            .padding(top = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        // The empty indicator and divider remove the default underline and line, so only the dot
        // images show which tab is selected.
        TabRow(
            selectedTabIndex = currentIndex, containerColor = Color.Transparent,
            indicator = { },
            divider = { }
        ) {
            // tabCount must equal the pager's pageSize so that tab i maps to image i.
            for (i in 0 until tabCount) {
                Tab(
                    selected = currentIndex == i,
                    onClick = { onTabSelected(i) },
                    modifier = Modifier.size(8.dp)
                ) {
                    // Add dots
                    DotTab(isSelected = currentIndex == i)
                }
            }
        }
    }
}

@Composable
fun DotTab(isSelected: Boolean) {
    val context = LocalContext.current
    // Recomputed on each recomposition, so the dot image follows currentIndex as pages change.
    val resId = if (isSelected) {
        R.drawable.select_dot
    } else {
        R.drawable.default_dot
    }

    // A missing drawable throws and fails composition instead of drawing an empty dot.
    val drawable = AppCompatResources.getDrawable(context, resId)
        ?: throw IllegalStateException("Drawable 資源不存在")

    // DrawablePainter wraps the platform Drawable so Compose's Image can draw it.
    Image(
        painter = DrawablePainter(drawable = drawable),
        contentDescription = if (isSelected) "選中" else "未選中",
        modifier = Modifier.size(20.dp)
    )
}

/**
 * Renders the whole GuideScreen; the back action does nothing here because the preview context is
 * not the activity.
 */
@Preview
@Composable
fun GreetingPreview() {
    GuideScreen()
}
