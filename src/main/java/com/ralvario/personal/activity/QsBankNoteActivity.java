/*
 * Hosts the exercise-notes fragment in R.id.frame under a fixed tag. When the activity is
 * recreated and the fragment is already restored, it only marks that fragment visible again.
 * Otherwise it adds a new fragment and marks it visible.
 */
package com.ralvario.personal.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.personal.fragment.MyNoteQsBankFragment;

/**
 * Description :习题笔记
 */

public class QsBankNoteActivity extends BaseActivity {


    @Override
    public int getContentView() {
        return R.layout.activity_qsbank_note;
    }

    @Override
    public void init() {
        // Built on every init but only used when no restored fragment is found.
        MyNoteQsBankFragment fragment = new MyNoteQsBankFragment();
        FragmentManager fm = getSupportFragmentManager();
        // After recreation, the fragment manager has already put back the fragment under this tag,
        // so adding another would stack a duplicate.
        Fragment restored = fm.findFragmentByTag("qesbanFragment");
        if (restored != null) {
            // A restored fragment gets its visible hint back without the call that lazy-loads it.
            restored.setUserVisibleHint(true);
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(R.id.frame, fragment, "qesbanFragment");
        transaction.show(fragment);
        // Allows the commit even after state has been saved. In that case the add can be lost when
        // the activity is restored.
        transaction.commitAllowingStateLoss();
        // Called on the new fragment as well, matching the restored path.
        fragment.setUserVisibleHint(true);
    }

    @Override
    public void onEventBusMain(EvenBusBean bean) {

    }
}
