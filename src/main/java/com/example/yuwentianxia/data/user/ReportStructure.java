/*
 * Groups ReportDetailListBean lists under string keys; the field is declared as the concrete
 * HashMap type, which is itself Serializable, in line with the class's Serializable contract.
 */
package com.example.yuwentianxia.data.user;

import com.example.yuwentianxia.data.user.sign.ReportDetailListBean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class ReportStructure implements Serializable{
    private HashMap<String,List<ReportDetailListBean>>map;

    public HashMap<String, List<ReportDetailListBean>> getMap() {
        return map;
    }

    public void setMap(HashMap<String, List<ReportDetailListBean>> map) {
        this.map = map;
    }
}
