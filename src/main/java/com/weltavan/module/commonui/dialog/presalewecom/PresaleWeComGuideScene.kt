/*
 * Fixed set of scene names, each carrying a string value identical to its constant name.
 */
package com.weltavan.module.commonui.dialog.presalewecom

enum class PresaleWeComGuideScene(val value: String) {
    SALE("SALE"),
    LACK_TICKET("LACK_TICKET"),
    RESERVATION("RESERVATION"),
    MINE("MINE"),
    RETENTION("RETENTION")
}
