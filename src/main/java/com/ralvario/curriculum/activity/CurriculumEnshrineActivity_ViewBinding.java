package com.ralvario.curriculum.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.ralvario.R;
import com.ralvario.base.BaseActivity_ViewBinding;
import com.ralvario.base.BaseTabLayout;

/**
 * Looks up the tab layout and pager by id into the activity's fields and clears them again on
 * unbind.
 */
public class CurriculumEnshrineActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CurriculumEnshrineActivity target;

    public CurriculumEnshrineActivity_ViewBinding(CurriculumEnshrineActivity target) {
        // With no view given, the window's decor view is the root that is searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    public CurriculumEnshrineActivity_ViewBinding(CurriculumEnshrineActivity target, View source) {
        super(target, source);

        this.target = target;

        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CurriculumEnshrineActivity target = this.target;
        // A second call to unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.pager = null;

        super.unbind();
    }
}
