package com.example.yuwentianxia.data.event;

import com.example.yuwentianxia.data.BaseEventMessage;
import com.example.yuwentianxia.data.course.CourseBean;

public class CTWHCatalogEventMessage extends BaseEventMessage {
    private CourseBean bean;

    /**
     * eventCode goes to BaseEventMessage, and bean is stored as given with no null check.
     */
    public CTWHCatalogEventMessage(int eventCode, CourseBean bean) {
        super(eventCode);
        this.bean = bean;
    }

    public CourseBean getBean() {
        return bean;
    }

    public void setBean(CourseBean bean) {
        this.bean = bean;
    }
}
