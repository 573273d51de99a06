/*
 * Receives the page events that SelectSeatJsInterface decodes and posts to the UI thread.
 * pageLoaded and seatPlanSelectionUpdate do nothing by default.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.webhelper

interface SelectSeatJsListener {

    fun pageLoaded(isTicketEnough: Boolean){}

    /**
     * 选座更新
     */
    fun seatSelectionUpdate(zoneIdsList: List<String?>?)


    /**
     * 选择了座位策略
     * @param selectedPlanId 当前选中的策略
     */
    fun seatPlanSelectionUpdate(selectedPlanId: String?){}

    /**
     * 获取票券
     */
    fun fetchTickets()

    /**
     * 清除筛选
     */
    fun filterClear()

}
