// Stand-in for Android-skin-support (skin.support), which no registry serves.
package skin.support;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import skin.support.widget.SkinCompatSupportable;

/**
 * Keeps the chosen skin and re-applies it to the registered views. Skins are built into the
 * app's resources: under skin "s", a resource "name" is replaced by "name_s" of the same type
 * where that exists. The chosen skin lasts as long as the process.
 */
public class SkinCompatManager {
    /**
     * Loading strategy: the skin's resources are in the app itself.
     */
    public static final int SKIN_LOADER_STRATEGY_BUILD_IN = 1;

    private static SkinCompatManager instance;

    private final ArrayList<WeakReference<SkinCompatSupportable>> views = new ArrayList<>();
    private String skinName = "";

    public interface SkinLoaderListener {
        void onStart();

        void onSuccess();

        void onFailed(String errMsg);
    }

    public static synchronized SkinCompatManager getInstance() {
        if (instance == null) {
            instance = new SkinCompatManager();
        }
        return instance;
    }

    /**
     * Uses the skin and re-applies it to every view. Only the built-in strategy (1) exists.
     */
    public void loadSkin(String skinName, SkinLoaderListener listener, int strategy) {
        if (listener != null) {
            listener.onStart();
        }
        if (strategy != SKIN_LOADER_STRATEGY_BUILD_IN) {
            if (listener != null) {
                listener.onFailed("unknown skin loader strategy " + strategy);
            }
            return;
        }
        this.skinName = skinName == null ? "" : skinName;
        notifySkinChanged();
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /**
     * Goes back to the app's own resources and re-applies them to every view.
     */
    public void restoreDefaultTheme() {
        skinName = "";
        notifySkinChanged();
    }

    /**
     * Registers a view to be re-skinned on every change; it is held weakly.
     */
    public void addSkinSupportable(SkinCompatSupportable view) {
        views.add(new WeakReference<>(view));
    }

    /**
     * The current skin's version of a resource, or the resource itself.
     */
    public int getTargetResId(Context context, int resId) {
        if (TextUtils.isEmpty(skinName)) {
            return resId;
        }
        Resources resources = context.getResources();
        try {
            String name = resources.getResourceEntryName(resId) + "_" + skinName;
            int skinned = resources.getIdentifier(name, resources.getResourceTypeName(resId), resources.getResourcePackageName(resId));
            return skinned != 0 ? skinned : resId;
        } catch (Resources.NotFoundException e) {
            return resId;
        }
    }

    private void notifySkinChanged() {
        Iterator<WeakReference<SkinCompatSupportable>> iterator = views.iterator();
        ArrayList<SkinCompatSupportable> alive = new ArrayList<>();
        while (iterator.hasNext()) {
            SkinCompatSupportable view = iterator.next().get();
            if (view == null) {
                iterator.remove();
            } else {
                alive.add(view);
            }
        }
        for (SkinCompatSupportable view : alive) {
            view.applySkin();
        }
    }
}
