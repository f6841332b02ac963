// Stand-in for Android-skin-support (skin.support), which no registry serves.
package skin.support.widget;

/**
 * A view that can re-apply the current skin to itself.
 */
public interface SkinCompatSupportable {
    void applySkin();
}
