/*
 * Declares no fields or methods, so an instance carries nothing but its type.
 */
package com.weltavan.niumowang.app.event;

public class BankUpdateMessage {
}
