package com.braranor.boseai.ui.vip.view

import app.analytics.UmengAnalytics as HttpClientHolder
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.CycleInterpolator
import android.widget.Toast
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.navigation.findNavController
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.wx.WechatUtil
import com.braranor.bose.dataprovider.serverconfig.api.network.ApiResult
import com.braranor.bose.dataprovider.serverconfig.api.network.Status
import com.braranor.bose.dataprovider.serverconfig.model.GenerateRechargeOrderResp
import com.braranor.boseai.ui.setting.H5PageType
import com.braranor.boseai.ui.vip.viewmodel.RechargeVM
import app.binding.RechargeCommitBinding
import app.recharge.RechargeRepository

/**
 * Purchase panel that checks the agreement box, WeChat availability and the selected price, then
 * requests an order and opens its pay URL.
 */
class RechargeCommitView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayoutCompat(context, attrs), View.OnClickListener {

    val mBinding = DataBindingUtil.inflate<RechargeCommitBinding>(LayoutInflater.from(context), R.layout.view_recharge_commit, this, true)

    enum class RechargeType {
        VIP, POINTS
    }

    /**
     * Setting the view model also binds it to the layout. It picks up the view-tree lifecycle
     * owner, which is null if the view is not yet attached.
     */
    var mRechargeVM: RechargeVM? = null
        set(value) {
            field = value
            mBinding.viewModel = value
            mBinding.lifecycleOwner = this.findViewTreeLifecycleOwner()
            refreshLifecycleOwner()
        }

    var mRechargeType: RechargeType? = null

    init {
        mBinding.clickHandler = this
        // At construction the view is usually not attached yet, so this owner can be null until
        // mRechargeVM is set.
        mBinding.lifecycleOwner = this.findViewTreeLifecycleOwner()
        setupAgreementText()
    }

    private fun refreshLifecycleOwner() {
        if (mRechargeVM != null) {
            this.findViewTreeLifecycleOwner()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            mBinding.layoutContainer -> {
                mRechargeVM?.chageCheckProtocol()
            }
            mBinding.submitButton -> {
                // The checks run in order: agreement, then WeChat installed, then a selected
                // price. Any failure stops the purchase before an order is requested.
                if (!validateAgreement()) {
                    return
                }

                if (!WechatUtil.getWxApi(context).isWXAppInstalled) {
                    Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show()
                    return
                }
                // With no selected price nothing is requested and no click event is tracked.
                val price = mRechargeVM?.getSelectedPriceData()?.value ?: return
                val params = RechargeRepository.buildPriceParams(context, price.id.toString())

                // Without a lifecycle owner no order is requested, yet the click event below is
                // still tracked.
                this.findViewTreeLifecycleOwner()?.let { owner ->
                    mRechargeVM?.getGenerateRechargeOrder(params)?.observe(owner, OrderObserver())
                }

                // The event name depends on mRechargeType. When it is null, no event is sent.
                when (mRechargeType) {
                    RechargeType.VIP -> {
                        HttpClientHolder.trackEvent("click_charge_in_vip")
                    }
                    RechargeType.POINTS -> {
                        HttpClientHolder.trackEvent("click_charge_in_point")
                    }
                    null -> {
                    }
                }

            }
        }
    }

    // Reacts to the state of the generated recharge order
    inner class OrderObserver : Observer<ApiResult<GenerateRechargeOrderResp>> {
        override fun onChanged(value: ApiResult<GenerateRechargeOrderResp>) {
            // Any status other than SUCCESS or LOADING is shown as an order failure. A SUCCESS
            // without response data opens nothing.
            when (value.status) {
                Status.SUCCESS -> {
                    value.data?.data?.let { WechatUtil.openPayUrl(it.payUrl) }
                }
                Status.LOADING -> Toast.makeText(context, "生成订单中...", Toast.LENGTH_LONG).show()
                else -> Toast.makeText(context, "生成订单失败", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Both link strings must occur inside vip_purchase_protocol. If one is missing, indexOf
     * returns -1 and setSpan throws.
     */
    private fun setupAgreementText() {
        val fullText = resources.getString(R.string.vip_purchase_protocol)
        val membershipAgreement = resources.getString(R.string.membership_agreement)
        val privacyAgreement = resources.getString(R.string.privacy_agreement)

        val spannableString = SpannableStringBuilder(fullText)

        // Opens the membership agreement page. updateDrawState removes the underline, so the link
        // shows only through the colour and bold spans below.
        val clickableSpan1 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = bundleOf(
                    "type" to H5PageType.RECHARGE.value
                )
                findNavController().navigate(R.id.action_to_userAgreementFragment, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        val clickableSpan2 = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val bundle = bundleOf(
                    "type" to H5PageType.PRIVACY.value
                )
                findNavController().navigate(R.id.action_to_userAgreementFragment, bundle)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }

        // Only the first occurrence of each link string gets a span.
        spannableString.setSpan(
            clickableSpan1,
            fullText.indexOf(membershipAgreement),
            fullText.indexOf(membershipAgreement) + membershipAgreement.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            clickableSpan2,
            fullText.indexOf(privacyAgreement),
            fullText.indexOf(privacyAgreement) + privacyAgreement.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_primary)), fullText.indexOf(membershipAgreement), fullText.indexOf(membershipAgreement) + membershipAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), fullText.indexOf(membershipAgreement), fullText.indexOf(membershipAgreement) + membershipAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_primary)), fullText.indexOf(privacyAgreement), fullText.indexOf(privacyAgreement) + privacyAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StyleSpan(Typeface.BOLD), fullText.indexOf(privacyAgreement), fullText.indexOf(privacyAgreement) + privacyAgreement.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        mBinding.titleView.movementMethod = LinkMovementMethod.getInstance()
        mBinding.titleView.text = spannableString
    }

    // Only an explicitly unchecked protocol blocks the purchase
    private fun validateAgreement(): Boolean {
        // A null view model or unset value counts as checked.
        val isChecked = mRechargeVM?.getIsCheckProtocol()?.value != false
        if (!isChecked) {
            val shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake_anim)
            // The shake plays five back-and-forth cycles over the animation's duration.
            shakeAnimation.interpolator = CycleInterpolator(5f)
            mBinding.layoutContainer.startAnimation(shakeAnimation)
            return false
        }
        return true
    }
}
