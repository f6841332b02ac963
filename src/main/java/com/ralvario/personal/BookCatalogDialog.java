package com.ralvario.personal;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.ralvario.R;
import com.ralvario.base.BaseTabLayout;
import com.ralvario.personal.fragment.BookCatalogFragment;
import com.ralvario.personal.fragment.BookMarkFragment;
import com.ralvario.personal.fragment.BookNoteFragment;

/**
 * The reader's catalogue panel: three tabs for the book's catalogue, its bookmarks and the user's
 * book notes. The arguments ("tcId" the book, "id" the chapter open when the reader started) go
 * to the catalogue and bookmark pages. A tap on an entry in any page posts "library_jump", on
 * which the reader moves to that chapter and closes this panel.
 */
public class BookCatalogDialog extends AppCompatDialogFragment {

    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;

    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_book_catalog, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The tab order fixes the page positions used in getItem.
        tablayout.addCustomTab("目录");
        tablayout.addCustomTab("书签");
        tablayout.addCustomTab("笔记");
        // Child fragments live and die with this panel.
        pager.setAdapter(new ViewPagerAdapter(getChildFragmentManager()));
        pager.setOffscreenPageLimit(tablayout.getTabCount());
        tablayout.setSimpleViewPager(pager);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A sheet over the lower three quarters of the screen.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.75f);
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        window.setWindowAnimations(R.style.PopDown2UpWindowAnim);
    }

    /**
     * Closes the panel if it is showing. The reader also calls this when it closes, whether or not
     * the panel was ever shown.
     */
    public void dismissDialog() {
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    BookCatalogFragment catalogFragment = new BookCatalogFragment();
                    catalogFragment.setArguments(new Bundle(getArguments()));
                    return catalogFragment;
                case 1:
                    BookMarkFragment markFragment = new BookMarkFragment();
                    markFragment.setArguments(new Bundle(getArguments()));
                    return markFragment;
                case 2:
                    return new BookNoteFragment();
                default:
                    return new Fragment();
            }
        }

        @Override
        public int getCount() {
            return tablayout.getTabCount();
        }
    }
}
