/*
 * Re-exports the R.styleable arrays and index constants for two custom views, RoundedCornersView
 * and SquareRelativeLayout, through one holder class.
 */
package com.garlano.itunerlib;

/** Styleable ids of the app's custom views: each points at the matching R.styleable entry. */
public final class AttrIds {
    /**
     * Each array is passed to obtainStyledAttributes; the index fields below it pick attribute
     * values out of the returned TypedArray.
     */
    public static final int[] RoundedCornersView = R.styleable.RoundedCornersView;
    public static final int RoundedCornersView_cornerRadius = R.styleable.RoundedCornersView_cornerRadius;
    public static final int RoundedCornersView_topLeftRadius = R.styleable.RoundedCornersView_topLeftRadius;
    public static final int RoundedCornersView_topRightRadius = R.styleable.RoundedCornersView_topRightRadius;
    public static final int RoundedCornersView_bottomRightRadius = R.styleable.RoundedCornersView_bottomRightRadius;
    public static final int RoundedCornersView_bottomLeftRadius = R.styleable.RoundedCornersView_bottomLeftRadius;
    public static final int[] SquareRelativeLayout = R.styleable.SquareRelativeLayout;
    public static final int SquareRelativeLayout_dimensionToUse = R.styleable.SquareRelativeLayout_dimensionToUse;
    public static final int SquareRelativeLayout_ratio = R.styleable.SquareRelativeLayout_ratio;

    /**
     * Private, so the holder is never instantiated.
     */
    private AttrIds() {
    }
}
