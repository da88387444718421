/*
 * Declares an empty serializable type with no fields or behaviour of its own.
 */
package com.example.yuwentianxia.data;

import java.io.Serializable;

public class InformationBean implements Serializable {
}
