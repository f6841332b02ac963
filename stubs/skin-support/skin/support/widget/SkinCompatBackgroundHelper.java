// Stand-in for Android-skin-support (skin.support), which no registry serves.
package skin.support.widget;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import skin.support.SkinCompatManager;

/**
 * Keeps a view's background resource and swaps in the current skin's version of it. A view that
 * implements SkinCompatSupportable is registered with SkinCompatManager, which calls its
 * applySkin on every skin change.
 */
public class SkinCompatBackgroundHelper {
    private final View view;
    /**
     * The background resource the view was given, 0 for none.
     */
    private int backgroundResId;
    /**
     * The resource now shown, the given one or its skinned version.
     */
    private int appliedResId;

    public SkinCompatBackgroundHelper(View view) {
        this.view = view;
        if (view instanceof SkinCompatSupportable) {
            SkinCompatManager.getInstance().addSkinSupportable((SkinCompatSupportable) view);
        }
    }

    /**
     * Reads android:background from the view's attributes.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray array = view.getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.background}, defStyleAttr, 0);
        try {
            backgroundResId = array.getResourceId(0, 0);
        } finally {
            array.recycle();
        }
        appliedResId = backgroundResId;
        applySkin();
    }

    /**
     * Called after the view's own setBackgroundResource has set resId.
     */
    public void onSetBackgroundResource(int resId) {
        backgroundResId = resId;
        appliedResId = resId;
        applySkin();
    }

    public void applySkin() {
        if (backgroundResId == 0) {
            return;
        }
        int target = SkinCompatManager.getInstance().getTargetResId(view.getContext(), backgroundResId);
        if (target == appliedResId) {
            return;
        }
        // setBackground, not setBackgroundResource, which the view overrides to call back here.
        view.setBackground(view.getContext().getDrawable(target));
        appliedResId = target;
    }
}
