package com.ralvario.base.adapter;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Pager of question / detail fragments. Pages that leave the pager's window are destroyed (their
 * state kept), and a new adapter set on the pager builds every page afresh. Pages learn that they
 * are shown through setUserVisibleHint, which the question fragments rely on.
 */
public abstract class CustomPagerAdapter extends FragmentStatePagerAdapter {

    public CustomPagerAdapter(FragmentManager fm) {
        super(fm);
    }
}
