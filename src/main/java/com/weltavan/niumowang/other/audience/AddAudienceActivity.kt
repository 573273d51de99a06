/*
 * Collects a name, ID type, ID number and phone for a new audience entry, sends them to the view
 * model, and finishes with RESULT_OK once saving reports success. The ID type starts as ID_CARD
 * and changes only when the chooser dialog confirms a choice. Opening the dialog also requests the
 * type list, and each list that arrives through LiveData is pushed into the dialog along with the
 * current selection. The save button is disabled on each tap and enabled again on every save
 * result.
 */
package com.weltavan.niumowang.other.audience

import com.weltavan.module.view.toast.LuxToast
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.chenenyu.router.annotation.Route
import com.weltavan.module.base.MFV2Activity
import com.weltavan.niumowang.other.audience.dialog.IdTypeChooseDialog
import com.weltavan.niumowang.other.audience.vm.AddAudienceViewModel
import com.weltavan.niumowang.other.common.data.entity.UserAudienceIdTypeEn
import com.weltavan.niumowang.other.databinding.OtherActivityAddAudienceBinding
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

@Route("audience_create")
class AddAudienceActivity : MFV2Activity() {

    /**
     * These stay null until onCreate runs, so every use goes through null-safe calls.
     */
    private var viewModel: AddAudienceViewModel? = null
    private var binding: OtherActivityAddAudienceBinding? = null
    private var selectedIdType: UserAudienceIdTypeEn? = null

    private var idTypeDialog: IdTypeChooseDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OtherActivityAddAudienceBinding.inflate(layoutInflater)
        binding?.apply { setContentView(root) }
        // The view model must be assigned before observeViewModel runs; otherwise the observers
        // are never registered.
        viewModel = ViewModelProvider(this@AddAudienceActivity)[AddAudienceViewModel::class.java]
        observeViewModel()
        bindClickListeners()
        // 默认选中身份证
        this.setIdType(UserAudienceIdTypeEn("ID_CARD", "身份证"))
    }

    private fun observeViewModel() {
        this.viewModel?.idTypeListLiveData?.observe(this) { idTypeList -> this.updateIdTypeList(idTypeList) }
        this.viewModel?.addSuccessLiveData?.observe(this) { success -> this.onAddSuccess(success) }
    }

    /**
     * If no dialog has been created yet, the list is dropped, since only an open dialog shows it.
     */
    private fun updateIdTypeList(idTypeList: ArrayList<UserAudienceIdTypeEn>?) {
        this.idTypeDialog?.refreshTypeList(idTypeList, this.selectedIdType)
    }

    private fun onAddSuccess(success: Boolean?) {
        // The button is re-enabled on every emission, including false or null, so the user can
        // retry; only true closes the screen.
        binding?.aaSaveTv?.isClickable = true
        if (success == true) {
            LuxToast.showToast("保存成功")
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    private fun bindClickListeners() {
        binding?.aaSaveTv?.setOnClickListener { view -> this.onSaveClick(view) }
        binding?.aaIdTypeLayout?.setOnClickListener { view -> this.onIdTypeLayoutClick(view) }
    }

    private fun onSaveClick(view: View) {
        // Disabling the button blocks repeated submits while the request is pending; onAddSuccess
        // enables it again.
        binding?.aaSaveTv?.isClickable = false
        // Missing text becomes an empty string; no input is checked here before the request.
        val name = binding?.aaNameEt?.text?.toString() ?: ""
        val idNo = binding?.aaIdNoEt?.text?.toString() ?: ""
        val phone = binding?.aaPhone?.text?.toString() ?: ""
        viewModel?.requestAudienceAdd(name, selectedIdType?.idType, idNo, phone)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun onIdTypeLayoutClick(view: View) {
        // The dialog is shown before the request so that the list it triggers has a dialog to land
        // in.
        showIdTypeDialog()
        viewModel?.requestAudienceIdTypes()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    private fun setIdType(idTypeEn: UserAudienceIdTypeEn?) {
        selectedIdType = idTypeEn
        binding?.aaIdTypeTv?.text = idTypeEn?.description
    }

    private fun showIdTypeDialog() {
        // This guard stops a second dialog from stacking over a visible one; otherwise each call
        // builds a fresh instance and replaces the stored reference.
        if (idTypeDialog?.isVisible == true) return

        idTypeDialog = IdTypeChooseDialog.newInstance()
        idTypeDialog?.setOnConfirmClickListener { en -> setIdType(en) }
        // The dialog can ask for the type list again on its own, and the result arrives through
        // the same observer.
        idTypeDialog?.setOnLoadDataListener { viewModel?.requestAudienceIdTypes() }
        idTypeDialog?.show(supportFragmentManager)
    }

}
