/*
 * Empty class with no fields or methods beyond the implicit no-argument constructor.
 */
package com.example.yuwentianxia.data.group;

public class ShareStudyDetail {
}
