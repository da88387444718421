/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.example.yuwentianxia.data.user;

public class GetAddressBean {
}
