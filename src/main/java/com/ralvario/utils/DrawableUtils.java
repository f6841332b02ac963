/*
 * Builds drawables and color state lists in code: rounded shapes, shapes with separate corner
 * radii, and two-state selectors where the checked state is tried first and everything else falls
 * through to a normal entry.
 */
package com.ralvario.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableUtils {
    public static GradientDrawable createShape(float corner,int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(corner);
        shape.setColor(color);
        return shape;
    }

    public static GradientDrawable createRoundRectShape(float tLeft, float tRight, float bRight, float bLeft, int color, boolean isStroke, int strokeWidth){
        GradientDrawable s1 = new GradientDrawable();
        s1.setShape(GradientDrawable.RECTANGLE);
        // mutate makes this drawable keep its own state, so later changes do not affect other
        // drawables that share its constant state.
        s1.mutate();
        //四个圆角
        float n[] = {tLeft,tLeft, tRight, tRight, bRight, bRight, bLeft, bLeft};
        s1.setCornerRadii(n);
        // In stroke mode the color is used only for the outline, and no fill color is set.
        if(isStroke){
            s1.setStroke(strokeWidth, color);
        } else {
            s1.setColor(color);
        }
        return s1;
    }

    public static StateListDrawable createSelectorDrawable(Drawable selectediMG, Drawable normalIMG) {
        StateListDrawable selector = new StateListDrawable();
        // StateListDrawable uses the first state that matches, and the empty set matches every
        // state, so the default entry must be added last.
        selector.addState(new int[]{android.R.attr.state_checked},selectediMG);
        selector.addState(new int[]{},normalIMG);
        return selector;
    }

    public static ColorStateList createColorStateList(int selectedColor, int normalColor) {
        // The order follows the same rule as the selector: the checked entry comes first and the
        // empty default comes last.
        int [][] states = new int[][]{
                new int[] { android.R.attr.state_checked},
                new int[] {}
        };
        int[] colors = new int[] {selectedColor,normalColor};
        return new ColorStateList(states,colors);
    }

    public static ColorStateList createColorStateList(Context context,int id) {
        Resources resources = context.getResources();
        return resources.getColorStateList(id);
    }

    public static StateListDrawable createSelectorDrawable(Context context, int id) {
        Resources resources = context.getResources();
        // The cast throws ClassCastException if the resource is not a selector.
        StateListDrawable selector = (StateListDrawable)resources.getDrawable(id);
        return selector;
    }
}
