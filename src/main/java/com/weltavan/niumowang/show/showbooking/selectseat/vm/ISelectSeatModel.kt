/*
 * Declares an asynchronous check of ticket-list length, reporting a Boolean.
 */
package com.weltavan.niumowang.show.showbooking.selectseat.vm

interface ISelectSeatModel {
    fun checkTicketLength(srcSize: Int, checkListener: ((Boolean) -> Unit)?)
}
