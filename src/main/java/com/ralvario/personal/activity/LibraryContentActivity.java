/*
 * Pages through the chapters of one book. From the intent it reads the book (tcId), the starting
 * chapter (id) and the subject, fetches the book's chapter id list and builds one
 * LibraryContentFragment per chapter in a ViewPager. The chapter on screen is kept in id, which is
 * updated by the initial load, by page swipes and by catalog jumps arriving on the event bus.
 * Progress is saved to the server and cached in PreferenceUtils under "library:"+tcId. Toolbar
 * buttons open the catalog, note or settings popups, or toggle a server bookmark whose icon state
 * follows the result.
 */
package com.ralvario.personal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralvario.R;
import com.ralvario.base.BaseActivity;
import com.ralvario.bean.EvenBusBean;
import com.ralvario.network.RetrofitObserver;
import com.ralvario.personal.BookCatalogDialog;
import com.ralvario.personal.fragment.LibraryContentFragment;
import com.ralvario.utils.PreferenceUtils;
import com.ralvario.utils.ToastUtil;
import com.ralvario.widget.popupwindow.PopQuestionNote;
import com.ralvario.widget.popupwindow.PopSetting;

import java.util.ArrayList;

import skin.support.SkinCompatManager;

public class LibraryContentActivity extends BaseActivity {
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.bookmark)
    View bookmark;
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Chapter id currently shown. It starts from the intent and is replaced by ids.get(index) once
     * the chapter list loads.
     */
    private int id;
    private String subjectCode;
    /**
     * Chapter ids in page order: pager position i shows chapter ids.get(i).
     */
    private ArrayList<Integer> ids;
    private BookCatalogDialog pop;
    private PopSetting popSetting;
    private int tcId;
    private PopQuestionNote questionNote;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the note popup. questionNote is assigned at the end of
        // init, so this relies on init having run.
        questionNote.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_library_content;
    }

    @Override
    public void init() {
        String name = getIntent().getStringExtra("name");
        getBaseToolBar().setTitle(name);
        id = getIntent().getIntExtra("id", 0);
        tcId = getIntent().getIntExtra("tcId", 0);
        subjectCode = getIntent().getStringExtra("subjectCode");
        ids = new ArrayList<>();
        // The catalog dialog receives the starting id once, here; later page changes do not update
        // its arguments.
        pop = new BookCatalogDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("tcId", tcId);
        bundle.putInt("id", id);
        pop.setArguments(bundle);
        service.loadBookChapter(tcId, new RetrofitObserver<ArrayList<Integer>>(getRetrofitExampleInterface(), true) {
            @Override
            public void onSucess(ArrayList<Integer> result) {
                ids.clear();
                ids.addAll(result);
                // The adapter is set only after ids is filled, because getCount and getItem read
                // ids.
                pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
                pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        // Keeps id in step with the visible page, then saves progress for it.
                        id = ids.get(position);
                        saveStudyPlan();
                    }
                });
                setCurrentItem();
                // Saving here records the opening chapter even when the pager stays on page 0 and
                // no page-selected callback fires.
                saveStudyPlan();
            }

            @Override
            public void onFailure(String error) {
                toast(error);
            }
        });
        // The popups are built right after the request starts, so they already exist when its
        // callback runs or a button is tapped.
        questionNote = new PopQuestionNote(this, ll);
        popSetting = new PopSetting(this, Gravity.BOTTOM, pager);
    }

    private void saveStudyPlan() {
        // Sends progress to the server and caches it locally by book. For example, tcId 7 and
        // chapter 42 store 42 under "library:7".
        service.saveStudyPlan("Ebook", tcId, id);
        PreferenceUtils.put("library:" + tcId, id);
    }

    @OnClick({R.id.back, R.id.catalog, R.id.note, R.id.setup, R.id.bookmark})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.catalog:
                // The activity's class name is used as the fragment tag for the dialog.
                pop.show(getSupportFragmentManager(), this.getClass().getName());
                break;
            case R.id.note:
                questionNote.noteShow(subjectCode, tcId, "Ebook", String.valueOf(id));
                break;
            case R.id.setup:
                popSetting.show();
                break;
            case R.id.bookmark:
                // The icon's selected state decides between remove and add. The state changes only
                // in onSucess, so a request that fails leaves the icon as it was.
                if (bookmark.isSelected()) {
                    // Removing takes only the chapter id as a string, while adding below takes the
                    // book and chapter ids.
                    service.stuBookmarkRemove(String.valueOf(id), new RetrofitObserver(getRetrofitExampleInterface(), true) {
                        @Override
                        public void onSucess(Object result) {
                            bookmark.setSelected(false);
                            ToastUtil.toast(getApplication(), "书签已取消");
                        }
                    });
                } else {
                    service.stuBookmarkAdd(tcId, id, new RetrofitObserver(getRetrofitExampleInterface(), true) {
                        @Override
                        public void onSucess(Object result) {
                            bookmark.setSelected(true);
                            ToastUtil.toast(getApplication(), "书签已添加");
                        }
                    });
                }
                break;
        }
    }

    @Override
    public void onEventBusMain(EvenBusBean tags) {
        // "library_jump" carries the chapter id chosen in the catalog. The dialog is closed before
        // the pager moves to that chapter.
        if (tags.isTag("library_jump")) {
            pop.dismissDialog();
            id = (Integer) tags.getData();
            setCurrentItem();
        } else if (tags.isTag("library_mark")) {
            // "library_mark" carries a boolean that sets the bookmark icon directly.
            boolean isMark = (boolean) tags.getData();
            bookmark.setSelected(isMark);
        }
    }

    private void setCurrentItem() {
        // An id not in ids (0 when the book opens at its start) falls back to the first page, which
        // then becomes the chapter on screen. With ids empty, index 0 is still passed.
        int index = 0;
        for (int i = 0; i < ids.size(); i++) {
            // ids.get(i) is unboxed because it is compared with an int, so ids compare by value.
            // For ids [11, 12, 13] and id 12, index becomes 1.
            if (ids.get(i) == id) {
                index = i;
                break;
            }
        }
        if (!ids.isEmpty()) id = ids.get(index);
        pager.setCurrentItem(index);
    }

    /**
     * A FragmentStatePagerAdapter drops fragments for pages far from the current one and keeps
     * their saved state. getItem therefore builds a new fragment whenever a page is needed again.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            LibraryContentFragment fragment = new LibraryContentFragment();
            Bundle bundle = new Bundle();
            // Each page receives its chapter id, the book id and the subject code in its
            // arguments.
            bundle.putInt("id", ids.get(position));
            bundle.putInt("book_id", tcId);
            bundle.putString("subjectCode", subjectCode);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return ids.size();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // pop is assigned in init; the null check covers the activity being destroyed before init
        // ran.
        if (pop != null) {
            pop.dismissDialog();
        }
        if (SkinCompatManager.getInstance() != null) {
            // Leaving this screen resets the app-wide skin to the default theme.
            SkinCompatManager.getInstance().restoreDefaultTheme();
        }

    }
}
