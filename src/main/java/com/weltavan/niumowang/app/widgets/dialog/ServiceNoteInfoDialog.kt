/*
 * A singleton that passes a client, a fragment manager, a tag list and an optional title and
 * subtitle to NounDescDataUtil.showApRulesWithRequest, with a fixed heading string added as the
 * last argument.
 */
package com.weltavan.niumowang.app.widgets.dialog

import androidx.fragment.app.FragmentManager
import com.weltavan.module.network.MFHttpNet
import com.weltavan.module.commonui.dialog.noun.NounDescDataUtil
import com.weltavan.niumowang.app.entity.api.ServiceNoteTag

object ServiceNoteInfoDialog {

    fun show(
        client: MFHttpNet?,
        fragmentManager: FragmentManager,
        list: List<ServiceNoteTag>?,
        title: String? = null,
        subtitle: String? = null
    ) {
        NounDescDataUtil.showApRulesWithRequest(
            client, fragmentManager, list, title, subtitle, "购买须知"
        )
    }
}
