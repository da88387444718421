/*
 * Declares an empty class with no fields, constructors or methods beyond those of Object.
 */
package com.example.yuwentianxia.data;

public class NullModel {
}
