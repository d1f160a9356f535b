/*
 * Shows either the user agreement or the privacy policy in a WebView, chosen by an int extra that
 * start() puts into the launch intent. onCreate reads that extra into mType, and both the header
 * title and the loaded URL are derived from it, with any unknown value treated as the agreement.
 * The WebView is configured before its first load and keeps every link inside itself. After each
 * finished page it injects a style block for a dark background with white text. Tapping the header
 * icon closes the screen.
 */
package com.braranor.boseai.ui.setting

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.binding.UserAgreementBinding
import com.braranor.bose.ai.R
import com.braranor.boseai.base.BaseActivity

/**
 * 用户协议和隐私政策Activity
 */
class UserAgreementActivity : BaseActivity(), View.OnClickListener {

    companion object {
        const val EXTRA_TYPE = "type"
        
        // H5页面URL
        const val AGREEMENT_URL = "https://company.example/html/UserArguementApp.html"
        const val PRIVACY_URL = "https://company.example/html/PrivacyPolicyApp.html"
        
        /**
         * 启动用户协议页面
         * @param context 上下文
         * @param type 页面类型
         */
        fun start(context: Context, type: H5PageType) {
            val intent = Intent(context, UserAgreementActivity::class.java)
            // Starting from a non-Activity context such as the application needs
            // FLAG_ACTIVITY_NEW_TASK, otherwise startActivity throws.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            // Only the enum's int value travels in the intent, so the receiver compares against
            // H5PageType values rather than the enum itself.
            intent.putExtra(EXTRA_TYPE, type.value)
            context.startActivity(intent)
        }
    }

    private lateinit var mBinding: UserAgreementBinding
    /**
     * Holds the agreement value until onCreate reads the intent extra.
     */
    private var mType = H5PageType.AGREEMENT.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.fragment_user_agreement)
        
        // 获取传入的页面类型
        mType = intent.getIntExtra(EXTRA_TYPE, H5PageType.AGREEMENT.value)
        
        mBinding.clickListener = this
        
        // 设置标题
        updateTitle()
        // Must run after mType is set, because setupWebView loads the URL chosen from it.
        setupWebView()
    }


    /**
     * 根据页面类型获取标题
     */
    private fun getTitleText(): String {
        // Any type other than the two known values shows the agreement title, matching getPageUrl
        // so that the title and the page stay consistent.
        return when (mType) {
            H5PageType.AGREEMENT.value -> getString(R.string.settings_agreement)
            H5PageType.PRIVACY.value -> getString(R.string.settings_privacy)
            else -> getString(R.string.settings_agreement)
        }
    }
    
    /**
     * 根据页面类型获取URL
     */
    private fun getPageUrl(): String {
        return when (mType) {
            H5PageType.AGREEMENT.value -> AGREEMENT_URL
            H5PageType.PRIVACY.value -> PRIVACY_URL
            else -> AGREEMENT_URL
        }
    }
    
    /**
     * 更新标题
     */
    private fun updateTitle() {
        mBinding.content = getTitleText()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webView: WebView = mBinding.webView
        // importantForAutofill exists only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
        }
        webView.isFocusable = true
        webView.isFocusableInTouchMode = true
        webView.scrollBarStyle = WebView.SCROLLBARS_INSIDE_OVERLAY
        val webSettings = webView.settings
        webSettings.displayZoomControls = false
        webSettings.javaScriptEnabled = true
        webSettings.setSupportZoom(true)
        webSettings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        // Together with useWideViewPort, pages without a viewport tag are zoomed out to fit the
        // screen width.
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.setSupportMultipleWindows(true)
        // GBK is used only when a page does not declare its own encoding.
        webSettings.defaultTextEncodingName = "GBK"
        webSettings.minimumFontSize = 8
        webSettings.minimumLogicalFontSize = 8
        webSettings.loadsImagesAutomatically = true

        webSettings.databaseEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.setGeolocationEnabled(true)
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        // Each page is fetched from the network, so an updated agreement shows the next time this
        // screen opens.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.webChromeClient = UserAgreementChromeClient()
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // 注入深色主题 CSS
                injectDarkTheme(view!!)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Loading the URL here and returning true keeps navigation in this WebView instead
                // of handing it to an external browser.
                val url = request?.url?.toString()
                view?.loadUrl(url ?: "")
                return true
            }
        }
        
        // 加载对应的URL
        mBinding.webView.loadUrl(getPageUrl())
    }

    
    private fun injectDarkTheme(view: WebView) {
        // The style element is appended to the head, so its rules override earlier page rules of
        // equal specificity.
        val js = "javascript:(function() {" +
                "    var style = document.createElement('style');" +
                "    style.innerHTML = 'body { background-color: #0B0B1F; color: #FFFFFF; }';" +
                "    document.head.appendChild(style);" +
                "})();"
                
        view.evaluateJavascript(js, null)
    }

    /**
     * Has no overrides, so the default WebChromeClient behavior applies.
     */
    class UserAgreementChromeClient : WebChromeClient()

    override fun onClick(v: View?) {
        /**
         * Only the header icon is handled, and all other clicks are ignored.
         */
        if (v == mBinding.header.icon) {
            finish()
        }
    }


}
