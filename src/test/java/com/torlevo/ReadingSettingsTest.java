/*
 * A Robolectric test of the reading settings on the e-book screen: it opens LibraryContentActivity
 * on a book chapter against the shared test server, waits for the chapter text, then drives the
 * settings popup. It checks that 大 enlarges the text, that the night skin sets a fixed grey text
 * colour, and that the day skin restores the colour the text had at first.
 */
package com.torlevo;

import android.content.Intent;
import android.widget.TextView;

import com.gensee.Steps;
import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.personal.activity.LibraryContentActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * PopSetting (the settings popup, shown by the e-book reader): the text size and the eye/night/day skins
 * through the skin-support stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingSettingsTest {

    @BeforeClass
    public static void backend() {
        // Asks the shared test server for its port once, before any test runs; the value is not
        // used.
        AppTestSupport.SERVER.port();
    }

    @After
    public void closeTheScreens() {
        // Closes every screen after each test so nothing carries over into the next one.
        Steps.closeAll();
    }

    @Test
    public void textSizeAndSkinFollowTheSettings() {
        Steps.login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LibraryContentActivity.class)
                .putExtra("name", "建设工程造价管理").putExtra("subjectCode", "10031006").putExtra("tcId", 6001).putExtra("id", 6602);
        LibraryContentActivity reader = Steps.open(LibraryContentActivity.class, intent);
        // The text arrives after the screen opens, so the test waits until the content view exists
        // and holds some text.
        AppTestSupport.waitFor(() -> reader.findViewById(R.id.content) != null && ((TextView) reader.findViewById(R.id.content)).getText().length() > 0);
        TextView content = reader.findViewById(R.id.content);
        // The starting size and colour are kept so that the later changes can be compared against
        // them.
        float size = content.getTextSize();
        int color = content.getCurrentTextColor();

        Steps.tap(reader, "设置");
        Steps.tapOnScreen("大");
        assertTrue(content.getTextSize() > size);
        Steps.tapOnScreen("夜间");
        assertEquals(0xFFB8B8B8, content.getCurrentTextColor());
        Steps.tapOnScreen("日间");
        assertEquals(color, content.getCurrentTextColor());
    }
}
