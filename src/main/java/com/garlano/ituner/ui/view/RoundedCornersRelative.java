/*
 * Clips a RelativeLayout's children to a rounded rectangle whose four corner radii come from
 * layout attributes. The constructor reads the radii once into mCornerRadii, and dispatchDraw
 * builds a fresh clip path from that array on every draw. A single cornerRadius overrides the
 * per-corner attributes. On right-to-left layouts, the left and right corners are swapped.
 */
package com.garlano.ituner.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.garlano.itunerlib.AttrIds;
import com.garlano.itunerlib.BoolIds;

public class RoundedCornersRelative extends RelativeLayout {

    /**
     * Eight values as x/y radius pairs, in the order top-left, top-right, bottom-right,
     * bottom-left, which is the order Path.addRoundRect expects. The field is set on every
     * construction path, so it is never null by the time dispatchDraw runs.
     */
    public float[] mCornerRadii;

    public RoundedCornersRelative(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    /**
     * Software layer rendering so that the path clip in dispatchDraw takes effect on the canvas.
     */
    private void readAttributes(Context context, @Nullable AttributeSet attrs) {
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        float cornerRadius = 0.f;
        float topLeftRadius = 0.f;
        float topRightRadius = 0.f;
        float bottomLeftRadius = 0.f;
        float bottomRightRadius = 0.f;
        // Without attributes, every radius stays 0 and the clip is a plain rectangle.
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.RoundedCornersView);
            cornerRadius = array.getDimensionPixelSize(AttrIds.RoundedCornersView_cornerRadius, 0);

            // A positive cornerRadius wins over any per-corner values. With cornerRadius 0, each
            // corner reads its own attribute, defaulting to 0.
            if (cornerRadius > 0.f) {
                topLeftRadius = cornerRadius;
                topRightRadius = cornerRadius;
                bottomLeftRadius = cornerRadius;
                bottomRightRadius = cornerRadius;
            } else {
                topLeftRadius = array.getDimensionPixelSize(AttrIds.RoundedCornersView_topLeftRadius, 0);
                topRightRadius = array.getDimensionPixelSize(AttrIds.RoundedCornersView_topRightRadius, 0);
                bottomRightRadius = array.getDimensionPixelSize(AttrIds.RoundedCornersView_bottomRightRadius, 0);
                bottomLeftRadius = array.getDimensionPixelSize(AttrIds.RoundedCornersView_bottomLeftRadius, 0);
            }
            array.recycle();
        }

        // Rotate corners on RTL
        final boolean RTL = getResources().getBoolean(BoolIds.is_rtl);
        // Mirrors horizontally. For example, with topLeftRadius 8 and all others 0, RTL puts 8
        // into slots 2 and 3, so the top-right corner is the one rounded.
        if (RTL) {
            mCornerRadii = new float[] { topRightRadius,    topRightRadius,
                    topLeftRadius,     topLeftRadius,
                    bottomLeftRadius,  bottomLeftRadius,
                    bottomRightRadius, bottomRightRadius };
        } else {
            mCornerRadii = new float[] { topLeftRadius,     topLeftRadius,
                    topRightRadius,    topRightRadius,
                    bottomRightRadius, bottomRightRadius,
                    bottomLeftRadius,  bottomLeftRadius };
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Save and restore keep the clip limited to this layout's children, so it does not affect
        // later drawing on the same canvas.
        int save = canvas.save();

        Path clipPath = new Path();
        RectF rect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());

        clipPath.addRoundRect(rect, mCornerRadii, Path.Direction.CW);
        canvas.clipPath(clipPath, Region.Op.INTERSECT);

        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
