/*
 * Adds no members to the raw BaseBean envelope, whose rows is therefore untyped.
 */
package com.example.yuwentianxia.data;

import com.example.yuwentianxia.data.BaseBean;

public class IdiomOrderBuyStructure extends BaseBean {
}
