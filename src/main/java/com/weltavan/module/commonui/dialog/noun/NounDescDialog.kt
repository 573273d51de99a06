/*
 * Full-width, bottom-aligned dialog fragment that shows an optional title above a RecyclerView of
 * NounDescItem rows. Its title and rows travel only in the arguments Bundle that newInstance
 * fills. initView reads them back once the view exists, so the dialog can rebuild its content
 * whenever the fragment is recreated with its arguments. The adapter picks a row layout for each
 * item from its viewItemType.
 */
package com.weltavan.module.commonui.dialog.noun

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.weltavan.module.base.MFV2DialogFragment
import com.weltavan.module.commonui.dialog.noun.provider.NounDescDefaultProvider
import com.weltavan.module.commonui.dialog.noun.provider.NounDescSingleProvider
import com.weltavan.module.commonui.dialog.noun.provider.NounDescTableProvider
import com.weltavan.module.ktx.visibleOrGone
import com.weltavan.niumowang.app.R
import com.weltavan.niumowang.app.databinding.CommonDialogNounDescBinding

class NounDescDialog : MFV2DialogFragment() {

    /**
     * This is null until onViewCreated binds it, and every access uses ?. so calls made before
     * that do nothing.
     */
    private var binding: CommonDialogNounDescBinding? = null
    /**
     * Each dialog instance has its own adapter, attached to the list in initView.
     */
    private var descAdapter = NounDescAdapter()

    override fun getLayoutResId(): Int {
        return R.layout.common_dialog_noun_desc
    }

    /**
     * @param view               内容 view 
     * @param savedInstanceState 保存的状态
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding has to come first, because both init methods reach their views through it.
        binding = CommonDialogNounDescBinding.bind(view)
        initView()
        initViewClick()
    }

    private fun initView() {
        val title = arguments?.getString(KEY_TITLE)
        binding?.nounTitle?.apply {
            // The title view is hidden for a null or empty title. Its text is still assigned
            // afterward.
            visibleOrGone(!title.isNullOrEmpty())
        }
        binding?.nounTitle?.text = title
        binding?.nounRv?.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = descAdapter
        }
        // The rows come from the arguments. They are null if newInstance was given a null list.
        descAdapter.setNewInstance(arguments?.getParcelableArrayList(KEY_DESC_LIST))
    }

    private fun initViewClick() {
        binding?.nounClose?.setOnClickListener {
            // Dismissing while allowing state loss avoids the exception a plain dismiss throws
            // after the host has saved its state.
            dismissAllowingStateLoss()
        }
    }

    override fun getWidth(): Int = WindowManager.LayoutParams.MATCH_PARENT

    override fun gravity(): Int = Gravity.BOTTOM

    private class NounDescAdapter :
        BaseProviderMultiAdapter<NounDescItem>() {

        init {
            // There is one provider per row layout. The value that getItemType returns selects
            // among them.
            addItemProvider(NounDescDefaultProvider())
            addItemProvider(NounDescTableProvider())
            addItemProvider(NounDescSingleProvider())
        }

        override fun getItemType(data: List<NounDescItem>, position: Int): Int {
            // A position outside the list falls back to the default type instead of throwing. For
            // example, position 3 of a three-item list gives NOUN_TYPE_DEFAULT.
            return if (position in 0 until data.size) data[position].viewItemType else NounDescItem.NOUN_TYPE_DEFAULT
        }
    }


    companion object {
        private const val KEY_TITLE = "noun_title"
        private const val KEY_DESC_LIST = "noun_desc_list"

        /**
         * Both values are stored in the Bundle as given, nulls included. The dialog reads them
         * back under the same keys.
         */
        fun newInstance(title: String?, descList: ArrayList<NounDescItem>?): NounDescDialog {
            val args = Bundle()
            args.putString(KEY_TITLE, title)
            args.putParcelableArrayList(KEY_DESC_LIST, descList)
            val fragment = NounDescDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
