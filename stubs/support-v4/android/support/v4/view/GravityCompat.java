// Stand-in for android.support.v4.view.GravityCompat of the old support library (support-v4), which no registry here
// serves and which com.daimajia.swipe.SwipeLayout calls; it hands the work on to AndroidX's GravityCompat.
package android.support.v4.view;

public class GravityCompat {

    public static int getAbsoluteGravity(int gravity, int layoutDirection) {
        return androidx.core.view.GravityCompat.getAbsoluteGravity(gravity, layoutDirection);
    }
}
