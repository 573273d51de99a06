/*
 * Provides string helpers for masking an ID number, checking a phone number by length only,
 * joining a list with commas, and splitting text by several delimiters in turn while keeping each
 * delimiter as its own element.
 */
package com.weltavan.module.utils

object MFStringUtils {

    fun idCardDesensitize(originId: String?): String? {
        var finalId = originId
        if (!finalId.isNullOrEmpty()) {
            // Keeps the first three and last four characters, so an 18-character ID gets 11
            // asterisks, while one shorter than 7 characters comes back unmasked.
            val length = finalId.length - 7
            if (length < 0) {
                return finalId
            }
            val s = "*".repeat(length)
            finalId = finalId.substring(0, 3) + s + finalId.substring(finalId.length - 4)
        }
        return finalId
    }


    fun isValidPhone(phone: String?): Boolean {
        // Only the length is checked, so any 11 characters pass.
        if (null == phone || phone.length != 11) {
            return false
        }
        return true
    }

    fun stringList2StringCommaNull(strList: List<String?>?): String? {
        return stringList2StringWithDefault(strList, ",", null)
    }

    private fun stringList2StringWithDefault(strList: List<String?>?, splitText: String, defaultString: String?): String? {
        // A null or empty list yields the default, but a list whose items are all null or empty
        // yields an empty string; [a, null, b] becomes a,b.
        if (strList.isNullOrEmpty()) {
            return defaultString
        }
        val sb = StringBuilder()
        strList.forEachIndexed { index, s ->
            if (s.isNullOrEmpty()) {
                return@forEachIndexed
            }
            if (sb.isNotEmpty()) {
                sb.append(splitText)
            }
            sb.append(s)
        }
        return sb.toString()
    }

    /**
     * @return 当totalDesc为空，则返回空数组；当delimiterList为空，则返回包含totalDesc的数组
     */
    fun split(totalDesc: String?, delimiterList: List<String?>?): List<String> {
        if (totalDesc.isNullOrEmpty()) {
            return ArrayList()
        }
        if (delimiterList.isNullOrEmpty()) {
            return ArrayList<String>().apply {
                add(totalDesc)
            }
        }
        // Each delimiter is applied to the output of the previous one, and any exception turns the
        // whole result into an empty list.
        var tempList: ArrayList<String> = ArrayList()
        try {
            tempList = ArrayList<String>().apply {
                add(totalDesc)
            }
            delimiterList.forEach {
                tempList = splitArray(tempList, it)
            }
        } catch (e: Throwable) {
            tempList = ArrayList()
        }
        return tempList
    }

    private fun splitArray(sourceList: List<String>?, delimiter: String?): ArrayList<String> {
        val targetList = ArrayList<String>()
        if (sourceList.isNullOrEmpty()) {
            return ArrayList()
        }
        sourceList.forEach { totalString ->
            if (delimiter.isNullOrEmpty()) {
                targetList.add(totalString)
            } else {
                totalString.splitToSequence(delimiter).forEachIndexed { index, s ->
                    if (s.isNotEmpty()) {
                        targetList.add(s)
                    }
                    // Adds the delimiter after every piece except the last, so a,b split by a
                    // comma gives [a, ",", b]; an empty leading piece is dropped while its
                    // delimiter is kept.
                    if (index != totalString.splitToSequence(delimiter).count() - 1) {
                        targetList.add(delimiter)
                    }
                }
            }
        }
        return targetList
    }
}
