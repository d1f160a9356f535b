/*
 * Builds a vertical, padded panel whose text view shows a policy notice with two tappable phrases.
 * Construction inflates the data-binding layout into this view, applies padding, and then styles
 * the text. Each of the two spans opens the agreement screen with a different page type, one for
 * the user agreement and one for the privacy policy.
 */
package com.braranor.boseai.dialog.view

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding.PrivacyPolicyBinding
import com.braranor.bose.ai.R
import com.braranor.bose.commontools.utils.ScreenUtils
import com.braranor.boseai.ui.setting.H5PageType
import com.braranor.boseai.ui.setting.UserAgreementActivity

class PrivacyPolicyView @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null
) : LinearLayoutCompat(mContext, attrs) {

    /**
     * Assigned once in init and holds the policyText view that setupPolicyText fills.
     */
    var mBinding: PrivacyPolicyBinding

    init {
        orientation = VERTICAL
        // With attachToRoot set to true, the layout's views become children of this
        // LinearLayoutCompat rather than a separate tree.
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.layout_privacy_policy_view, this, true
        )
        // 15dp is converted to pixels for the current screen density and used on all four sides.
        val padding = ScreenUtils.dpToPx(mContext, 15f)
        setPadding(padding, padding, padding, padding)
        setupPolicyText()
    }

    private fun setupPolicyText() {
        val privacyTip = context.resources.getString(R.string.privacy_all)
        val userContract = context.resources.getString(R.string.user_agreement)
        val privacyPolicy = context.resources.getString(R.string.privacy_policy)
        // Only the first occurrence of each phrase is linked. privacy_all must contain both
        // phrases, because indexOf returns -1 otherwise and setSpan rejects a negative start.
        val userContractStart = privacyTip.indexOf(userContract)
        val userContractEnd = userContractStart + userContract.length
        val privacyPolicyStart = privacyTip.indexOf(privacyPolicy)
        val privacyPolicyEnd = privacyPolicyStart + privacyPolicy.length
        val spannable = SpannableStringBuilder()
        spannable.append(privacyTip)
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the phrase from becoming
        // part of the link.
        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    UserAgreementActivity.start(context, H5PageType.AGREEMENT)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#006fff")
                    ds.isUnderlineText = true
                }
            },
            userContractStart,
            userContractEnd,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    UserAgreementActivity.start(context, H5PageType.PRIVACY)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = Color.parseColor("#006fff")
                    ds.isUnderlineText = true
                }
            },
            privacyPolicyStart,
            privacyPolicyEnd,
            SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        mBinding.policyText.apply {
            text = spannable
            // A transparent highlight hides the background flash that would otherwise appear on
            // the tapped span.
            highlightColor = Color.TRANSPARENT
            // Without LinkMovementMethod the TextView does not pass touches to
            // ClickableSpan.onClick, so the links would do nothing.
            movementMethod = LinkMovementMethod.getInstance()
            setTextColor(ContextCompat.getColor(context, R.color.color_text_value))
        }
    }
}
