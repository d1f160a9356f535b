/*
 * Builds the chat screen's single fragment from the intent extras, and offers a static starter
 * usable from any Context.
 */
package com.braranor.boseai.ui.chat

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.binding.FragmentContainerBinding
import com.braranor.bose.ai.R
import com.braranor.boseai.base.BaseActivity
import com.braranor.boseai.ui.chat.question.QuestionFragment

/**
 * The chat page: hosts one QuestionFragment built from the extras ("type", "title", "request",
 * "templateId", "notification"). Opened without a type (the home-screen widget), it is a plain chat.
 */
class ChatActivity : BaseActivity() {
    private lateinit var binding: FragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent and wrapped in the container binding by hand.
        binding = FragmentContainerBinding(null, layoutInflater.inflate(R.layout.activity_chat, null))
        setContentView(binding.root)
        // Only on a fresh start: after recreation the fragment manager restores the fragment, and
        // replacing it would lose its state.
        if (savedInstanceState == null) {
            val extras = intent.extras ?: Bundle()
            // From API 33 the typed getParcelable is used; older releases only have the deprecated
            // untyped form.
            val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras.getParcelable("type", ChatType::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable("type")
            }
            // A missing type falls back to CHAT; a missing templateId reads as 0 and missing
            // strings as null.
            val fragment = QuestionFragment.newInstance(
                type ?: ChatType.CHAT, extras.getString("title"), extras.getString("request"),
                extras.getInt("templateId"), extras.getString("notification")
            )
            // commitNow applies the transaction before onCreate returns.
            supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment).commitNow()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, extras: Bundle) {
            val intent = Intent(context, ChatActivity::class.java).putExtras(extras)
            // Without an activity context, such as an application context, Android needs NEW_TASK
            // to start an activity.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
