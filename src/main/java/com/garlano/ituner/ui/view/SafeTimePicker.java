/*
 * A TimePicker with the usual four constructors, each delegating to the next with the platform
 * time picker style. Any Throwable raised while the superclass applies layout direction changes is
 * swallowed.
 */
package com.garlano.ituner.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;

public final class SafeTimePicker extends TimePicker { 
   public SafeTimePicker(Context context) {    
      this(context, null);
   }

   public SafeTimePicker(Context context, AttributeSet attrs) {
      // Uses the framework's timePickerStyle as the default style, so XML-inflated instances look
      // like a plain TimePicker.
      this(context, attrs, android.R.attr.timePickerStyle);
   }

   public SafeTimePicker(Context context, AttributeSet attrs, int defStyleAttr) {
      this(context, attrs, defStyleAttr, 0);
   }

   public SafeTimePicker(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
      super(context, attrs, defStyleAttr, defStyleRes);
   }

   // Any failure while applying the RTL properties is caught and discarded
   @Override
   public void onRtlPropertiesChanged(int layoutDirection) {
      try {
         super.onRtlPropertiesChanged(layoutDirection);
      } catch (Throwable exception) {
         // discarded
      }
   }
}
