// Stand-in for com.gensee.doc.OnDocViewEventListener of the Gensee SDK (not served by any registry).
package com.gensee.doc;

import com.gensee.pdu.IGSDocView;

/**
 * Touches on a document view. The return value tells whether the listener consumed the touch.
 */
public interface OnDocViewEventListener {
    boolean onDoubleClicked(IGSDocView view);

    boolean onEndHDirection(IGSDocView view, int diffX, int totalX);

    boolean onSingleClicked(IGSDocView view);
}
