// Stand-in for com.gensee.entity.RewardResult of the Gensee SDK (not served by any registry).
package com.gensee.entity;

/**
 * A reward (red packet) notice, passed to OnPlayListener.onRedBagTip. The app reads nothing from it.
 */
public class RewardResult {
}
