/*
 * Drives the demo account's agreement flows, logged in before each test. The first test chooses a
 * subject so that SettingActivity's resume offers the unsigned agreement. It fills and signs that
 * agreement and answers however many QQ-group dialogs follow. It then checks the signed record the
 * server kept for order 501. The second test opens a study package's coaching agreement from its
 * list and checks the text HtmlTextActivity shows.
 */
package com.ralvario.personal.account;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.constant.Constant;
import com.ralvario.home.OrderEntryQQDialog;
import com.ralvario.personal.PersonalTestSupport;
import com.ralvario.personal.activity.CoachingAgreementActivity;
import com.ralvario.personal.activity.HtmlTextActivity;
import com.ralvario.personal.activity.SchoolCardActivity;
import com.ralvario.personal.activity.ServiceAgreementActivity;
import com.ralvario.personal.activity.SettingActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.ralvario.personal.account.AccountSupport.click;
import static com.ralvario.personal.account.AccountSupport.clickText;
import static com.ralvario.personal.account.AccountSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The demo account's agreements: the unsigned subject agreement that every screen offers on resume, filled and signed
 * (ServiceAgreementActivity), and the coaching agreement of a study package (CoachingAgreementActivity, shown in
 * HtmlTextActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class AgreementTest {

    @BeforeClass
    public static void backend() {
        // The shared server is touched once per class before any screen is built; its returned
        // port is not used.
        AppTestSupport.SERVER.port();
    }

    @Before
    public void login() {
        // cleanStart clears the user and subject first, then the demo account is logged in, so
        // every screen opens logged in with no subject chosen.
        AccountSupport.cleanStart();
        PersonalTestSupport.login();
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Reads a TextView's current text below root. It throws if the id is not found there or is not
     * a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void theUnsignedSubjectAgreementIsOfferedFilledAndSigned() {
        // Choosing a subject is what makes the resume prompt appear; cleanStart left it empty, so
        // without this line no offer dialog would show.
        Constant.SUBJECT_CODE = "10031006";
        Robolectric.buildActivity(SettingActivity.class).setup();
        // The offer appears only after the screen resumes, so dialog() polls until a showing
        // dialog contains this text.
        Dialog offer = AccountSupport.dialog("你有未签订的辅导协议，是否去签订");
        offer.findViewById(R.id.btn_positive).performClick();
        Intent sign = next();
        assertEquals(ServiceAgreementActivity.class.getName(), sign.getComponent().getClassName());

        // The captured intent builds the agreement screen, so the screen gets whatever extras
        // SettingActivity put in it.
        ServiceAgreementActivity agreement = Robolectric.buildActivity(ServiceAgreementActivity.class, sign).setup().get();
        View screen = agreement.getWindow().getDecorView();
        assertTrue(PersonalTestSupport.texts(screen).contains("甲方为乙方提供一级造价工程师考试辅导服务"));
        assertEquals("乙方：示例教育科技有限公司", text(screen, R.id.company));
        type(agreement, R.id.name, "张明");
        type(agreement, R.id.idcard, "110105199001011234");
        type(agreement, R.id.contact_phone, "13800000000");
        type(agreement, R.id.manual_areaname, "建国路88号");
        click(agreement, R.id.areaname_ll);
        // The area picker is a popup; confirming it without scrolling takes its first selection.
        // That fills the area field and is later stored as area code 110100.
        AccountSupport.popup().findViewById(R.id.confirm).performClick();
        assertEquals("北京市    北京市", text(screen, R.id.areaname));
        click(agreement, R.id.agree);

        // Then the QQ groups of the subject's bought courses not joined yet, one dialog each, then the student card.
        Intent[] card = new Intent[1];
        // Loops until the student-card screen starts. On each pass, if the latest dialog is a
        // showing QQ-group dialog, it is completed and confirmed, and the loop waits for it to
        // close. Any number of groups, including none, is therefore handled.
        AppTestSupport.waitFor(() -> {
            Dialog qq = ShadowDialog.getLatestDialog();
            if (qq instanceof OrderEntryQQDialog && qq.isShowing()) {
                qq.findViewById(R.id.complete).performClick();
                AccountSupport.dialog("确认已经加入学员qq群").findViewById(R.id.btn_positive).performClick();
                AppTestSupport.waitFor(() -> !qq.isShowing());
            }
            // next() stays null until the card screen starts; the assignment keeps the intent for
            // the assertions below.
            return (card[0] = next()) != null;
        });
        assertEquals(SchoolCardActivity.class.getName(), card[0].getComponent().getClassName());
        assertTrue(agreement.isFinishing());

        // Reads the server's stored agreements directly and picks the one for order 501; get()
        // fails the test if there is none.
        JsonObject signed = AccountSupport.records("agreements").stream().filter(a -> a.get("ordId").getAsInt() == 501)
                .findFirst().get();
        assertEquals("Y", signed.get("sign").getAsString());
        // The fields are joined with | so one assertion compares name, ID card, area code and
        // address together.
        assertEquals("张明|110105199001011234|110100|建国路88号", signed.get("kehuName").getAsString() + "|"
                + signed.get("identityCard").getAsString() + "|" + signed.get("areaCode").getAsString() + "|"
                + signed.get("addr").getAsString());
    }

    @Test
    public void showsTheCoachingAgreementOfAStudyPackage() {
        // The package list comes from the server, so clickText waits until the package title
        // shows, then clicks it or its first clickable parent.
        CoachingAgreementActivity coaching = Robolectric.buildActivity(CoachingAgreementActivity.class).setup().get();
        View list = coaching.getWindow().getDecorView();
        clickText(list, "建设工程造价管理");
        Intent[] shown = new Intent[1];
        // The click may start the agreement screen later, so the started intent is awaited rather
        // than read at once.
        AppTestSupport.waitFor(() -> (shown[0] = next()) != null);
        assertEquals(HtmlTextActivity.class.getName(), shown[0].getComponent().getClassName());
        // The agreement screen is built from that intent, and all its texts are joined once for
        // the three checks.
        HtmlTextActivity agreement = Robolectric.buildActivity(HtmlTextActivity.class, shown[0]).setup().get();
        String texts = PersonalTestSupport.texts(agreement.getWindow().getDecorView());
        assertTrue(texts, texts.contains("一级造价工程师辅导协议"));
        assertTrue(texts, texts.contains("包括直播授课、课后答疑与学习资料"));
        assertTrue(texts, texts.contains("甲方：张明") && texts.contains("乙方：示例教育科技有限公司"));
    }
}
