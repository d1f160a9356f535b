/*
 * Bridges a WebView's chrome events to a WebCallback and swaps in the page's fullscreen video
 * view. Progress, title and icon are forwarded as they arrive. onShowCustomView hides contentView,
 * places the video view in contentContainer and switches the Activity window to fullscreen;
 * onHideCustomView undoes each step and clears the saved view and callback. isCustomViewShown ties
 * these together: hiding and handleBackPressed act only while it is true, so a back press while
 * the video is shown closes the video instead of passing through.
 */
package com.lenovo.sdk.adcore;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class FullscreenVideoChromeClient extends WebChromeClient implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

	public FrameLayout customView;
	public Context context;
	public ViewGroup contentContainer;
    public View contentView;
	public WebCallback eventListener;
	public WebView webView;

	public CustomViewCallback customViewCallback;
	public boolean isCustomViewShown;

	/**
	 * context must be an Activity for setFullscreen to have any effect; contentContainer receives
	 * the custom view while contentView is hidden.
	 */
	public FullscreenVideoChromeClient(Context context, WebCallback eventListener, View contentView, ViewGroup contentContainer, WebView webView) {
		this.context = context;
		this.eventListener = eventListener;
		this.contentView = contentView;
		this.contentContainer = contentContainer;
		this.webView = webView;
	}

	@Override
	public void onProgressChanged(WebView view, int progress) {
		super.onProgressChanged(view, progress);
		if (eventListener != null) {
			eventListener.onProgress(progress);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
		if (eventListener != null) {
			eventListener.onTitle(title);
		}
	}

	@Override
	public void onReceivedIcon(WebView view, Bitmap icon) {
		super.onReceivedIcon(view, icon);
		if (eventListener != null) {
			eventListener.onIcon(icon);
		}
	}

	/**
	 * Any exception, including a ClassCastException when context is not an Activity, is swallowed
	 * and the window is left as it was. Enabling sets FLAG_FULLSCREEN and FLAG_KEEP_SCREEN_ON with
	 * low-profile system bars; disabling clears both flags and restores visible system UI.
	 */
	public final void setFullscreen(boolean enabled) {
		try {
			if (enabled) {
				WindowManager.LayoutParams winParams = ((Activity) context).getWindow().getAttributes();
				winParams.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
				winParams.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
				((Activity) context).getWindow().setAttributes(winParams);
				((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
			} else {
				WindowManager.LayoutParams winParams = ((Activity) context).getWindow().getAttributes();
				winParams.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
				winParams.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
				((Activity) context).getWindow().setAttributes(winParams);
				((Activity) context).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
			}
		} catch (Exception ex) {
			// do nothing
		}
	}

	/**
	 * An empty full-size FrameLayout, so nothing is drawn while the video loads.
	 */
	@Override
	public View getVideoLoadingProgressView() {
		FrameLayout frameLayout = new FrameLayout(context);
		frameLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		return frameLayout;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
		// Only a FrameLayout is taken; any other view is ignored, leaving the state and the window
		// untouched.
		if (!(view instanceof FrameLayout)) {
			return;
		}
		FrameLayout frameLayout = (FrameLayout) view;
		// Read before the layout is moved into contentContainer; the focused child decides below
		// how the end of playback is hooked.
		View focusedChild = frameLayout.getFocusedChild();

		this.isCustomViewShown = true;
		this.customView = frameLayout;
		this.customViewCallback = customViewCallback;
		this.contentView.setVisibility(View.INVISIBLE);
		this.contentContainer.addView(customView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		this.contentContainer.setVisibility(View.VISIBLE);

		// A native VideoView gets this class as its prepared, completion and error listener.
		if (focusedChild instanceof VideoView) {
			VideoView videoView = (VideoView) focusedChild;
			videoView.setOnPreparedListener(this);
			videoView.setOnCompletionListener(this);
			videoView.setOnErrorListener(this);
		} else {
			// For a SurfaceView the video plays inside the page, so script is injected to hook the
			// first video element's 'ended' event to _VideoEnabledWebView.notifyVideoEnd(); this
			// needs JavaScript enabled.
			if (webView != null && webView.getSettings().getJavaScriptEnabled() && focusedChild instanceof SurfaceView) {
				String js = "javascript:";
				// Redeclaring a var without a value keeps its old value in JavaScript, so
				// _ytrp_html5_video_last survives repeated injections and the same element is not
				// hooked twice.
				js += "var _ytrp_html5_video_last;";
				js += "var _ytrp_html5_video = document.getElementsByTagName('video')[0];";
				js += "if (_ytrp_html5_video != undefined && _ytrp_html5_video != _ytrp_html5_video_last) {";
				js += "_ytrp_html5_video_last = _ytrp_html5_video;";
				js += "function _ytrp_html5_video_ended() {";
				js += "_VideoEnabledWebView.notifyVideoEnd();";
				js += "}";
				js += "_ytrp_html5_video.addEventListener('ended', _ytrp_html5_video_ended);";
				js += "}";
				webView.loadUrl(js);
			}
		}
		setFullscreen(true);
	}

	@Override
	public void onHideCustomView() {
		if (isCustomViewShown) {
			this.contentContainer.setVisibility(View.INVISIBLE);
			this.contentContainer.removeView(this.customView);
			this.contentView.setVisibility(View.VISIBLE);
			// onCustomViewHidden is skipped when the callback's class name contains ".chromium.";
			// any other callback is told the view is gone.
			if (this.customViewCallback != null && !this.customViewCallback.getClass().getName().contains(".chromium.")) {
				this.customViewCallback.onCustomViewHidden();
			}

			// Reset after the view is removed so a second call, or a later back press, finds
			// nothing shown and does nothing.
			this.isCustomViewShown = false;
			this.customView = null;
			this.customViewCallback = null;
			setFullscreen(false);
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// do nothing
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// do nothing
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		// do nothing
	}

	/**
	 * Hides the custom view if one is shown.
	 *
	 * @return whether a custom view was shown and has been hidden
	 */
	public boolean handleBackPressed() {
		// Returns true when the back press closed the video, telling the caller to consume it.
		if (this.isCustomViewShown) {
			onHideCustomView();
			return true;
		}
		return false;
	}
}
