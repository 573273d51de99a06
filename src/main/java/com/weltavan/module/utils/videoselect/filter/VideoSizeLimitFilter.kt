/*
 * Blocks picking any video larger than 50 MiB (52,428,800 bytes) by returning an incapable cause
 * with a message; smaller videos and null items return null and pass.
 */
package com.weltavan.module.utils.videoselect.filter

import android.content.Context
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.filter.Filter
import com.zhihu.matisse.internal.entity.IncapableCause
import com.zhihu.matisse.internal.entity.Item

class VideoSizeLimitFilter : Filter() {
    override fun constraintTypes(): Set<MimeType> {
        return MimeType.ofVideo()
    }

    override fun filter(context: Context?, item: Item?): IncapableCause? {
        item ?: return null
        if (item.size > 50 * 1024 * 1024) {
            return IncapableCause("视频大小超过限制，请重新选择")
        }
        return null
    }

}
