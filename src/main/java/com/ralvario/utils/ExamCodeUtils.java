/*
 * Saves the chosen exam subject in PreferenceUtils and mirrors it in static Constant fields.
 * saveExamCode writes to both places. initExamCode fills only the Constant fields that are still
 * empty or zero from preferences, and clearExamCodeAll resets only the preferences. All of these
 * methods rely on the same key strings.
 */
package com.ralvario.utils;

import android.text.TextUtils;

import com.ralvario.bean.ExamSubjectBean;
import com.ralvario.constant.Constant;

import java.util.ArrayList;

public class ExamCodeUtils {

    /**
     * Only the stored values are reset; the Constant fields keep the old subject, and initExamCode
     * prefers them over preferences.
     */
    public static void clearExamCodeAll(){
        PreferenceUtils.put("subject_parent_id", 0);
        PreferenceUtils.put("subject_code_key", "");
        PreferenceUtils.put("subject_name_key", "");
        PreferenceUtils.put("subject_id_key", 0);
        PreferenceUtils.put("subject_list_key", "");
    }

    public static void saveChildExamList(ArrayList<ExamSubjectBean> list){
        // A null or empty list is stored as an empty string rather than as "[]".
        PreferenceUtils.put("subject_list_key", list==null||list.size()==0?"":GsonUtils.toJson(list));
    }

    public static ArrayList<ExamSubjectBean> getExamList(){
        return GsonUtils.fromJsonToList((String)PreferenceUtils.get("subject_list_key", ""), ExamSubjectBean.class);
    }

    public static void saveExamCode(ExamSubjectBean subjectBean){
        if (subjectBean.getGrandParentCode().equals("1001")){
            Constant.PARENT_ID = subjectBean.getParentId();
        }else{
            if (subjectBean.getChildren().size()>0) {
                Constant.PARENT_ID = subjectBean.getId();
            }else{
                Constant.PARENT_ID = subjectBean.getParentId();
            }
        }
        Constant.PARENT_ID = 304;

        Constant.SUBJECT_ID = subjectBean.getId();
        Constant.SUBJECT_NAME = subjectBean.getName();
        Constant.SUBJECT_CODE = subjectBean.getCode();

        // These are the keys initExamCode reads back, except subject_parent_id, which it does not
        // read.
        PreferenceUtils.put("subject_parent_id", Constant.PARENT_ID);
        PreferenceUtils.put("subject_code_key", Constant.SUBJECT_CODE);
        PreferenceUtils.put("subject_name_key", Constant.SUBJECT_NAME);
        PreferenceUtils.put("subject_id_key", Constant.SUBJECT_ID);
    }

    public static boolean initExamCode(){
        // A parent id of 0 counts as unset and is replaced with 304.
        if (Constant.PARENT_ID==0){
            Constant.PARENT_ID = 304;
        }
        if (TextUtils.isEmpty(Constant.SUBJECT_CODE)){
            Constant.SUBJECT_CODE = (String) PreferenceUtils.get("subject_code_key", "");
        }
        if (TextUtils.isEmpty(Constant.SUBJECT_NAME)){
            Constant.SUBJECT_NAME = (String)PreferenceUtils.get("subject_name_key", "");
        }
        if (Constant.SUBJECT_ID==0){
            // The cast assumes the id was stored as an Integer, as saveExamCode does.
            Constant.SUBJECT_ID = (int)PreferenceUtils.get("subject_id_key", 0);
        }
        // PARENT_ID is non-zero here after the check above, so the result depends only on whether
        // a subject code is present.
        return Constant.PARENT_ID!=0&&!TextUtils.isEmpty(Constant.SUBJECT_CODE);
    }
}
