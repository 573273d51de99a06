/*
 * A category picker that is opened for a result and sends back the chosen category. `launch`
 * records an "expand" tracking event, wraps the list in a `ShowCategoryInfo` extra, and starts the
 * screen for a result. `onCreate` reads that extra back and fills a three-column grid. Tapping an
 * item records a click and sets `RESULT_OK` with the item's `showTypeName` under
 * `EXTRA_CATEGORY_TYPE`. The close icon and `finishView` return no result. Every in-code exit goes
 * through `finishActivity`, which records the "collapse" event, and then through `finish`, which
 * plays the push-down exit animation.
 */
package com.weltavan.niumowang.show.showcategory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.weltavan.module.api.entity.ShowHomeCategoryEn
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.niumowang.show.common.helper.ShowTrackHelper
import com.weltavan.niumowang.show.databinding.ShowActivityCategoryBinding
import com.weltavan.niumowang.show.showcategory.adapter.ShowCategoryAdapter
import com.weltavan.niumowang.show.showcategory.entity.ShowCategoryInfo

class ShowCategoryActivity : MFV2Activity() {
    private val categoryAdapter = ShowCategoryAdapter()
    private var binding: ShowActivityCategoryBinding? = null
    private var categoryInfo: ShowCategoryInfo? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A touch outside the window finishes the activity through the framework's own path, not
        // through finishActivity.
        setFinishOnTouchOutside(true)
        // The safe cast gives null when the extra is missing or has another type, so the grid is
        // then filled from a null list.
        categoryInfo = intent?.getSerializableExtra(KEY_CATEGORY_LIST) as? ShowCategoryInfo
        binding = ShowActivityCategoryBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        initView()
        initViewClick()
        // This runs after initView, so the adapter is already attached to the RecyclerView when it
        // receives the list.
        categoryAdapter.setList(categoryInfo?.categoryList)
    }

    private fun initView() {
        binding?.apply {
            categoryRv.layoutManager = GridLayoutManager(this@ShowCategoryActivity, 3)
            categoryRv.adapter = categoryAdapter
        }
    }

    override fun afterSetContentView() {
        super.afterSetContentView()
        // The binding is assigned before setContentView in onCreate, so the header view exists
        // here unless inflation failed.
        LuxStatusBarHelper.viewTopPaddingStatusBar(binding?.showCategoryTop)
    }

    private fun initViewClick() {
        binding?.closeIv?.setOnClickListener {
            Tracker.onClick(it)
            finishActivity()
        }
        binding?.finishView?.setOnClickListener {
            Tracker.onClick(it)
            finishActivity()
        }
        // getItemOrNull guards against a position that no longer matches the data, and such a
        // click is ignored.
        categoryAdapter.setOnItemClickListener { _, _, position ->
            val categoryEn = categoryAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            ShowTrackHelper.trackClickShowType(this, categoryEn, "选择分类", true)
            val intent = Intent().apply {
                putExtra(EXTRA_CATEGORY_TYPE, categoryEn.showTypeName.toString())
            }
            // The result is set before finish so that the caller's onActivityResult receives
            // RESULT_OK and the extra.
            setResult(Activity.RESULT_OK, intent)
            finishActivity()
        }
    }

    /**
     * This is the shared exit for the close icon, the background view and item selection, so the
     * collapse event is recorded once per dismissal.
     */
    private fun finishActivity() {
        ShowTrackHelper.trackCategoryExpand(this, false)
        finish()
    }

    override fun finish() {
        super.finish()
        // The enter animation 0 means none, and the exiting window uses the shared dialog
        // push-down animation.
        overridePendingTransition(0, mf.common.res.R.anim.common_dialog_push_down_out)
    }

    companion object {
        private const val KEY_CATEGORY_LIST = "key_category_list"
        /**
         * This key is public so the caller can read the chosen type from the result intent.
         */
        const val EXTRA_CATEGORY_TYPE = "categoryType"
        /**
         * A null context returns before anything is tracked or started, and requestCode lets the
         * caller match the result.
         */
        fun launch(context: Activity?, requestCode: Int, categoryList: List<ShowHomeCategoryEn>?) {
            context ?: return
            ShowTrackHelper.trackCategoryExpand(context, true)
            context.startActivityForResult(
                Intent(context, ShowCategoryActivity::class.java)
                    .putExtra(KEY_CATEGORY_LIST, ShowCategoryInfo(categoryList)),
                requestCode
            )
        }
    }
}
