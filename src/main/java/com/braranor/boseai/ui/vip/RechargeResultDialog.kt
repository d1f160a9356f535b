/*
 * Shows a centred, cancellable recharge result dialog whose icon and bound state switch between
 * success and failure. showResult fills the binding and shows the dialog once. A tap on the bound
 * button reports the last shown state back through the optional ResultListener. dismiss only
 * closes while the owning Activity is alive.
 */
package com.braranor.boseai.ui.vip

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.ScreenUtils
import app.binding.DialogRechargeResultBinding

class RechargeResultDialog(
    val mContext: Context,
    themeResId: Int = 0
) : Dialog(mContext, themeResId), View.OnClickListener {

    lateinit var mBinding: DialogRechargeResultBinding

    init {
        initLayout()
    }

    private fun initLayout() {
        mBinding =
            DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.dialog_recharge_result, null, false)
        mBinding.clickListener = this

        setCanceledOnTouchOutside(true)
        setCancelable(true)
        setContentView(mBinding.root)

        window?.apply {
            // A transparent background plus 30dp of horizontal decor padding keeps the full-width
            // layout inset from both screen edges.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.gravity = Gravity.CENTER
            decorView.setPadding(ScreenUtils.dp2pxi(context, 30f), 0, ScreenUtils.dp2pxi(context, 30f), 0)
        }

        window?.attributes?.run {
            gravity = Gravity.CENTER
            width = WindowManager.LayoutParams.MATCH_PARENT
            // Writing the attributes back is what applies the changed width and gravity to the
            // window.
            window?.attributes = this
        }
    }

    private var listener: ResultListener? = null

    fun setResultListener(listener: ResultListener) {
        this.listener = listener
    }

    fun showResult(isSuccess: Boolean) {
        mBinding.visible = isSuccess
        mBinding.resultCode = if (isSuccess) R.mipmap.icon_recharge_status_yes else R.mipmap.icon_recharge_status_no
        // Repeated calls update the icon and state in place instead of showing the dialog again.
        if (!isShowing) {
            super.show()
        }
    }

    override fun dismiss() {
        try {
            // In every other case, including a non-Activity context, the call does nothing; any
            // exception thrown while closing is printed and swallowed.
            if (mContext is Activity && !mContext.isFinishing && !mContext.isDestroyed && isShowing) {
                super.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface ResultListener {
        fun onResult(isSuccess: Boolean)
    }

    override fun onClick(v: View?) {
        if (v == mBinding.button) {
            listener?.onResult(mBinding.visible as Boolean)
        }
    }
}
