/*
 * Fixed set of payment-origin constants, told apart only by name and declaration order.
 */
package com.weltavan.niumowang.app.entity;

public enum PaymentFromEnum {
	H5,
	SUPPORT_VIP,
	ORDER_DETAIL,
	ORDER_LIST,
	ORDER_LOCK,
	CREATE_ORDER,
	GRAP_TICKET_ORDER_DETAIL,
	GRAP_TICKET_ORDER_LIST,
	CREATE_GRAP_TICKET_ORDER
}
