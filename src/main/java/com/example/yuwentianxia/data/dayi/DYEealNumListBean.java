/*
 * Declares no fields or methods, so it carries only Object's behaviour.
 */
package com.example.yuwentianxia.data.dayi;

public class DYEealNumListBean {
}
