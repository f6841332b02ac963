// Stand-in for com.gensee.routine.UserInfo of the Gensee SDK (not served by any registry).
package com.gensee.routine;

/**
 * A participant of a live class. The app only receives it in OnPlayListener callbacks.
 */
public class UserInfo {
}
