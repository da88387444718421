/*
 * Declares no fields or methods of its own, so it holds no data.
 */
package com.example.yuwentianxia.data.gift;

public class GiftOrderDetailListStructure {
}
