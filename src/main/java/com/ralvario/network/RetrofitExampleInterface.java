package com.ralvario.network;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * The screen a request belongs to. RetrofitObserver uses it to show and hide the progress dialog;
 * either member may return null (BaseDialog returns null for both).
 */
public interface RetrofitExampleInterface {

    Activity getActivityExample();

    Fragment getFragmentExample();
}
