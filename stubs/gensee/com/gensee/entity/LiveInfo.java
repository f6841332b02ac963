// Stand-in for com.gensee.entity.LiveInfo of the Gensee SDK (not served by any registry).
package com.gensee.entity;

/**
 * Details of the live class, passed to OnPlayListener.onLiveInfo. The app reads nothing from it.
 */
public class LiveInfo {
}
