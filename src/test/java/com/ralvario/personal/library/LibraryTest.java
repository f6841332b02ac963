/*
 * Drives the e-book library under Robolectric after a login. The library does not start activities
 * itself, so each hop from my books to details to reader is built by hand from the intent the
 * previous screen recorded. Tests build the reader from a chapter-id intent and reach the
 * catalogue panel's tabs through the panel's child fragments. They check that bookmarks and notes
 * made in the reader show there, and that catalogue entries move the reader. The settings popup is
 * also checked for brightness, text size and skin. Checks that span two readers open a fresh one
 * to see what outlasts the first.
 */
package com.ralvario.personal.library;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.personal.BookCatalogDialog;
import com.ralvario.personal.PersonalTestSupport;
import com.ralvario.personal.activity.LibraryContentActivity;
import com.ralvario.personal.activity.LibraryDetailsActivity;
import com.ralvario.personal.activity.MyLibraryActivity;
import com.ralvario.personal.fragment.BookMarkFragment;
import com.ralvario.personal.fragment.BookNoteFragment;
import com.ralvario.personal.fragment.LibraryContentFragment;
import com.ralvario.utils.PreferenceUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The e-book library: my books (MyLibraryActivity), a book's details (LibraryDetailsActivity), reading it
 * (LibraryContentActivity with its LibraryContentFragment pages), the catalogue panel (BookCatalogDialog: catalogue,
 * bookmarks, notes), the bookmark toggle and the reader's settings (PopSetting).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1500dp")
public class LibraryTest {

    /**
     * The book title appears in the list, in the details and in the reader toolbar, so it is
     * shared as a constant.
     */
    private static final String BOOK = "建设工程造价管理（电子教材）";

    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    @Before
    public void login() {
        PersonalTestSupport.login();
    }

    private static Intent nextStarted() {
        // The one-slot array lets the lambda pass out the intent; the assignment inside the
        // condition polls until an activity start has been recorded.
        Intent[] next = new Intent[1];
        AppTestSupport.waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        // getNextStartedActivity removes the intent it returns, so each call hands back the next
        // start once.
        return next[0];
    }

    /** The reader of book 6001 opened at a chapter, as LibraryDetailsActivity opens it. */
    private static FragmentActivity reader(int chapter) {
        // The id extra names the chapter to open, for example 6602, and tcId names the book, 6001.
        Intent intent = new Intent().putExtra("name", BOOK).putExtra("subjectCode", "10031006").putExtra("tcId", 6001).putExtra("id", chapter);
        FragmentActivity reader = Robolectric.buildActivity(LibraryContentActivity.class, intent).setup().get();
        // The reader fills its pages after setup, so this polls until the visible page exists and
        // shows some text.
        AppTestSupport.waitFor(() -> page(reader) != null && PersonalTestSupport.texts(page(reader)).length() > 0);
        return reader;
    }

    /** The page on screen. */
    private static View page(FragmentActivity reader) {
        ViewPager pager = reader.findViewById(R.id.pager);
        for (Fragment f : reader.getSupportFragmentManager().getFragments()) {
            // The pager keeps neighbouring pages alive as fragments too, so the user-visible hint
            // picks the page on screen; the adapter check skips the time before the pager is set
            // up.
            if (f instanceof LibraryContentFragment && f.getUserVisibleHint() && f.getView() != null && pager.getAdapter() != null) {
                return f.getView();
            }
        }
        return null;
    }

    private static BookCatalogDialog catalog(FragmentActivity reader) {
        // The catalogue panel must be added by the time the click returns, or the search below
        // fails with an AssertionError.
        PersonalTestSupport.click(reader.findViewById(R.id.catalog));
        for (Fragment f : reader.getSupportFragmentManager().getFragments()) {
            if (f instanceof BookCatalogDialog) {
                return (BookCatalogDialog) f;
            }
        }
        throw new AssertionError("no catalogue panel");
    }

    private static View tab(BookCatalogDialog dialog, Class<? extends Fragment> page) {
        // The panel's catalogue, bookmark and note tabs are child fragments of the dialog, so they
        // are searched in its own fragment manager; the view returned may still be null.
        for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    @Test
    public void myBooksOpenTheirDetailsAndTheReader() {
        Activity mine = Robolectric.buildActivity(MyLibraryActivity.class).setup().get();
        AppTestSupport.waitFor(() -> PersonalTestSupport.find(mine.findViewById(R.id.recycler), BOOK) != null);
        assertNotNull(PersonalTestSupport.find(mine.findViewById(R.id.recycler), "建设工程法规及相关知识（电子教材）"));
        // Only the books this user holds are listed: two are present and the economics book is
        // not.
        assertNull(PersonalTestSupport.find(mine.findViewById(R.id.recycler), "建设工程经济（电子教材）"));
        PersonalTestSupport.click(PersonalTestSupport.row(mine.findViewById(R.id.recycler), BOOK));

        // Robolectric records the start but does not build the activity, so the details screen is
        // built from the recorded intent.
        Activity details = Robolectric.buildActivity(LibraryDetailsActivity.class, nextStarted()).setup().get();
        // The name view fills only once the book data arrives, so its text length shows loading
        // has finished.
        AppTestSupport.waitFor(() -> ((TextView) details.findViewById(R.id.name)).getText().length() > 0);
        String shown = PersonalTestSupport.texts(details.findViewById(android.R.id.content));
        assertTrue(shown, shown.contains(BOOK) && shown.contains("作者：全国造价工程师考试培训教材编写组") && shown.contains("出版社：中国计划出版社"));
        assertEquals("开始阅读", ((TextView) details.findViewById(R.id.read)).getText().toString());
        PersonalTestSupport.click(details.findViewById(R.id.read));

        // The read button's recorded intent is used as-is, so the reader opens wherever the
        // details page points it.
        FragmentActivity reader = Robolectric.buildActivity(LibraryContentActivity.class, nextStarted()).setup().get();
        AppTestSupport.waitFor(() -> page(reader) != null && PersonalTestSupport.find(page(reader), "工程造价通常是指工程的建造价格") != null);
        assertNotNull(PersonalTestSupport.find(reader.findViewById(R.id.basetool), BOOK));
        // The chapter read is kept, and the details page then offers to go on reading.
        assertEquals(6602, (int) PreferenceUtils.get("library:6001", 0));
        // This details screen is given only the book and subject extras, with no list click before
        // it.
        Activity again = Robolectric.buildActivity(LibraryDetailsActivity.class, new Intent().putExtra("tcId", 6001).putExtra("subjectCode", "10031006")).setup().get();
        assertEquals("继续阅读", ((TextView) again.findViewById(R.id.read)).getText().toString());
    }

    @Test
    public void detailsCatalogueOpensTheReaderAtASection() {
        Activity details = Robolectric.buildActivity(LibraryDetailsActivity.class, new Intent().putExtra("tcId", 6001).putExtra("subjectCode", "10031006")).setup().get();
        AppTestSupport.waitFor(() -> ((TextView) details.findViewById(R.id.name)).getText().length() > 0
                && PersonalTestSupport.find(details.findViewById(R.id.catalog), "第02章    相关法律法规") != null);
        PersonalTestSupport.click(PersonalTestSupport.row(details.findViewById(R.id.catalog), "第02章    相关法律法规"));
        // A chapter in the details catalogue opens a popup of its sections rather than the reader.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("第02章    相关法律法规", ((TextView) pop.findViewById(R.id.name)).getText().toString());
        PersonalTestSupport.click(PersonalTestSupport.row(pop.findViewById(R.id.recycler), "2.1    建筑法"));
        Intent next = nextStarted();
        assertEquals(LibraryContentActivity.class.getName(), next.getComponent().getClassName());
        // The section picked, the building law section, reaches the reader as chapter id 6605.
        assertEquals(6605, next.getIntExtra("id", 0));
    }

    @Test
    public void bookmarksAreShownAddedAndRemoved() {
        // 6602 carries the demo user's bookmark.
        FragmentActivity reader = reader(6602);
        // The toggle is selected only once the bookmark for this chapter has loaded.
        AppTestSupport.waitFor(() -> reader.findViewById(R.id.bookmark).isSelected());

        ((ViewPager) reader.findViewById(R.id.pager)).setCurrentItem(1);
        AppTestSupport.waitFor(() -> PersonalTestSupport.find(page(reader), "工程造价管理的基本内容") != null);
        assertFalse(reader.findViewById(R.id.bookmark).isSelected());
        PersonalTestSupport.click(reader.findViewById(R.id.bookmark));
        AppTestSupport.waitFor(() -> reader.findViewById(R.id.bookmark).isSelected());
        // The new bookmark shows in the panel's bookmark tab along with its chapter heading.
        View marks = tab(catalog(reader), BookMarkFragment.class);
        AppTestSupport.waitFor(() -> PersonalTestSupport.find(marks, "工程造价管理的组织和内容") != null);
        assertNotNull(PersonalTestSupport.find(marks, "第01章 工程造价管理及其基本制度"));

        // Off again from the reader: the catalogue panel no longer lists it.
        PersonalTestSupport.click(reader.findViewById(R.id.bookmark));
        AppTestSupport.waitFor(() -> !reader.findViewById(R.id.bookmark).isSelected());
        // A fresh reader reloads the bookmarks from the server, so the removal is checked where
        // the first reader's state cannot hide it.
        FragmentActivity later = reader(6602);
        View marksLater = tab(catalog(later), BookMarkFragment.class);
        // Waiting for the bookmark that stays makes sure the list has loaded before the removed
        // one is looked for.
        AppTestSupport.waitFor(() -> PersonalTestSupport.find(marksLater, "工程造价的基本内容") != null);
        assertNull(PersonalTestSupport.find(marksLater, "工程造价管理的组织和内容"));
    }

    @Test
    public void catalogueEntriesMoveTheReader() {
        FragmentActivity reader = reader(6602);
        BookCatalogDialog dialog = catalog(reader);
        View pages = tab(dialog, com.ralvario.personal.fragment.BookCatalogFragment.class);
        AppTestSupport.waitFor(() -> PersonalTestSupport.find(pages, "第02章    相关法律法规") != null);
        // The present label names the chapter the reader is on, the one opened as 6602.
        assertEquals("工程造价的基本内容", ((TextView) pages.findViewById(R.id.present)).getText().toString());
        PersonalTestSupport.click(PersonalTestSupport.row(pages, "第02章    相关法律法规"));
        // Clicking a chapter in the panel expands its sections, which must show before one can be
        // clicked.
        AppTestSupport.waitFor(() -> PersonalTestSupport.find(pages, "2.1    建筑法") != null);
        PersonalTestSupport.click(PersonalTestSupport.row(pages, "2.1    建筑法"));
        // A section click both closes the panel and moves the reader, so both are awaited
        // together.
        AppTestSupport.waitFor(() -> !dialog.isAdded() && PersonalTestSupport.find(page(reader), "建设单位应当自领取") != null);
    }

    @Test
    public void notesWrittenInTheReaderAreListedInItsPanel() {
        // Chapter 6603 is the one whose title the new note must be listed under.
        FragmentActivity reader = reader(6603);
        PersonalTestSupport.click(reader.findViewById(R.id.note));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.question_content)).setText("造价管理贯穿决策到竣工各阶段");
        PersonalTestSupport.click(pop.findViewById(R.id.note_privacy));
        PersonalTestSupport.click(pop.findViewById(R.id.confirm));
        // The test waits for the note popup to close before opening the catalogue, so the note
        // list is read after the save has been handled.
        AppTestSupport.waitFor(() -> !shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        View notes = tab(catalog(reader), BookNoteFragment.class);
        AppTestSupport.waitFor(() -> PersonalTestSupport.find(notes, "造价管理贯穿决策到竣工各阶段") != null);
        // The note list shows the chapter the note was written in next to the note text.
        assertNotNull(PersonalTestSupport.find(notes, "工程造价管理的组织和内容"));
        // A note leads back to its chapter.
        PersonalTestSupport.click(PersonalTestSupport.row(notes, "工程造价的两种含义"));
        AppTestSupport.waitFor(() -> PersonalTestSupport.find(page(reader), "工程造价通常是指工程的建造价格") != null);
    }

    @Test
    public void settingsChangeTheTextSizeAndSkin() {
        FragmentActivity reader = reader(6602);
        TextView content = page(reader).findViewById(R.id.content);
        // The starting size and colour are kept so each change can be compared with them.
        float size = content.getTextSize();
        int colour = content.getCurrentTextColor();
        // Brightness is written to system settings before the popup opens, because the seek bar is
        // expected to show the value set there, 120.
        Settings.System.putInt(reader.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 120);
        PersonalTestSupport.click(reader.findViewById(R.id.setup));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(120, ((SeekBar) pop.findViewById(R.id.seekbar)).getProgress());
        PersonalTestSupport.click(pop.findViewById(R.id.rb_big));
        // Only the direction is checked: the large size must be bigger than the starting size.
        assertTrue(content.getTextSize() > size);
        PersonalTestSupport.click(pop.findViewById(R.id.model_night));
        assertEquals(reader.getResources().getColor(R.color.text_black_skin_night), content.getCurrentTextColor());
        PersonalTestSupport.click(pop.findViewById(R.id.model_daytime));
        // Switching back to day mode must restore the exact colour read before any change.
        assertEquals(colour, content.getCurrentTextColor());
        // The text size is put back to middle after the checks.
        PersonalTestSupport.click(pop.findViewById(R.id.rb_middle));
    }
}
