// Stand-in for the CrazyShadow library (not served by any reachable registry).
package com.hitomi.cslibrary;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Gives a view a rounded background of the given colour, edged with the innermost shadow colour,
 * and an elevation of the shadow radius; the platform draws that elevation shadow below and to
 * the sides, which stands in for every direction and drawing impl.
 */
public class CrazyShadow {

    public static class Builder {
        private Context context;
        private float shadowRadius;
        private float corner;
        private int[] colors;
        private int background;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setDirection(int direction) {
            return this;
        }

        public Builder setShadowRadius(float shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setCorner(float corner) {
            this.corner = corner;
            return this;
        }

        public Builder setColors(int[] colors) {
            this.colors = colors;
            return this;
        }

        public Builder setBackground(int background) {
            this.background = background;
            return this;
        }

        public Builder setImpl(String impl) {
            return this;
        }

        public void action(View view) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(background);
            drawable.setCornerRadius(corner);
            if (colors != null && colors.length > 0) {
                drawable.setStroke(Math.max(1, Math.round(context.getResources().getDisplayMetrics().density)), colors[0]);
            }
            view.setBackground(drawable);
            view.setElevation(shadowRadius);
        }
    }
}
