/*
 * Ticket sort options, each paired with its display label.
 */
package com.weltavan.niumowang.show.common.data.api.entityreq

/**
 * 排序标签
 */
enum class TicketSortTypeEnum(val displayName: String) {
    TICKET_PRICE_ASC("低价优先"), OVERDUE_DEADLINE("出票最快")
}
