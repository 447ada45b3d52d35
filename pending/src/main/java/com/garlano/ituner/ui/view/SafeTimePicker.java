package com.garlano.ituner.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TimePicker;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.p_2;

/**
 * TimePicker whose RTL property update never lets an exception escape.
 */
public final class SafeTimePicker extends TimePicker { 
   public SafeTimePicker(Context context) {    
      // Constructors chain down to the four-argument one, using timePickerStyle and no default
      // style resource.
      this(context, (AttributeSet)null);
   }

   public SafeTimePicker(Context context, AttributeSet attrs) {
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
         // The outcome, Unit on success or a failure holding the exception, is handed to p_2.b.
         p_2.a_2 companion = p_2.g;
         super.onRtlPropertiesChanged(layoutDirection);
         p_2.b(Unit.INSTANCE);
      } catch (Throwable exception) {
         p_2.a_2 companion = p_2.g;
         p_2.b(ResultKt.createFailure(exception));
      }
   }
}
