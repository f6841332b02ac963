// Stand-in for com.gensee.pdu.IGSDocView of the Gensee SDK (not served by any registry).
package com.gensee.pdu;

/**
 * A view that shows the class's documents; handed to OnDocViewEventListener callbacks.
 */
public interface IGSDocView {
}
