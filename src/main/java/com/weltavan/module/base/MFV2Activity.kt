/*
 * Base activity that applies the status bar style after every setContentView variant and reports
 * screen views and back presses through MFTrackUtils. It also owns a CompositeDisposable that
 * gathers Rx subscriptions from registerDisposable or addToComposite and is cleared in onDestroy.
 * Subclasses turn screen tracking on by returning a non-null value from getScreenEnum, and can add
 * properties in appendTrackParam. Both run on each resume and after each activity result.
 */
package com.weltavan.module.base

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.weltavan.module.third.rxjava.OnDisposableRegisterListener
import com.weltavan.module.third.track.MFTrackUtils
import com.weltavan.module.utils.lux.LuxStatusBarHelper
import com.weltavan.module.utils.lux.res2Color
import com.weltavan.niumowang.app.track.MTLScreenTrackEnum
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import mf.common.res.R
import org.json.JSONObject

open class MFV2Activity : AppCompatActivity(), OnDisposableRegisterListener {

    private val compositeDisposable = CompositeDisposable()

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        afterSetContentView()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        afterSetContentView()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        afterSetContentView()
    }

    /**
     * Runs after each of the three setContentView overloads, so the translucent status bar colour
     * and light mode apply however the layout was set.
     */
    protected open fun afterSetContentView() {
        LuxStatusBarHelper.translucent(this, R.color.color_872E354A.res2Color())
        LuxStatusBarHelper.setStatusBarLightMode(this)
    }


    override fun onResume() {
        super.onResume()
        MFTrackUtils.onResume()
        trackViewScreen()
    }

    override fun onPause() {
        super.onPause()
        MFTrackUtils.onPause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        trackViewScreen()
    }

    /**
     * Does nothing when getScreenEnum returns null, which is the default. Tracking exceptions are
     * swallowed so they never break onResume or onActivityResult.
     */
    private fun trackViewScreen() {
        getScreenEnum()?.let {
            try {
                val properties = JSONObject()
                appendTrackParam(properties)
                MFTrackUtils.trackViewScreen(it.screenUrl, properties)
            } catch (e: Exception) {
            }
        }
    }

    open fun appendTrackParam(properties: JSONObject) {
        getScreenEnum().let {
            // The key is the literal "$screen_name". With no screen enum the value passed is null.
            properties.put("\$screen_name", it?.screenName)
        }
    }

    open fun getScreenEnum(): MTLScreenTrackEnum? {
        return null
    }

    override fun registerDisposable(disposable: Disposable?) {
        disposable?.let {
            compositeDisposable.add(it)
        }
    }

    fun Disposable.addToComposite(): Disposable {
        compositeDisposable.add(this)
        return this
    }

    /**
     * click_back is tracked before super closes or navigates back, and any tracking exception is
     * ignored so the back press still goes through.
     */
    override fun onBackPressed() {
        try {
            val properties = JSONObject()
            appendTrackParam(properties)
            MFTrackUtils.track("click_back", properties)
        } catch (e: Exception) {
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }
}
