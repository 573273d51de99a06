/*
 * Builds a row of single-character EditText boxes for typing a verification code. XML attributes
 * set the box count, input type, size, colors, backgrounds and cursor. Each box takes one
 * character through its length filters. Its text watcher then moves focus to the first empty box,
 * and once the last box is filled, the joined characters go to the listener's onComplete. Delete
 * key-down events step focus backward, and onMeasure sizes the boxes as squares and spreads the
 * spare width as margins between them.
 */
package com.weltavan.module.view.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.weltavan.module.ktx.dp2px
import com.weltavan.niumowang.app.R

/**
 * The view is its own OnKeyListener and registers on every box it creates, so one onKey handles
 * delete for all of them.
 */
class VerifyCodeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs), View.OnKeyListener {
    /**
     * Time of the last delete key-down; isFastClick reads and updates it.
     */
    private var lastClickTime: Long = 0
    private var putCodeListener:OnPutCodeListener? = null
    private var etNumber = 4 //验证码格个数，比如四位或者六位验证码
    private var etInputType:VCInputType
    private var etWidth= 0
    private var etTextColor = 0
    private var etTextSize = 0f
    private var etTextBgTodo = 0
    private var etTextBgIng = 0
    private var etTextBgDone = 0
    private var cursorDrawableRes = -1

    init {
        // Must be set before the attribute read below, which uses this value's ordinal as the
        // default input type.
        etInputType = VCInputType.NUMBER
        etWidth = 32
        etTextColor = Color.BLACK
        etTextSize = 18f
        etTextBgTodo = -0x1
        etTextBgIng = -0x1
        etTextBgDone = -0x1
        cursorDrawableRes = -0x1
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeView)
        etNumber = typedArray.getInteger(R.styleable.VerifyCodeView_vcv_et_number, 4)
        // The attribute value is used as an index into the enum, so the XML values must follow the
        // declaration order; 2 gives TEXT, and a value outside 0 to 3 makes the lookup throw.
        val typeId: Int = typedArray.getInt(R.styleable.VerifyCodeView_vcv_et_inputType, etInputType.ordinal)
        etInputType = VCInputType.values().get(typeId)
        etWidth = typedArray.getDimensionPixelSize(R.styleable.VerifyCodeView_vcv_et_width, 32.dp2px)
        etTextColor = typedArray.getColor(R.styleable.VerifyCodeView_vcv_et_text_color, -0x1000000)
        // The size is read in pixels and applied with COMPLEX_UNIT_PX, so the fallback 16 means 16
        // raw pixels.
        etTextSize = typedArray.getDimensionPixelSize(R.styleable.VerifyCodeView_vcv_et_text_size, 16).toFloat()
        etTextBgTodo = typedArray.getResourceId(R.styleable.VerifyCodeView_vcv_et_bg_todo, mf.common.res.R.drawable.common_shape_ffffff_r4_stroke1_eaeaeb)
        etTextBgIng = typedArray.getResourceId(R.styleable.VerifyCodeView_vcv_et_bg_ing, mf.common.res.R.drawable.common_shape_ffffff_r4_stroke1_eaeaeb)
        etTextBgDone = typedArray.getResourceId(R.styleable.VerifyCodeView_vcv_et_bg_done, mf.common.res.R.drawable.common_shape_ffffff_r4_stroke1_eaeaeb)
        cursorDrawableRes = typedArray.getResourceId(R.styleable.VerifyCodeView_vcv_et_cursor, mf.common.res.R.drawable.common_view_verify_code_cursor)
        typedArray.recycle()
        // The boxes are created once here, so etNumber cannot change after construction.
        initView()
    }

    /**
     * Empties every box and makes them all unfocusable, then gives focus to the first box. The
     * watcher returns early on empty text, so clearing fires no listener callback.
     */
    fun clearNumber() {
        val childCount = childCount
        for (index in 0 until childCount) {
            val editText = getChildAt(index) as? EditText
            editText?.text?.clear()
            editText?.isFocusable = false
            editText?.isCursorVisible = false
            if (index == 0) {
                setEditTextFocusable(editText)
            }
        }
    }

    /**
     * Only the children change state, since super.setEnabled is not called here.
     */
    override fun setEnabled(enabled: Boolean) {
        val childCount = childCount
        for (index in 0 until childCount) {
            getChildAt(index)?.isEnabled = enabled
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL && event?.action == KeyEvent.ACTION_DOWN) {
            // Both the down and up events reach this listener, and only the down event steps
            // back. A down event within 100 ms of the previous one is skipped.
            if (isFastClick()) {
            } else {
                backFocusInner()
            }
        }
        // Returning false leaves the event unconsumed, so the box's default key handling still
        // runs.
        return false
    }

    /**
     * Boxes are added in order, so each box's child index, id and position are the same number;
     * only the first starts focusable with a cursor.
     */
    private fun initView() {
        (0 until etNumber).forEach { index ->
            val editText = EditText(context)
            initEditText(editText, index)
            addView(editText)
            val isFocusable = index == 0
            editText.isFocusable = index == 0
            editText.isCursorVisible = isFocusable
            editText.setOnClickListener { putCodeListener?.onClick(editText, index) }
        }
    }

    private fun initEditText(editText: EditText, index: Int) {
        editText.gravity = Gravity.CENTER
        // Ids start at 0 and match the box position.
        editText.id = index
        editText.isCursorVisible = true
        editText.setTextColor(etTextColor)
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, etTextSize)
        editText.maxLines = 1
        // The custom filter runs first and cuts input to one character. The plain LengthFilter(1)
        // after it rejects any insert that would make a filled box longer than one character.
        editText.filters = arrayOf<InputFilter>(
            object : InputFilter.LengthFilter(1) {
                // A paste of at least etNumber characters into the first box gives each box its
                // matching character through setText, which runs that box's own filters and
                // watcher. Pasting 123456 into four boxes sends 1, 2, 3 and 4 and ignores the
                // rest. The empty return replaces the pasted text in this insertion.
                override fun filter(
                    source: CharSequence,
                    start: Int,
                    end: Int,
                    dest: Spanned,
                    dstart: Int,
                    dend: Int
                ): CharSequence {
                    // 在第一格粘贴完整验证码时分发到各个输入框
                    if (source.length >= etNumber && index==0){
                        (0 until etNumber).forEach { index ->
                            (getChildAt(index) as? EditText)?.setText(source[index].toString())
                        }
                        return ""
                    }
                    // Otherwise only the first character is kept, and an empty source, as in a
                    // deletion, stays empty.
                    return if (source.isNotEmpty()) "${source[0]}" else ""
                }
            },
            InputFilter.LengthFilter(1)
        )
        when (etInputType) {
            VCInputType.NUMBER -> editText.inputType = InputType.TYPE_CLASS_NUMBER
            VCInputType.NUMBER_PASSWORD -> editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            VCInputType.TEXT -> editText.inputType = InputType.TYPE_CLASS_TEXT
            VCInputType.TEXT_PASSWORD -> editText.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            else -> editText.inputType = InputType.TYPE_CLASS_NUMBER
        }
        editText.setPadding(0, 0, 0, 0)
        editText.setBackgroundResource(etTextBgTodo)
        // setTextCursorDrawable exists from API 29. On older versions the resource is written into
        // TextView's mCursorDrawableRes field by reflection, and any failure leaves the default
        // cursor.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
            editText.setTextCursorDrawable(cursorDrawableRes)
        } else {
            try {
                val field =TextView::class.java.getDeclaredField("mCursorDrawableRes")
                field.isAccessible = true
                field.set(editText, cursorDrawableRes)
            } catch (ignored: Exception) {
            }
        }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}
            // Empty text returns early, so deleting neither advances focus nor calls onPutCode.
            // Any other change runs focus() first, so on the last character onComplete fires
            // before onPutCode.
            override fun afterTextChanged(editable: Editable?) {
                if (editable == null || editable.isEmpty()) {
                    return
                }
                focus()
                if (putCodeListener != null) {
                    putCodeListener!!.onPutCode()
                }
            }
        })

        editText.setOnKeyListener(this)
        editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                editText.setBackgroundResource(etTextBgIng)
            } else {
                val text = editText.text
                if (text.isNullOrEmpty()) {
                    editText.setBackgroundResource(etTextBgTodo)
                } else {
                    editText.setBackgroundResource(etTextBgDone)
                }
            }
        }
    }

    /**
     * Walks the boxes from the first, making filled ones unfocusable and focusing the first empty
     * one. With 1, 2, _, _ focus goes to the third box. The loop runs to its end only when every
     * box is filled, and then the code is joined.
     */
    private fun focus() {
        var i = 0
        val length = childCount
        while (i < length) {
            // Every child is cast to EditText, so adding any other kind of child to this layout
            // would throw here.
            val et = getChildAt(i) as EditText
            val text = et.text
            if (text.isNullOrEmpty()) {
                setEditTextFocusable(et)
                return
            } else {
                et.isCursorVisible = false
                et.isFocusable = false
            }
            i++
        }

        val lastText: Editable? = (getChildAt(childCount - 1) as? EditText)?.text
        if (lastText.isNullOrEmpty().not()){
            doResultComplete()
        }
    }

    /**
     * Focuses and returns the first empty box, or the last box when all are filled; null only when
     * there are no children. Unlike focus(), it leaves earlier boxes focusable and never calls the
     * listener.
     */
    fun refocusWhenInput():EditText?{
        var i = 0
        val length = childCount
        while (i < length) {
            val et = getChildAt(i) as EditText
            val text = et.text
            if (text.isNullOrEmpty()) {
                setEditTextFocusable(et)
                return et
            }else if(i == childCount-1){
                setEditTextFocusable(et)
                return et
            }
            i++
        }
        return null
    }

    /**
     * 将焦点设置到最后一个输入框
     */
    fun reBackFocus(){
        setEditTextFocusable(getChildAt(childCount -1) as? EditText)
    }

    /**
     * Scans from the last box for the one holding focus and does nothing when that is the first
     * box. An empty focused box passes focus to the previous box, clears that box's character and
     * becomes unfocusable, so 1, 2, 3, _ with focus on the fourth becomes 1, 2, _, _ with focus on
     * the third. A filled focused box is cleared and keeps focus.
     */
    private fun backFocusInner() {
        for (i in childCount - 1 downTo 0) {
            val et = getChildAt(i) as EditText
            if (et.hasFocus()) {
                if (i == 0) {
                    return
                }
                val text = et.text
                if (text.isEmpty()) {
                    val preEt = getChildAt(i - 1) as? EditText
                    setEditTextFocusable(preEt)
                    // The watcher ignores empty text, so this clear does not pull focus forward
                    // again.
                    preEt?.text?.clear()
                    et.isFocusable = false
                    et.isCursorVisible = false
                } else {
                    et.text.clear()
                    setEditTextFocusable(et)
                }
                break
            }

        }
    }

    //结果拼接
    private fun doResultComplete() {
        // Joins the boxes in child order; with no listener set, the result is dropped.
        val result = StringBuilder()
        val length = childCount
        for (i in 0 until length) {
            val et = getChildAt(i) as EditText
            result.append(et.text)
        }
        if (putCodeListener != null) {
            putCodeListener!!.onComplete(result.toString())
        }
    }

    fun setOnPutCodeListener(putCodeListener: OnPutCodeListener?) {
        this.putCodeListener = putCodeListener
    }

    /**
     * Rebuilt from the boxes on each read, so gaps are skipped: 1, _, 3, 4 reads as 134.
     */
    val completeText: String
        get() {
            val result = StringBuilder()
            val length = childCount
            for (i in 0 until length) {
                val et = getChildAt(i) as EditText
                result.append(et.text)
            }
            return result.toString()
        }

    private fun setEditTextFocusable(editText: EditText?) {
        editText?.isFocusable = true
        editText?.isCursorVisible = true
        // Focusable in touch mode is set as well, because requestFocus in touch mode needs it. A
        // null box is ignored.
        editText?.isFocusableInTouchMode = true
        editText?.requestFocus()
    }

    /**
     * onPutCode follows each non-empty text change, onComplete receives the joined code, and
     * onClick receives the tapped box and its position.
     */
    interface OnPutCodeListener {
        fun onPutCode()
        fun onComplete(content: String)
        fun onClick(editText: EditText?, index: Int)
    }

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sets each child's size and margins before super measures them. If the boxes do not fit,
        // each shrinks to width/etNumber with no margins. Otherwise, content 300 px with four 60
        // px boxes leaves 60 spare, margin 60/(2*3) = 10, three 20 px gaps, and a row that fills
        // all 300 px.
        val width = MeasureSpec.getSize(widthMeasureSpec) - paddingStart - paddingEnd
        // A local copy, so shrinking here keeps the configured size for later passes.
        var etWidth = this.etWidth
        var margin=0
        if (etWidth*etNumber>width){
            etWidth = width/etNumber
            margin = 0
        }else{
            val spaceWidth = width - etWidth*etNumber
            margin = spaceWidth/(2 * (etNumber-1))
        }
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            var lp = childView.layoutParams
            if (lp == null) {
                lp = LayoutParams(etWidth, etWidth)
            }
            lp.width = etWidth
            lp.height = etWidth
            if (lp is ViewGroup.MarginLayoutParams){
                // The first box gets no left margin and the last no right margin, so the row sits
                // flush with the padding.
                if (i == 0){
                    (lp).leftMargin = 0
                    (lp).rightMargin = margin
                }else if(i == (childCount-1)){
                    (lp).leftMargin = margin
                    (lp).rightMargin = 0
                }else{
                    (lp).leftMargin = margin
                    (lp).rightMargin = margin
                }
            }
            childView.layoutParams = lp
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

   /**
    * True when called within 100 ms of the previous call. The time is updated either way, so key
    * repeats faster than that keep being skipped.
    */
   private fun isFastClick(): Boolean {
        val currentTimeMillis = System.currentTimeMillis()
        return if (currentTimeMillis - lastClickTime <= 100) {
            lastClickTime = currentTimeMillis
            true
        } else {
            lastClickTime = currentTimeMillis
            false
        }
    }

    /**
     * The order matters because the vcv_et_inputType attribute indexes values().
     */
    enum class VCInputType {
        /**
         * 数字
         */
        NUMBER,

        /**
         * 数字密码
         */
        NUMBER_PASSWORD,

        /**
         * 字符
         */
        TEXT,

        /**
         * 字符密码
         */
        TEXT_PASSWORD;
    }
}
