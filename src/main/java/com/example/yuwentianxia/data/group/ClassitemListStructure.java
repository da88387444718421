/*
 * Empty BaseBean subclass that adds no members, so it behaves exactly as BaseBean does.
 */
package com.example.yuwentianxia.data.group;

import com.example.yuwentianxia.data.BaseBean;

public class ClassitemListStructure extends BaseBean {
}
