/*
 * Adds nothing to BaseBean; it serves only as a distinct subtype.
 */
package com.example.yuwentianxia.data.user;

import com.example.yuwentianxia.data.BaseBean;

public class ReportDetailStructure extends BaseBean {
}
