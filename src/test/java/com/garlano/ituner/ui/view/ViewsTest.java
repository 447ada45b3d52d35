package com.garlano.ituner.ui.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.garlano.itunerlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    /** Records whether a clip was in force when something was drawn. */
    private static final class ClipRecorder extends Canvas {
        int clipDepth = -1;
        boolean drewInsideClip;
        boolean drewOutsideClip;

        ClipRecorder() {
            super(android.graphics.Bitmap.createBitmap(100, 100, android.graphics.Bitmap.Config.ARGB_8888));
        }

        @Override
        public boolean clipPath(Path path, Region.Op op) {
            if (clipDepth < 0) clipDepth = getSaveCount();
            return super.clipPath(path, op);
        }

        @Override
        public boolean clipPath(Path path) {
            if (clipDepth < 0) clipDepth = getSaveCount();
            return super.clipPath(path);
        }

        @Override
        public void restoreToCount(int saveCount) {
            if (clipDepth >= 0 && saveCount < clipDepth) clipDepth = -1;
            super.restoreToCount(saveCount);
        }

        @Override
        public void drawRect(Rect r, Paint paint) {
            if (clipDepth >= 0) drewInsideClip = true; else drewOutsideClip = true;
            super.drawRect(r, paint);
        }
    }

    @Test
    public void roundedLayoutTakesCornerRadiusOrEachCorner() {
        AttributeSet all = Robolectric.buildAttributeSet().addAttribute(R.attr.cornerRadius, "8px").build();
        assertArrayEquals(new float[] {8, 8, 8, 8, 8, 8, 8, 8}, new RoundedCornersRelative(activity, all).mCornerRadii, 0f);

        AttributeSet each = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.topLeftRadius, "1px").addAttribute(R.attr.topRightRadius, "2px")
                .addAttribute(R.attr.bottomRightRadius, "3px").addAttribute(R.attr.bottomLeftRadius, "4px").build();
        assertArrayEquals(new float[] {1, 1, 2, 2, 3, 3, 4, 4}, new RoundedCornersRelative(activity, each).mCornerRadii, 0f);
    }

    @Test
    @Config(qualifiers = "ar-ldrtl")
    public void roundedLayoutSwapsLeftAndRightInRtl() {
        AttributeSet each = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.topLeftRadius, "1px").addAttribute(R.attr.topRightRadius, "2px")
                .addAttribute(R.attr.bottomRightRadius, "3px").addAttribute(R.attr.bottomLeftRadius, "4px").build();
        assertArrayEquals(new float[] {2, 2, 1, 1, 4, 4, 3, 3}, new RoundedCornersRelative(activity, each).mCornerRadii, 0f);
    }

    @Test
    public void roundedImageIsDrawnInsideItsClip() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.cornerRadius, "10px").build();
        RoundedCornersImageView image = new RoundedCornersImageView(activity, attrs) { };
        assertEquals(10f, image.mCornerRadius, 0f);
        ColorDrawable red = new ColorDrawable(0xffff0000);
        red.setBounds(0, 0, 100, 100);
        image.setImageDrawable(red);
        image.measure(exactly(100), exactly(100));
        image.layout(0, 0, 100, 100);

        ClipRecorder canvas = new ClipRecorder();
        image.draw(canvas);
        assertTrue(canvas.drewInsideClip);
        assertTrue(!canvas.drewOutsideClip);
    }

    @Test
    public void squareLayoutDerivesOneSideFromTheOtherByRatio() {
        SquareRelativeLayout tall = new SquareRelativeLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.ratio, "2").build());
        tall.setLayoutParams(new ViewGroup.MarginLayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        tall.measure(exactly(300), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(300, tall.getMeasuredWidth());
        assertEquals(600, tall.getMeasuredHeight());

        SquareRelativeLayout narrow = new SquareRelativeLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.dimensionToUse, "1").addAttribute(R.attr.ratio, "0.5").build());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 400);
        params.topMargin = 10;
        params.bottomMargin = 10;
        narrow.setLayoutParams(params);
        narrow.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), exactly(400));
        assertEquals(190, narrow.getMeasuredWidth());
        assertEquals(400, narrow.getMeasuredHeight());
    }

    @Test
    public void timePickerSurvivesALayoutDirectionChange() {
        SafeTimePicker picker = new SafeTimePicker(activity);
        picker.setHour(7);
        activity.setContentView(picker);
        picker.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        picker.measure(exactly(400), exactly(400));
        picker.layout(0, 0, 400, 400);
        assertEquals(View.LAYOUT_DIRECTION_RTL, picker.getLayoutDirection());
        assertEquals(7, (int) picker.getHour());
    }
}
