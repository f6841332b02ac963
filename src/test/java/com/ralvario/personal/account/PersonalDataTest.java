/*
 * Drives the personal data screen and its editor screens under Robolectric against the shared test
 * server, checking that each edit is saved remotely and shows again once the data screen reloads.
 * open() builds the screen, keeps its controller in a field and waits for the user load to fill
 * the phone field; reload() later pauses and resumes that same controller, so it has to follow an
 * open() in the same test. Each editor is built from the intent the data screen started, taken
 * with next(), so it gets the extras the app put in. Every test begins with cleanStart(), and
 * edits are only made on freshly registered accounts, never on the demo account.
 */
package com.ralvario.personal.account;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.ralvario.AppTestSupport;
import com.ralvario.R;
import com.ralvario.base.MyApplication;
import com.ralvario.personal.PersonalTestSupport;
import com.ralvario.personal.activity.ChangeNickNameActivity;
import com.ralvario.personal.activity.ChangePhoneActivity;
import com.ralvario.personal.activity.PersonalDataActivity;
import com.ralvario.personal.activity.ReceiverAddressActivity;
import com.ralvario.personal.activity.SexSelectActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.ralvario.personal.account.AccountSupport.click;
import static com.ralvario.personal.account.AccountSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Personal data (PersonalDataActivity) and its editors: head image, nickname, sex, phone and receiver address, each
 * saved on the stand-in and shown again when the screen reloads. The edits are made on fresh accounts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class PersonalDataTest {

    @BeforeClass
    public static void backend() {
        AppTestSupport.SERVER.port();
    }

    @Before
    public void loggedOut() {
        AccountSupport.cleanStart();
    }

    /**
     * Set by open() and read by reload(); savesTheReceiverAddressPickedOnTheAreaWheel declares a
     * local of the same name for the address editor, which hides this field inside that test.
     */
    private ActivityController<PersonalDataActivity> controller;

    private PersonalDataActivity open() {
        // setup() runs create, start and resume, so the user request is already on its way; a
        // non-empty phone field is the sign used here that the loaded user has been shown.
        controller = Robolectric.buildActivity(PersonalDataActivity.class).setup();
        AppTestSupport.waitFor(() -> text(controller.get(), R.id.phone).length() > 0);
        return controller.get();
    }

    /** Back from an editor: the screen resumes and loads the user again. */
    private PersonalDataActivity reload(String expected, int id) {
        // Pausing and resuming repeats what happens when an editor closes over the data screen,
        // and the resume loads the user again; the reload is asynchronous, so the wait is on the
        // expected text rather than on the resume.
        controller.pause().resume();
        AppTestSupport.waitFor(() -> text(controller.get(), id).equals(expected));
        return controller.get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next recorded start-activity intent off the application's queue, or null when none
     * is left; each call consumes one intent, so tests call it once per click that starts a
     * screen.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheProfileAndTheStudentRowsOnlyToStudents() {
        // The demo account's name field shows its phone number, and as a student it gets the study
        // plan, school roll and agreement rows.
        PersonalTestSupport.login();
        PersonalDataActivity data = open();
        assertEquals("13800000000|演示学员|男|13800000000", text(data, R.id.name) + "|" + text(data, R.id.nickName)
                + "|" + text(data, R.id.sexName) + "|" + text(data, R.id.phone));
        // Waiting on study_plan first gives the asynchronous student check time to finish before
        // the other rows are read without a wait.
        AppTestSupport.waitFor(() -> data.findViewById(R.id.study_plan).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, data.findViewById(R.id.school_roll).getVisibility());
        assertEquals(View.VISIBLE, data.findViewById(R.id.coaching_agreement).getVisibility());

        // A newly registered account is not a student, so a second data screen opened for it ends
        // with the same rows GONE.
        AccountSupport.registerAndLogin();
        PersonalDataActivity other = open();
        AppTestSupport.waitFor(() -> other.findViewById(R.id.study_plan).getVisibility() == View.GONE);
        assertEquals(View.GONE, other.findViewById(R.id.school_roll).getVisibility());
    }

    @Test
    public void changesTheNicknameAndTheSex() {
        AccountSupport.registerAndLogin();
        PersonalDataActivity data = open();
        // A fresh account starts with the secrecy option as its sex, before any edit.
        assertEquals("保密", text(data, R.id.sexName));

        click(data, R.id.nickName_ll);
        Intent nick = next();
        assertEquals(ChangeNickNameActivity.class.getName(), nick.getComponent().getClassName());
        ChangeNickNameActivity nickName = Robolectric.buildActivity(ChangeNickNameActivity.class, nick).setup().get();
        type(nickName, R.id.nickName, "小周");
        // tool_end submits the nickname; the editor only finishes after the save, which is why the
        // test waits on isFinishing before reloading.
        click(nickName, R.id.tool_end);
        AppTestSupport.waitFor(nickName::isFinishing);
        reload("小周", R.id.nickName);

        click(data, R.id.sexName_ll);
        // The sex editor is built from the intent the sexName_ll click started, and picking woman
        // marks that view selected before saving.
        SexSelectActivity sex = Robolectric.buildActivity(SexSelectActivity.class, next()).setup().get();
        click(sex, R.id.woman);
        assertTrue(sex.findViewById(R.id.woman).isSelected());
        click(sex, R.id.tool_end);
        AppTestSupport.waitFor(sex::isFinishing);
        reload("女", R.id.sexName);
        // The nickname from the first edit is still on the app-wide user after the later sex save,
        // so one edit does not wipe out another.
        assertEquals("小周", MyApplication.getMyApplication().getUser_2().getNickName());
    }

    @Test
    public void changesThePhoneWithItsCode() {
        AccountSupport.registerAndLogin();
        PersonalDataActivity data = open();
        click(data, R.id.phone_ll);
        ChangePhoneActivity change = Robolectric.buildActivity(ChangePhoneActivity.class, next()).setup().get();
        String phone = AccountSupport.freshPhone();
        type(change, R.id.phone, phone);
        click(change, R.id.send_code);
        // send_code turning disabled is the sign that the code request went out; the code itself
        // is then read back from the test server for that phone number.
        AppTestSupport.waitFor(() -> !change.findViewById(R.id.send_code).isEnabled());
        type(change, R.id.phone_code, AppTestSupport.SERVER.smsCode(phone));
        click(change, R.id.submit);
        AppTestSupport.waitFor(change::isFinishing);
        // The reload must show the new number, so the change was stored for the account and not
        // just typed in.
        reload(phone, R.id.phone);
    }

    @Test
    public void uploadsAPickedHeadImage() throws Exception {
        AccountSupport.registerAndLogin();
        PersonalDataActivity data = open();
        // Storage permissions are granted up front so the gallery path goes on without a system
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        click(data, R.id.head_ll);
        // The head row opens a chooser dialog; its gallery entry opens a second dialog whose
        // positive button leads on to the picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.img_gallary).performClick();
        Dialog permission = ShadowDialog.getLatestDialog();
        permission.findViewById(R.id.btn_positive).performClick();
        // The picker is started for a result from the data screen, so it is read from that
        // activity's shadow rather than the application queue.
        Intent pick = shadowOf(data).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A small file in the app's cache directory plays the picked picture; it only needs to
        // exist and be readable for the upload.
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "head.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        // Hands the file's Uri back as the picker's result; the upload is done when the user's
        // head image becomes an http URL.
        shadowOf(data).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        AppTestSupport.waitFor(() -> MyApplication.getMyApplication().getUser_2().getHeadImg().startsWith("http"));
        String url = MyApplication.getMyApplication().getUser_2().getHeadImg();

        // Stored on the stand-in: a reload brings the same picture back.
        MyApplication.getMyApplication().getUser_2().setHeadImg("");
        // With the local head image blanked on the line above, only this reload can bring back the
        // same URL, so the match shows the server kept it.
        controller.pause().resume();
        AppTestSupport.waitFor(() -> url.equals(MyApplication.getMyApplication().getUser_2().getHeadImg()));
    }

    @Test
    public void savesTheReceiverAddressPickedOnTheAreaWheel() {
        // registerAndLogin returns the new account's phone, which the address screen uses as the
        // default contact phone and the final check expects.
        String phone = AccountSupport.registerAndLogin();
        PersonalDataActivity data = open();
        click(data, R.id.receiver_address);
        ActivityController<ReceiverAddressActivity> controller = Robolectric.buildActivity(ReceiverAddressActivity.class, next()).setup();
        ReceiverAddressActivity address = controller.get();
        // Nothing saved yet: the contact defaults to the user.
        AppTestSupport.waitFor(() -> text(address, R.id.contact_phone).equals(phone));

        click(address, R.id.areaname_ll);
        View wheels = AccountSupport.popup();
        // 北京市, 上海市, 广东省: two rows down to 广东省, whose cities are 广州市 and 深圳市.
        AccountSupport.roll(wheels.findViewById(R.id.parentArea), 2);
        // The city wheel refills after the province changes; waiting until its first city is 广州市
        // makes sure the next roll moves through the new list and not the old one.
        AppTestSupport.waitFor(() -> "广州市".equals(String.valueOf(((com.ralvario.widget.wheel.WheelView<?>) wheels.findViewById(R.id.area)).getSelectedItem().getString())));
        AccountSupport.roll(wheels.findViewById(R.id.area), 1);
        wheels.findViewById(R.id.confirm).performClick();
        // The area label puts the province and city together with four spaces between them.
        assertEquals("广东省    深圳市", text(address, R.id.areaname));

        type(address, R.id.manual_areaname, "科技园南区1栋");
        type(address, R.id.contact_name, "周宁");
        click(address, R.id.tool_end);
        AppTestSupport.waitFor(address::isFinishing);

        // Built without an intent, this second address screen has only the server to load from;
        // the contact phone is still the account phone because no other was typed.
        ReceiverAddressActivity again = Robolectric.buildActivity(ReceiverAddressActivity.class).setup().get();
        AppTestSupport.waitFor(() -> text(again, R.id.manual_areaname).length() > 0);
        assertEquals("广东省    深圳市|科技园南区1栋|周宁|" + phone, text(again, R.id.areaname) + "|"
                + text(again, R.id.manual_areaname) + "|" + text(again, R.id.contact_name) + "|" + text(again, R.id.contact_phone));
    }
}
