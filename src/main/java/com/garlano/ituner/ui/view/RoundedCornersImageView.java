package com.garlano.ituner.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.garlano.itunerlib.AttrIds;

/**
 * Apply corner radius attribute to ImageView and clip drawings on that mCornerRadius
 */
public abstract class RoundedCornersImageView extends AppCompatImageView {

    /**
     * One radius for both x and y of every corner; 0 when no attributes are given.
     */
    public float mCornerRadius;

    public RoundedCornersImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        readCornerRadius(context, attrs);
    }

    private void readCornerRadius(Context context, @Nullable AttributeSet attrs) {
        // Software rendering so the path clip in onDraw is applied.
        setLayerType(LAYER_TYPE_SOFTWARE, null);

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, AttrIds.RoundedCornersView);
            mCornerRadius = array.getDimensionPixelSize(AttrIds.RoundedCornersView_cornerRadius, 0);
            array.recycle();
        } else {
            mCornerRadius = 0.f;
        }
    }

    /**
     * Never opaque: the clipped corners show the parent behind, even over an opaque picture, which
     * would otherwise make the software layer opaque and the corners holes.
     */
    @Override
    public boolean isOpaque() {
        return false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        int save = canvas.save();

        Path clipPath = new Path();
        RectF rect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        clipPath.addRoundRect(rect, mCornerRadius, mCornerRadius, Path.Direction.CW);
        canvas.clipPath(clipPath, Region.Op.INTERSECT);
        canvas.clipPath(clipPath);

        super.onDraw(canvas);
        // Restoring drops the clip so it does not affect drawing after this view.
        canvas.restoreToCount(save);
    }
}
