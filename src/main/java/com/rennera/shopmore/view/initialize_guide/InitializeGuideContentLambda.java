/*
 * Captures a current page index, a page count and a content function. When invoked with a Composer
 * and an Integer, it forwards all of them to GuideScreenKt.customTabRowRecompose and returns that
 * call's result.
 */
package com.rennera.shopmore.view.initialize_guide;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InitializeGuideContentLambda implements Function2 {
    public final int $currentPageIndex$delegate;
    public final int $pageCount$delegate;
    public final Function1 $content;
    public final int $content$inlined;

    /**
     * The constructor takes contentInlined before content, while invoke passes content before
     * contentInlined, so the two argument orders differ.
     */
    public InitializeGuideContentLambda(int currentPageIndex, int pageCount, int contentInlined, Function1 content) {
        this.$currentPageIndex$delegate = currentPageIndex;
        this.$pageCount$delegate = pageCount;
        this.$content = content;
        this.$content$inlined = contentInlined;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // p2 is cast to Integer, so a non-Integer second argument throws ClassCastException.
        return GuideScreenKt.customTabRowRecompose(this.$currentPageIndex$delegate, this.$pageCount$delegate, this.$content, this.$content$inlined, (Composer) p1, (Integer) p2);
    }
}
