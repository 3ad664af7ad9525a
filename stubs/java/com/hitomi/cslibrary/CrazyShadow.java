// Stand-in for CrazyShadow (com.hitomi.cslibrary, not served): the builder's settings give the target
// view a rounded background of the given colour and an elevation from the shadow radius, which is how
// the platform draws a card shadow.
package com.hitomi.cslibrary;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class CrazyShadow {

    public static class Builder {
        private Context context;
        private int background = 0xFFFFFFFF;
        private float corner;
        private float shadowRadius;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setBackground(int color) {
            this.background = color;
            return this;
        }

        public Builder setDirection(int direction) {
            return this;
        }

        public Builder setCorner(float corner) {
            this.corner = corner;
            return this;
        }

        public Builder setBaseShadowColor(int color) {
            return this;
        }

        public Builder setImpl(String impl) {
            return this;
        }

        public Builder setShadowRadius(float radius) {
            this.shadowRadius = radius;
            return this;
        }

        public CrazyShadow action(View target) {
            if (target != null) {
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(background);
                bg.setCornerRadius(corner);
                target.setBackground(bg);
                target.setElevation(shadowRadius);
            }
            return new CrazyShadow();
        }
    }
}
