package com.google.firebase.messaging;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page transformer of the app, told apart by index. Index 1 (alert screen's pager): a page fades
 * as it moves out of the centre.
 */
public final class PageTransformDispatcher implements ViewPager2.PageTransformer {
    public final int index;

    public PageTransformDispatcher(int index) {
        this.index = index;
    }

    @Override
    public final void transformPage(View page, float position) {
        switch (this.index) {
            default:
                page.setAlpha(Math.max(0f, 1f - Math.abs(position)));
        }
    }
}
