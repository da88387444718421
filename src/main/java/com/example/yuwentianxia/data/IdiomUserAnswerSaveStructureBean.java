/*
 * Declares no members beyond the raw BaseBean envelope, so rows stays untyped.
 */
package com.example.yuwentianxia.data;

public class IdiomUserAnswerSaveStructureBean extends BaseBean {
}
