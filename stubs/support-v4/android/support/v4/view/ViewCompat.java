// Stand-in for android.support.v4.view.ViewCompat of the old support library (support-v4), which no registry here
// serves and which com.daimajia.swipe.SwipeLayout calls; it hands the work on to AndroidX's ViewCompat.
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static int getLayoutDirection(View view) {
        return androidx.core.view.ViewCompat.getLayoutDirection(view);
    }

    public static void postInvalidateOnAnimation(View view) {
        androidx.core.view.ViewCompat.postInvalidateOnAnimation(view);
    }
}
