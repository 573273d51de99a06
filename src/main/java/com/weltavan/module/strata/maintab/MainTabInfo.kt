/*
 * Pairs a tab's internal name with the label shown to users.
 */
package com.weltavan.module.strata.maintab

data class MainTabInfo(val tabName: String, val tabDisplayName: String)
