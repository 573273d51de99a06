/*
 * A tappable entry row that shows a title and forwards clicks to a caller-supplied callback. Each
 * click on the root is first reported to the Tracker and then handed to the callback.
 */
package com.weltavan.niumowang.show.showdetail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bytedance.applog.tracker.Tracker
import com.weltavan.niumowang.show.databinding.ShowViewDetailPresaleWecomEntryBinding

class ShowDetailPresaleWeComEntryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ShowViewDetailPresaleWecomEntryBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setTitle(title: String?) {
        // A null title becomes an empty string, so the visible text and the accessibility
        // description always match.
        binding.entryTitle.text = title.orEmpty()
        contentDescription = title.orEmpty()
    }

    fun setOnEntryClickListener(listener: (() -> Unit)?) {
        // The handler is set even when listener is null, so clicks are still reported to the
        // Tracker.
        binding.root.setOnClickListener { view ->
            Tracker.onClick(view)
            listener?.invoke()
        }
    }
}
