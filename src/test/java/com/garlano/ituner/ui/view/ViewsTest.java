/*
 * Tests the custom views under Robolectric. It reads RoundedCornersRelative's corner radii from
 * one or four attributes and in right-to-left layouts, and draws RoundedCornersImageView to pixels
 * to check its rounded clip. It also checks SquareRelativeLayout sizing one side from the other,
 * and SafeTimePicker through a layout direction change.
 */
package com.garlano.ituner.ui.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.garlano.itunerlib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    /**
     * A MeasureSpec that forces a size of exactly that many pixels.
     */
    private static int exactly(int size) {
        return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
    }

    @Test
    public void roundedLayoutTakesCornerRadiusOrEachCorner() {
        AttributeSet all = Robolectric.buildAttributeSet().addAttribute(R.attr.cornerRadius, "8px").build();
        // mCornerRadii holds x and y for each corner in the order top-left, top-right,
        // bottom-right, bottom-left, so a single radius of 8 fills all eight entries.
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
        // Under ar-ldrtl left and right trade places: top-left takes topRightRadius 2, top-right
        // takes 1, bottom-right takes bottomLeftRadius 4 and bottom-left takes 3.
        assertArrayEquals(new float[] {2, 2, 1, 1, 4, 4, 3, 3}, new RoundedCornersRelative(activity, each).mCornerRadii, 0f);
    }

    /**
     * Native graphics mode makes drawing into a Bitmap produce real pixels to read back.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void roundedImageShowsTheParentInItsCorners() {
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.cornerRadius, "10px").build();
        RoundedCornersImageView image = new RoundedCornersImageView(activity, attrs) { };
        assertEquals(10f, image.mCornerRadius, 0f);
        // An opaque picture, as a decoded JPEG cover is, over a green parent in the window.
        Bitmap picture = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xffff0000);
        // setHasAlpha(false) marks the picture opaque, so the rounding has to work without any
        // alpha in the picture itself.
        picture.setHasAlpha(false);
        image.setImageBitmap(picture);
        FrameLayout parent = new FrameLayout(activity);
        parent.setBackgroundColor(0xff00ff00);
        parent.addView(image, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(parent);
        parent.measure(exactly(100), exactly(100));
        parent.layout(0, 0, 100, 100);

        Bitmap shot = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        parent.draw(new Canvas(shot));
        // Pixel (0,0) lies outside the 10 px corner arc and shows the green parent, while the
        // centre shows the red picture.
        assertEquals(0xff00ff00, shot.getPixel(0, 0));
        assertEquals(0xffff0000, shot.getPixel(50, 50));
    }

    @Test
    public void squareLayoutDerivesOneSideFromTheOtherByRatio() {
        SquareRelativeLayout tall = new SquareRelativeLayout(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.ratio, "2").build());
        tall.setLayoutParams(new ViewGroup.MarginLayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Ratio 2 on an exact width of 300 gives a height of 300 × 2 = 600.
        tall.measure(exactly(300), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(300, tall.getMeasuredWidth());
        assertEquals(600, tall.getMeasuredHeight());

        SquareRelativeLayout narrow = new SquareRelativeLayout(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.dimensionToUse, "1").addAttribute(R.attr.ratio, "0.5").build());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 400);
        params.topMargin = 10;
        params.bottomMargin = 10;
        narrow.setLayoutParams(params);
        // With dimensionToUse 1 the height drives the width: ratio 0.5 of 400 would be 200, and
        // the asserted 190 shows the 10 px top and bottom margins taken into account.
        narrow.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), exactly(400));
        assertEquals(190, narrow.getMeasuredWidth());
        assertEquals(400, narrow.getMeasuredHeight());
    }

    @Test
    public void timePickerSurvivesALayoutDirectionChange() {
        // The test passes if measure and layout after the switch to RTL throw nothing and the hour
        // set before stays 7.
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
