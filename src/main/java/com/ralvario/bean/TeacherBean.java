package com.ralvario.bean;

/**
 * Entry of loadTeacherResult, holding the teacher.
 */
public class TeacherBean {

    private TeacherDetailsBean teacher;

    public TeacherDetailsBean getTeacher() {
        return teacher == null ? new TeacherDetailsBean() : teacher;
    }
}
