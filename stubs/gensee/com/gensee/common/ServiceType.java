// Stand-in for com.gensee.common.ServiceType of the Gensee SDK (not served by any registry).
package com.gensee.common;

/**
 * The kind of site a class runs on; the app only uses training sites.
 */
public enum ServiceType {
    TRAINING
}
