/*
 * Converts sizes between px, dip and sp, and scales them against a 720 by 1280 reference at
 * density 2. It uses display metrics fetched lazily from the SDK context. ensureMetrics guards the
 * getters: when metrics can't be obtained they return reference values instead (720, 1280, 2.0, or
 * the raw dp). The two scale factors are computed once and cached in public static fields.
 */
package app.support;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class Dimens {
   private static Resources resources;
   private static DisplayMetrics displayMetrics;
   /**
    * getWidthScale computes this only while it is null, so the first value computed stays.
    */
   public static Float widthScale;
   public static Float heightScale;

   // units 1 and 2 are TypedValue units; 6-10 are custom conversions
   private static float applyUnit(int unit, float value, DisplayMetrics metrics) {
      AppMethodBeat.i(3652);
      switch(unit) {
      case 1:
         float dip = TypedValue.applyDimension(1, value, metrics);
         AppMethodBeat.o(3652);
         return dip;
      case 2:
         float sp = TypedValue.applyDimension(2, value, metrics);
         AppMethodBeat.o(3652);
         return sp;
      // Units 3 to 5 and any unknown unit yield 0 rather than throwing.
      case 3:
      case 4:
      case 5:
      default:
         AppMethodBeat.o(3652);
         return 0.0F;
      case 6:
         // Px to dp: 300 px at density 3.0 gives 100.
         float dpFromPx = value / metrics.density;
         AppMethodBeat.o(3652);
         return dpFromPx;
      case 7:
         float spFromPx = value / metrics.scaledDensity;
         AppMethodBeat.o(3652);
         return spFromPx;
      case 8:
         // The value is scaled by height first, then converted as dip.
         float heightScaledDip = TypedValue.applyDimension(1, value * getHeightScale(), metrics);
         AppMethodBeat.o(3652);
         return heightScaledDip;
      case 9:
         float heightScaled = value * getHeightScale();
         AppMethodBeat.o(3652);
         return heightScaled;
      case 10:
         float widthScaledDip = TypedValue.applyDimension(1, value * getWidthScale(), metrics);
         AppMethodBeat.o(3652);
         return widthScaledDip;
      }
   }

   public static float getHeightScale() {
      AppMethodBeat.i(3669);
      if(heightScale == null) {
         // A 1920 px tall screen at density 3 gives 3840 / 3840 = 1.0. With no metrics, the
         // fallbacks 1280 and 2.0 also give 1.0, and that value stays cached.
         heightScale = getScreenHeight() * 2.0F / (getDensity() * 1280.0F);
      }

      float scale = heightScale.floatValue();
      AppMethodBeat.o(3669);
      return scale;
   }

   public static float getWidthScale() {
      AppMethodBeat.i(3664);
      if(widthScale == null) {
         // Same for width: 1080 px at density 3 gives 2160 / 2160 = 1.0.
         widthScale = getScreenWidth() * 2.0F / (getDensity() * 720.0F);
      }

      float scale = widthScale.floatValue();
      AppMethodBeat.o(3664);
      return scale;
   }

   public static int getScreenHeight() {
      AppMethodBeat.i(3673);
      if(!ensureMetrics()) {
         AppMethodBeat.o(3673);
         return 1280;
      } else {
         int height = displayMetrics.heightPixels;
         AppMethodBeat.o(3673);
         return height;
      }
   }

   public static int getScreenWidth() {
      AppMethodBeat.i(3671);
      if(!ensureMetrics()) {
         AppMethodBeat.o(3671);
         return 720;
      } else {
         int width = displayMetrics.widthPixels;
         AppMethodBeat.o(3671);
         return width;
      }
   }

   public static boolean ensureMetrics() {
      AppMethodBeat.i(3692);

      boolean isEnsure;

      if (displayMetrics == null) {
         isEnsure = false;
      } else {
         isEnsure = true;
      }

      // Falls back to the SDK's context, so callers need not call init themselves; once metrics
      // exist, init is skipped.
      if (!isEnsure) {
         isEnsure = init(SmartHomeSdk.getInstance().getContext());
      }

      AppMethodBeat.o(3692);
      return isEnsure;

   }

   public static int dpToPx(float dp) {
      AppMethodBeat.i(3656);
      if(!ensureMetrics()) {
         // Without metrics, dp comes back unconverted and truncated toward zero.
         int px = (int)dp;
         AppMethodBeat.o(3656);
         return px;
      } else {
         // The cast truncates: 1.5 dp at density 3 is 4.5 px, returned as 4.
         int px = (int)applyUnit(1, dp, displayMetrics);
         AppMethodBeat.o(3656);
         return px;
      }
   }

   public static float getDensity() {
      AppMethodBeat.i(3675);
      if(!ensureMetrics()) {
         AppMethodBeat.o(3675);
         return 2.0F;
      } else {
         float density = displayMetrics.density;
         AppMethodBeat.o(3675);
         return density;
      }
   }

   /**
    * Synchronized so concurrent first calls don't race on the shared statics. Once displayMetrics
    * is set it returns true without touching context.
    */
   public static synchronized boolean init(Context context) {
      AppMethodBeat.i(3697);
      if(displayMetrics != null) {
         AppMethodBeat.o(3697);
         return true;
      } else if(context == null) {
         AppMethodBeat.o(3697);
         return false;
      } else {
         resources = context.getResources();
         if(resources == null) {
            AppMethodBeat.o(3697);
            return false;
         } else {
            displayMetrics = resources.getDisplayMetrics();
            if(displayMetrics != null) {
               AppMethodBeat.o(3697);
               return true;
            } else {
               AppMethodBeat.o(3697);
               return false;
            }
         }
      }
   }
}
