/*
 * Process-wide registry of open activities kept in insertion order, so the last entry is the
 * newest. put and pop maintain the list. getTop returns the newest entry only while it is alive,
 * and termilate finishes every live entry.
 */
package com.ralvario.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
	/**
	 * volatile lets the double-checked lock in getInstance publish a fully built instance.
	 */
	private static volatile AppManager instance;
	private List<Activity> lis;

	private AppManager() {
		lis = new ArrayList<>();
	}

	public static AppManager getInstance() {
		if (instance == null) {
			synchronized (AppManager.class) {
				if (instance == null) {
					instance = new AppManager();
				}
			}
		}

		return instance;
	}

	public int size() {
		return lis.size();
	}

	public void put(Activity activity) {
		lis.add(activity);
	}

	public void pop(Activity activity) {
		if (lis.contains(activity)) {
			lis.remove(activity);
		}
	}

	/**
	 * Both branches read the last element; with one entry that is index 0. If the newest activity
	 * is finishing or destroyed, getTop returns null rather than an older activity.
	 */
	public Activity getTop() {

		if (lis.size() > 0) {

			if (lis.size() > 1) {
				Activity top = lis.get(lis.size() - 1);
				if (isAlive(top)) {
					return top;
				}
			} else {
				Activity top = lis.get(0);
				if (isAlive(top)) {
					return top;
				}
			}
		}

		return null;

	}

	private boolean isAlive(Activity top) {
		return top != null && !top.isDestroyed() && !top.isFinishing();
	}

	public void termilate() {
		if (lis.size() > 0) {
			// Walks from newest to oldest and leaves the list unchanged; entries are removed only
			// through pop.
			for (int i = lis.size() - 1; i >= 0; i--) {
				Activity activity = lis.get(i);
				if (isAlive(activity)) {
					activity.finish();
					LogManager.e(activity.getLocalClassName() + "调用finish-----");
				}
			}
		}

	}

}
