package com.weltavan.module.utils

/**
 * Reports an app-side error (an answer the app cannot use) to the log service.
 */
object ErrorTracker {

    fun trackError(content: String?) {
        LLogServiceUtil.trackError(content)
    }
}
