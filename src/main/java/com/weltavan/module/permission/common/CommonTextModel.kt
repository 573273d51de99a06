/*
 * Settings-dialog and float-overlay title and content texts for one permission.
 */
package com.weltavan.module.permission.common

class CommonTextModel(var dialogTitle: String, var dialogContent: String, var floatTitle: String, var floatContent: String)
