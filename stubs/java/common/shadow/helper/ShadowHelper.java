package common.shadow.helper;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Stand-in for the card-shadow helper library the smart-home list uses (not served): the view gets
 * a white rounded background with the given corner radius, and an elevation from the shadow radius
 * and offset, which Android draws as the shadow.
 */
public class ShadowHelper {

    public static class Builder {
        private Context context;
        private int shadowRadius;
        private float cornerRadius;
        private int shadowColor;
        private float shadowOffset;
        private String style;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setCornerRadius(float cornerRadius) {
            this.cornerRadius = cornerRadius;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setStyle(String style) {
            this.style = style;
            return this;
        }

        public Builder setShadowOffset(float shadowOffset) {
            this.shadowOffset = shadowOffset;
            return this;
        }

        public void applyTo(View view) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xFFFFFFFF);
            background.setCornerRadius(cornerRadius);
            view.setBackground(background);
            float density = context != null ? context.getResources().getDisplayMetrics().density : 1f;
            view.setElevation((shadowRadius + shadowOffset) * density / 2f);
        }
    }
}
