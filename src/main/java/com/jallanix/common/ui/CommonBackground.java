/*
 * Builds view backgrounds in code. Builder collects a drawable for the on and off side of each
 * view state and assembles them into a state list whose entry order sets priority. DrawableBuilder
 * turns dp sizes and color strings into a single GradientDrawable with a stroke, per-corner radii,
 * and a solid fill or gradient. Its result is a plain Drawable, so it can be passed to Builder's
 * state methods. Color strings that fail to parse are printed and replaced by a fallback instead
 * of being thrown to the caller.
 */
package com.jallanix.common.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import com.jallanix.common.utils.SizeUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Android 支持库可以通过XML或者Java两种方式动态定义Drawable
 * <p>
 * 状态选择器
 */

public class CommonBackground extends StateListDrawable {

    /**
     * Private, so instances come only from Builder.build.
     */
    private CommonBackground() {
    }

    /**
     * 构建器
     */
    public static class Builder {

        /**
         * For each state the Positive drawable applies when the state is on and the Negative one
         * when it is off; a null field adds no entry in build.
         */
        private Drawable enablePositive, enableNegative,
                focusedPositive, focusedNegative,
                checkedPositive, checkedNegative,
                selectedPositive, selectedNegative,
                pressedPositive, pressedNegative,
                normal;

        public Builder() {
        }

        /**
         * The two halves land far apart in build: the off entry is added first and the on entry
         * near the end, just before normal.
         */
        public Builder stateEnable(Drawable drawablePositive, Drawable drawableNegative) {
            enablePositive = drawablePositive;
            enableNegative = drawableNegative;
            return this;
        }

        public Builder stateFocused(Drawable drawablePositive, Drawable drawableNegative) {
            focusedPositive = drawablePositive;
            focusedNegative = drawableNegative;
            return this;
        }

        public Builder stateChecked(Drawable drawablePositive, Drawable drawableNegative) {
            checkedPositive = drawablePositive;
            checkedNegative = drawableNegative;
            return this;
        }


        public Builder stateSelected(Drawable drawablePositive, Drawable drawableNegative) {
            selectedPositive = drawablePositive;
            selectedNegative = drawableNegative;
            return this;
        }


        public Builder statePressed(Drawable drawablePositive, Drawable drawableNegative) {
            pressedPositive = drawablePositive;
            pressedNegative = drawableNegative;
            return this;
        }

        public Builder stateNormal(Drawable drawable) {
            normal = drawable;
            return this;
        }

        /**
         * A state list returns the first entry that matches, so order here sets priority: disabled
         * beats focused, checked, selected and pressed, which beat enabled, and normal, with an
         * empty state set, must stay last or it shadows everything after it.
         */
        public CommonBackground build() {
            CommonBackground stateListDrawable = new CommonBackground();
            if (enableNegative != null) {
                stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, enableNegative);
            }
            // A negative entry matches whenever its state is off, so with focusedNegative set, an
            // unfocused pressed view gets focusedNegative and never reaches pressedPositive.
            if (focusedPositive != null) {
                stateListDrawable.addState(new int[]{android.R.attr.state_focused}, focusedPositive);
            }
            if (focusedNegative != null) {
                stateListDrawable.addState(new int[]{-android.R.attr.state_focused}, focusedNegative);
            }
            if (checkedPositive != null) {
                stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkedPositive);
            }
            if (checkedNegative != null) {
                stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, checkedNegative);
            }
            if (selectedPositive != null) {
                stateListDrawable.addState(new int[]{android.R.attr.state_selected}, selectedPositive);
            }
            if (selectedNegative != null) {
                stateListDrawable.addState(new int[]{-android.R.attr.state_selected}, selectedNegative);
            }
            if (pressedPositive != null) {
                stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedPositive);
            }
            if (pressedNegative != null) {
                stateListDrawable.addState(new int[]{-android.R.attr.state_pressed}, pressedNegative);
            }
            if (enablePositive != null) {
                stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, enablePositive);
                stateListDrawable.addState(new int[]{android.R.attr.state_enabled}, enablePositive);
            }
            if (normal != null) {
                stateListDrawable.addState(new int[]{}, normal);
            }
            return stateListDrawable;
        }

    }


    /**
     * 构建器
     */
    public static class DrawableBuilder {

        /**
         * These values match GradientDrawable's own shape codes, because build passes shape
         * straight to setShape without mapping.
         */
        public static final int RECTANGLE = 0;
        public static final int OVAL = 1;
        public static final int LINE = 2;
        public static final int RING = 3;

        /**
         * 形状定义有四种类型：
         * <li>矩形、</li>
         * <li>椭圆、</li>
         * <li>线性、</li>
         * <li>圆环形。</li>
         */
        @IntDef({RECTANGLE, OVAL, LINE, RING})
        @Retention(RetentionPolicy.SOURCE)
        public @interface Shape {
        }

        Context context;
        @Shape
        int shape = RECTANGLE;
        /**
         * 边框颜色
         */
        int borderColor = 0x00FFFFFF;

        /**
         * 圆角半径
         */
        float borderRadiusTopLeft = 0, borderRadiusTopRight = 0, borderRadiusBottomLeft = 0, borderRadiusBottomRight = 0;
        /**
         * 宽高
         */
        int borderWidth = 0, borderHeight = 0;
        /**
         * 填充颜色
         */
        int solidColor = Color.TRANSPARENT;

        /**
         * 渐变开始、结束颜色
         */
        int gradientColorStart = Color.WHITE, gradientColorEnd = Color.WHITE;
        /**
         * Set only when gradientColor parsed both strings; build tests this flag rather than the
         * colors, since the white defaults are valid colors too.
         */
        boolean gradientColorSet = false;

        /**
         * 渐变颜色
         */
        int[] gradientColors;

        /**
         * 渐变方向
         */
        GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.TOP_BOTTOM;

        /**
         * Required as a constructor argument; build itself reads only the fields set by the other
         * methods.
         */
        public DrawableBuilder(@NonNull Context context) {
            this.context = context;
        }

        public DrawableBuilder shape(@Shape int shape) {
            this.shape = shape;
            return this;
        }

        /**
         * Accepts what Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB"; an unparseable
         * string gives opaque white, unlike the transparent default.
         */
        public DrawableBuilder borderColor(String borderColor) {
            try {
                this.borderColor = Color.parseColor(borderColor);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                this.borderColor = Color.WHITE;
            }
            return this;
        }

        /**
         * 圆角定义
         */
        public DrawableBuilder borderRadius(float borderRadius) {
            // Radii are stored in pixels after dp conversion, so a later call to either overload
            // replaces all four corners.
            this.borderRadiusTopLeft = SizeUtils.dp2px(borderRadius);
            this.borderRadiusTopRight = SizeUtils.dp2px(borderRadius);
            this.borderRadiusBottomLeft = SizeUtils.dp2px(borderRadius);
            this.borderRadiusBottomRight = SizeUtils.dp2px(borderRadius);
            return this;
        }

        public DrawableBuilder borderRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
            this.borderRadiusTopLeft = SizeUtils.dp2px(topLeft);
            this.borderRadiusTopRight = SizeUtils.dp2px(topRight);
            this.borderRadiusBottomLeft = SizeUtils.dp2px(bottomLeft);
            this.borderRadiusBottomRight = SizeUtils.dp2px(bottomRight);
            return this;
        }

        /**
         * 宽高
         */
        public DrawableBuilder borderWidth(int borderWidth) {
            // Stored in pixels; build uses it as a stroke width, and the float overload below does
            // the same for fractional dp.
            this.borderWidth = SizeUtils.dp2px(borderWidth);
            return this;
        }

        public DrawableBuilder borderWidth(float borderWidth) {
            this.borderWidth = SizeUtils.dp2px(borderWidth);
            return this;
        }

        public DrawableBuilder borderHeight(int borderHeight) {
            this.borderHeight = SizeUtils.dp2px(borderHeight);
            return this;
        }

        /**
         * The fallback is Color.TRANSPARENT, which build treats as no fill, so a bad string leaves
         * the shape unfilled.
         */
        public DrawableBuilder solid(String solidColor) {
            try {
                this.solidColor = Color.parseColor(solidColor);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                this.solidColor = Color.TRANSPARENT;
            }
            return this;
        }

        /**
         * If either string fails, both ends are reset to white and the flag is cleared, even when
         * the start color had already parsed.
         */
        public DrawableBuilder gradientColor(String gradientColorStart, String gradientColorEnd) {
            try {
                this.gradientColorStart = Color.parseColor(gradientColorStart);
                this.gradientColorEnd = Color.parseColor(gradientColorEnd);
                this.gradientColorSet = true;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                this.gradientColorStart = Color.WHITE;
                this.gradientColorEnd = Color.WHITE;
                this.gradientColorSet = false;
            }
            return this;
        }

        /**
         * A null array leaves any earlier colors in place; one unparseable entry discards the
         * whole array by setting it to null.
         */
        public DrawableBuilder gradientColors(String[] gradientColors) {
            if (gradientColors != null) {
                try {
                    int[] ints = new int[gradientColors.length];
                    for (int i = 0; i < ints.length; i++) {

                        ints[i] = Color.parseColor(gradientColors[i]);
                    }
                    this.gradientColors = ints;
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    this.gradientColors = null;
                }
            }
            return this;
        }

        public DrawableBuilder gradientOrientation(GradientDrawable.Orientation gradientOrientation) {
            this.gradientOrientation = gradientOrientation;
            return this;
        }

        private static Drawable createDefault() {
            return new GradientDrawable();
        }

        public Drawable build() {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(shape);
            //边
            gradientDrawable.setStroke(borderWidth, borderColor);
            gradientDrawable.setStroke(borderHeight, borderColor);
            //圆角
            float[] bg = new float[8];
            bg[0] = bg[1] = borderRadiusTopLeft;
            bg[2] = bg[3] = borderRadiusTopRight;
            bg[4] = bg[5] = borderRadiusBottomRight;
            bg[6] = bg[7] = borderRadiusBottomLeft;
            gradientDrawable.setCornerRadii(bg);

            //填充颜色
            if (solidColor != Color.TRANSPARENT) {
                gradientDrawable.setColor(solidColor);
            }

            // setColors replaces a solid fill; unless gradientColor parsed both ends this test
            // fails, so the fill stays.
            if (gradientColorSet) {
                gradientDrawable.setColors(new int[]{gradientColorStart, gradientColorEnd});
                gradientDrawable.setOrientation(gradientOrientation);
            }

            // Applied after the two-color gradient, so when both are set this array wins; both
            // share gradientOrientation.
            if (gradientColors != null) {
                gradientDrawable.setColors(gradientColors);
                gradientDrawable.setOrientation(gradientOrientation);
            }


            return gradientDrawable;
        }

    }

}
