// Stand-in for com.gensee.entity.PayInfo of the Gensee SDK (not served by any registry).
package com.gensee.entity;

/**
 * A payment request from the class, passed to OnPlayListener.onGotoPay. The app reads nothing from it.
 */
public class PayInfo {
}
