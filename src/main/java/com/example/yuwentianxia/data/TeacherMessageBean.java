/*
 * Holds three String fields about a teacher with plain accessors and no logic; the field names use
 * snake_case and the getters and setters mirror them, for example getTeacher_name, and each value
 * reads null until set.
 */
package com.example.yuwentianxia.data;

public class TeacherMessageBean {
    private String teacher_message;
    private String teacher_name;
    private String teacher_picture;

    public String getTeacher_message() {
        return teacher_message;
    }

    public void setTeacher_message(String teacher_message) {
        this.teacher_message = teacher_message;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public String getTeacher_picture() {
        return teacher_picture;
    }

    public void setTeacher_picture(String teacher_picture) {
        this.teacher_picture = teacher_picture;
    }
}
