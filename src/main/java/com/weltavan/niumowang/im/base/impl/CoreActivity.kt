package com.weltavan.niumowang.im.base.impl

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the IM screens; [CoreMvvmActivity] adds its view model as an observer of this lifecycle.
 */
open class CoreActivity : AppCompatActivity()
