/*
 * Rotates each ViewPager2 page around its outer edge to give a cube turn.
 */
package com.raldator.bfynewslibrary.beautypic.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class CubeOutTransformer implements ViewPager2.PageTransformer {

    public CubeOutTransformer() {
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages left of center hinge on their right edge; at position -0.5 a page turns -45
        // degrees about x = width.
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(position * 90);
    }
}
