/*
 * Robolectric tests that pin down the static helpers the screens call: date and play-time
 * formatting, phone and ID-card checks, tag stripping, the saved exam subject, MIME lookup, file
 * names taken from a URL, and the texts of an order row. Most checks feed a fixed input to a
 * helper and compare the exact string that comes back. The subject test shares state through the
 * static fields of Constant, so it clears them by hand before reading the subject back.
 */
package com.ralvario.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralvario.bean.ExamSubjectBean;
import com.ralvario.bean.OrderChildBean;
import com.ralvario.constant.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The rules in utils and Constant that the screens rest on: dates and play times, input checks, tag stripping,
 * the stored subject, MIME types, download file names and the order row.
 */
@RunWith(RobolectricTestRunner.class)
public class UtilRulesTest {

    /**
     * The application context from Robolectric, passed to the VerifyUtil checks and used to build
     * the TextViews of the order row.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void datesAndPlayTimes() {
        // The seconds are dropped: "2024-03-01 09:05:07" becomes month and day with hour and
        // minute only.
        assertEquals("03月01日 09:05", DateUtil.StringToString("2024-03-01 09:05:07", DateUtil.DATE_FORMAT_TYPE_2));
        assertEquals("2024.03.01 09:05", DateUtil.StringToString("2024-03-01 09:05:07", DateUtil.DATE_FORMAT_TYPE_9));
        // The input is parsed with type 7, which must accept the one-digit month and day "3-1";
        // the result is written back with type 3, which pads them to "03-01".
        assertEquals("2024-03-01", DateUtil.DateToString(DateUtil.StringToDate("2024-3-1", DateUtil.DATE_FORMAT_TYPE_7), DateUtil.DATE_FORMAT_TYPE_3));
        assertTrue(DateUtil.isToday(new Date()));
        assertFalse(DateUtil.isToday(DateUtil.StringToDate("2020-01-01", DateUtil.DATE_FORMAT_TYPE_3)));
        // The input is milliseconds and the fraction of a second is cut: 65 999 ms is 65 s, or 1
        // min 5 s. Without an hour no hour field is shown.
        assertEquals("01:05", DateUtil.generateTime(65_999));
        // 3 725 000 ms is 3725 s, which is 1 h 2 min 5 s, so an hour field appears here.
        assertEquals("01:02:05", DateUtil.generateTime(3_725_000));
        // This helper takes seconds rather than milliseconds; with true the hour field is shown
        // even when it is zero.
        assertEquals("00:01:05", DateUtil.generateSecondTime(65, true));
    }

    @Test
    public void inputChecksAndTagStripping() {
        // The spaces around the number are ignored; ten digits fail, and so does an input that is
        // blank once trimmed.
        assertTrue(VerifyUtil.verisfyPhone(context, " 13800000000 "));
        assertFalse(VerifyUtil.verisfyPhone(context, "1380000000"));
        assertFalse(VerifyUtil.verisfyPhone(context, "   "));
        // Both the 18-character form, here ending in the check letter X, and the 15-character form
        // pass; ten characters fail.
        assertTrue(VerifyUtil.verisfyidentityCard(context, "11010519491231002X"));
        assertTrue(VerifyUtil.verisfyidentityCard(context, "110105491231002"));
        assertFalse(VerifyUtil.verisfyidentityCard(context, "1101051949"));
        // The surrounding spaces, the p wrapper and the leading and trailing breaks are all
        // removed, in every spelling used here (br, br /, BR); only the break between the two
        // texts is kept.
        assertEquals("题干<br>内容", RegexUtils.regexBr(" <p><br>题干<br>内容<br /></p><BR> "));
    }

    @Test
    public void subjectCodeIsStoredAndReadBack() {
        ExamSubjectBean subject = GsonUtils.fromJsonToClass("{\"id\":311,\"parentId\":310,\"code\":\"10031006\","
                + "\"name\":\"建设工程造价管理\",\"grandParentCode\":\"1001\"}", ExamSubjectBean.class);
        ExamCodeUtils.saveExamCode(subject);
        ArrayList<ExamSubjectBean> list = new ArrayList<>();
        list.add(subject);
        ExamCodeUtils.saveChildExamList(list);
        // With the static fields cleared, initExamCode can only pass by reading back what
        // saveExamCode stored.
        forgetSubject();
        assertTrue(ExamCodeUtils.initExamCode());
        assertEquals("10031006", Constant.SUBJECT_CODE);
        assertEquals("建设工程造价管理", Constant.SUBJECT_NAME);
        assertEquals(311, Constant.SUBJECT_ID);
        // initExamCode sets PARENT_ID to 304 here, not to the parentId 310 of the saved bean.
        assertEquals(304, Constant.PARENT_ID);
        assertEquals("10031006", ExamCodeUtils.getExamList().get(0).getCode());

        // Once everything is cleared, initExamCode reports false and the saved child list comes
        // back empty rather than null.
        ExamCodeUtils.clearExamCodeAll();
        forgetSubject();
        assertFalse(ExamCodeUtils.initExamCode());
        assertTrue(ExamCodeUtils.getExamList().isEmpty());
    }

    /**
     * An empty string and 0 are the values that the asserts in this test treat as having no
     * subject.
     */
    private static void forgetSubject() {
        Constant.SUBJECT_CODE = "";
        Constant.SUBJECT_NAME = "";
        Constant.SUBJECT_ID = 0;
        Constant.PARENT_ID = 0;
    }

    @Test
    public void fileTypesAndNames() {
        // The extension matches regardless of case; an unknown or empty extension gives the
        // wildcard type.
        assertEquals("application/pdf", Constant.getMIMEType("PDF"));
        assertEquals("application/vnd.openxmlformats-officedocument.wordprocessingml.document", Constant.getMIMEType("docx"));
        assertEquals("*/*", Constant.getMIMEType("xyz"));
        assertEquals("*/*", Constant.getMIMEType(""));
        String url = "https://res.edu-portal.example/data/2024/plan.v2.pdf";
        assertEquals("pdf", FileUtils.getUrlFormatName(url));
        assertEquals("plan.v2.pdf", FileUtils.getUrlFileName(url));
        // Only the last dot counts: the file name is everything after the last slash, the format
        // is everything after the last dot, and "plan.v2.pdf" loses only ".pdf".
        assertEquals("plan.v2", FileUtils.getFileNameNoSuffix(url));
    }

    @Test
    public void orderRowShowsValidityAndBadge() {
        // The same two views are reused for all four calls, so each call must overwrite the text
        // and visibility that the call before it left.
        TextView time = new TextView(context);
        TextView type = new TextView(context);
        OrderChildBean card = new OrderChildBean();
        card.setTrainType(122);
        // For train type 122 the number of days comes from timeLimit, and the helper adds the
        // label, a space and the unit; the badge is trainTypeName.
        card.setTimeLimit("30");
        card.setTrainTypeName("加更卡");
        OrderStateUtils.getOrderState(card, time, type);
        assertEquals("有效期：30 天", time.getText().toString());
        assertEquals("加更卡", type.getText().toString());

        OrderChildBean course = new OrderChildBean();
        course.setTrainType(39);
        // For type 39 an expiry date wins over the time limit, and the badge is the subject name.
        course.setExpireTimeStr("2025-03-01");
        course.setTimeLimitStr("365天");
        course.setSubjectCodeName("建设工程计价");
        OrderStateUtils.getOrderState(course, time, type);
        assertEquals("有效期至：2025-03-01", time.getText().toString());
        assertEquals("建设工程计价", type.getText().toString());

        // With no expiry date the time limit is shown exactly as given, because "365天" already
        // carries its unit.
        course.setExpireTimeStr("");
        OrderStateUtils.getOrderState(course, time, type);
        assertEquals("有效期：365天", time.getText().toString());

        // With neither value set, the time row is hidden but keeps its place.
        course.setTimeLimitStr(null);
        OrderStateUtils.getOrderState(course, time, type);
        assertEquals(View.INVISIBLE, time.getVisibility());
    }
}
