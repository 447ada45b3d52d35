package com.garlano.ituner.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.garlano.itunerlib.AttrIds;

/**
 * Custom layout whose size along one dimension is derived from the available space
 * of the other dimension, scaled by a ratio
 */

public class SquareRelativeLayout extends RoundedCornersRelative {

    /**
     * 1 derives the width from the height; any other value derives the height from the width.
     */
    public int dimensionToUse = 0;
    public float ratio = 1f;

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        readSquareAttributes(context, attrs);
    }

    public final void readSquareAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.SquareRelativeLayout);
        dimensionToUse = array.getInt(AttrIds.SquareRelativeLayout_dimensionToUse, 0);
        ratio = array.getFloat(AttrIds.SquareRelativeLayout_ratio, 1f);
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Assumes the parent hands out MarginLayoutParams; any other type throws
        // ClassCastException.
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        if (dimensionToUse == 1) {
            // Rate => wProportion = MAX(0, 1/ratio - 1)
            // Height is already known, do not correct!
            int spaceHeight = MeasureSpec.getSize(heightMeasureSpec);

            // Margins are subtracted only when ratio is below 1, e.g. height 400, ratio 0.5,
            // margins 10 and 10: factor 1, baseH 380, width 190. With ratio 1 or more the factor
            // is 0.
            float baseH = spaceHeight - Math.max(0, 1/ratio - 1) * (layoutParams.topMargin + layoutParams.bottomMargin);

            // Apply ratio
            int desiredW = (int)(baseH * ratio);

            // Resize width to desired
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(desiredW, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // Rate => hProportion = MAX(0, 1/ratio - 1)
            // Width is already known, do not correct!
            int spaceWidth = MeasureSpec.getSize(widthMeasureSpec);

            // Same rule on the other axis, e.g. width 300, ratio 2: factor 0, so baseW 300 and
            // height 600.
            float baseW = spaceWidth - Math.max(0, 1/ratio - 1) * (layoutParams.leftMargin + layoutParams.rightMargin);

            // Apply ratio
            int desiredH = (int)(baseW * ratio);

            // Resize height to desired
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(desiredH, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Setters do not request a layout, so new values take effect only at the next measure pass.
     */
    public void setDimensionToUse(int dimensionToUse) {
        this.dimensionToUse = dimensionToUse;
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
