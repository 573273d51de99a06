/*
 * Shows the user's shipping addresses in a pull-to-refresh list and lets them add, edit, delete or
 * pick one. onCreate reads two intent extras, then sets up the views, click handlers and LiveData
 * observers, and starts the first load. Every reload goes through loadNewData, which turns the
 * spinner on; the list observer turns it off. Tapping a row either sends the address to an order
 * (when the auto-supply extra is present), returns it to the caller (select mode), or does
 * nothing. Add and edit screens are started for a result, and any OK result, like a finished
 * delete, reloads the list.
 */
package com.weltavan.niumowang.other.addresslist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.applog.tracker.Tracker
import com.chenenyu.router.Router
import com.chenenyu.router.annotation.Route
import com.weltavan.module.base.MFV2Activity
import com.weltavan.module.commonui.dialog.loading.MFLoadingDialog
import com.weltavan.module.ktx.dp2px
import com.weltavan.module.network.callback.MFRespListener
import com.weltavan.module.route.info.AddressListAutoSupplyEn
import com.weltavan.module.third.eventbus.react.EmitReactEvent
import com.weltavan.module.utils.LLogUtils
import com.weltavan.module.view.dialog.LuxAlertDialog
import com.weltavan.module.view.lux.LuxCommonAdapterEmptyView
import com.weltavan.module.view.toast.LuxToast
import com.weltavan.niumowang.app.entity.api.AddressEn
import com.weltavan.niumowang.app.helper.ResourceHelper
import com.weltavan.niumowang.other.R
import com.weltavan.niumowang.other.addressadd.vm.AddAddressPresenter
import com.weltavan.niumowang.other.addresslist.adapter.AddressListAdapter
import com.weltavan.niumowang.other.addresslist.vm.AddressListViewModel
import com.weltavan.niumowang.other.databinding.AddressActivityAddressBinding
import org.json.JSONException

@Route("address_list")
class AddressListActivity : MFV2Activity() {
    /**
     * Non-null only when the "addressAutoSupply" extra was passed; a row tap then submits the
     * address for that order instead of returning it.
     */
    private var addressAutoSupplyEn: AddressListAutoSupplyEn? = null
    private lateinit var binding: AddressActivityAddressBinding
    private lateinit var viewModel: AddressListViewModel
    /**
     * Select mode is false when the intent or the "addressIsSelect" extra is missing.
     */
    private var addressIsSelect = false

    //地址列表
    private val addressListAdapter = AddressListAdapter()
    /**
     * Kept in a field so the success and failure callbacks of the update request can dismiss the
     * dialog that handleItemClick showed.
     */
    private var loadingDialog: MFLoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddressActivityAddressBinding.inflate(layoutInflater)
        viewModel = ViewModelProvider(this).get(AddressListViewModel::class.java)

        setContentView(binding.root)

        addressIsSelect = intent?.getBooleanExtra("addressIsSelect", false) ?: false
        addressAutoSupplyEn =
            intent?.getSerializableExtra("addressAutoSupply") as AddressListAutoSupplyEn?
        LLogUtils.v("addressIsSelect = $addressIsSelect, supply isUpdate = ${addressAutoSupplyEn?.isUpdate}")

        initView()
        initViewClick()
        initObservers()
        loadNewData()
    }

    private fun initView() {
        binding.titleRightText.text = "新增地址"
        binding.titleRightText.setOnClickListener {
            Tracker.onClick(it)
            // Request code 101 marks a new address and 102 an edit, but onActivityResult reloads
            // on RESULT_OK without checking which.
            AddAddressPresenter.toAddAddressActivity(this, null, getAddressCount(), 101)
        }

        binding.address.layoutManager = LinearLayoutManager(this)
        binding.address.adapter = addressListAdapter

        // Pushes the refresh spinner 64dp down from the top.
        binding.pullrefreshLayout.setProgressViewOffset(false, 0, 64.dp2px)
        ResourceHelper.setSwipeRefreshLayoutColors(binding.pullrefreshLayout)
    }

    private fun initViewClick() {
        // Only these two views inside a row raise item-child clicks; taps elsewhere in the row are
        // ignored.
        addressListAdapter.addChildClickViewIds(
            R.id.addressTipsLayout,
            R.id.addressEditIv
        )
        addressListAdapter.setOnItemChildClickListener { _, view, position ->
            val addressEn: AddressEn? = addressListAdapter.getItemOrNull(position)
            when (view.id) {
                R.id.addressTipsLayout -> {
                    handleItemClick(addressEn)
                }

                R.id.addressEditIv -> {
                    AddAddressPresenter.toAddAddressActivity(this, addressEn, getAddressCount(), 102)
                }
            }
        }
        addressListAdapter.addChildLongClickViewIds(R.id.addressTipsLayout)
        addressListAdapter.setOnItemChildLongClickListener { _, view, position ->
            when (view.id) {
                R.id.addressTipsLayout -> {
                    val addressEn: AddressEn? = addressListAdapter.getItemOrNull(position)
                    handleDelete(addressEn)
                }
            }
            // Returning true consumes the long press whatever view was hit, even one not matched
            // above.
            true
        }

        binding.pullrefreshLayout.setOnRefreshListener {
            loadNewData()
        }
    }

    private fun initObservers() {
        viewModel.addressListLiveData.observe(this, {
            // The spinner is cleared on every emission, including null or empty lists.
            binding.pullrefreshLayout.isRefreshing = false
            addressListAdapter.setNewInstance(it)
            // The empty view is attached only here, when the list is null or empty; a non-empty
            // list shows rows instead.
            if (it.isNullOrEmpty()) {
                val emptyView =
                    LuxCommonAdapterEmptyView.newInstance(
                        this,
                        "暂无收货地址",
                        "点击右上方按钮新增收货地址哦"
                    )
                emptyView?.setIcon(R.drawable.app_result_address_no_data)
                emptyView?.setMoreBtnClickListener {
                    Router.build("app_main")
                        .with("TAB_TYPE", "home")
                        .go(this)
                }
                // newInstance may return null, so the empty view is only set when one was built.
                if (emptyView != null) {
                    addressListAdapter.setEmptyView(emptyView)
                }
            }
        })

        // A finished delete reloads the whole list rather than removing the row locally.
        viewModel.addressDeleteLiveData.observe(this, {
            loadNewData()
        })
    }

    private fun loadNewData() {
        binding.pullrefreshLayout.isRefreshing = true
        viewModel.loadAddressList()
    }

    private fun getAddressCount(): Int {
        val addressLiveData = viewModel.addressListLiveData
        // Gives 0 before the first load or while the value is null; with three loaded addresses it
        // gives 3.
        return if (addressLiveData.value != null) {
            addressLiveData.value?.size ?: 0
        } else {
            0
        }
    }

    private fun handleItemClick(addressEn: AddressEn?) {
        addressEn ?: return

        // Auto-supply takes priority over select mode: the early return means setResultOk is never
        // reached when both extras are set.
        if (this.addressAutoSupplyEn != null) {
            loadingDialog = MFLoadingDialog.newInstance("请求中")
            loadingDialog?.show(supportFragmentManager)
            // Read once before the request, so the toast matches the action sent: true sends
            // "ADDRESS_UPDATE", false or missing sends "ADDRESS_SUPPLEMENT".
            val isUpdate = addressAutoSupplyEn?.isUpdate ?: false
            viewModel.requestAddressUpdate(
                addressAutoSupplyEn?.orderId,
                if (addressAutoSupplyEn?.isUpdate == true) "ADDRESS_UPDATE" else "ADDRESS_SUPPLEMENT",
                addressEn,
                object : MFRespListener<Any>() {
                    @Throws(JSONException::class)
                    override fun onSuccess(data: Any?) {
                        loadingDialog?.dismiss()
                        LuxToast.showToast(if (isUpdate) "收货地址修改成功" else "收货地址补录成功")
                        // Asks the React side to refresh this order's details before the screen
                        // closes.
                        EmitReactEvent.postOrderDetailRefresh(addressAutoSupplyEn?.orderId)
                        finish()
                    }

                    override fun onFailure(statusCode: Int, reason: String?, error: Throwable?) {
                        // After the base handling, the dialog is dismissed and the screen stays
                        // open so the user can pick another address.
                        super.onFailure(statusCode, reason, error)
                        loadingDialog?.dismiss()
                        LuxToast.showToast(if (isUpdate) "收货地址修改失败" else "收货地址补录失败")
                    }
                })
            return
        }
        if (addressIsSelect) {
            setResultOk(addressEn)
        }
    }

    private fun setResultOk(addressEn: AddressEn?) {
        addressEn ?: return
        val intent = Intent()
        // The caller reads the chosen address under the key "intent:data".
        intent.putExtra("intent:data", addressEn)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    private fun handleDelete(addressEn: AddressEn?) {
        LuxAlertDialog.Builder().apply {
            title = "是否删除地址"
            cancelText = "取消"
            cancelAutoDismiss = true
            confirmText = "删除"
            // Deletion runs only on confirm; if addressEn is null, a null id is passed to
            // deleteAddress.
            confirmListener = {
                viewModel.deleteAddress(addressEn?.addressOID)
            }
            confirmAutoDismiss = true
        }
            .build()
            .show(supportFragmentManager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            loadNewData()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is routed through onBackPressed and the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
