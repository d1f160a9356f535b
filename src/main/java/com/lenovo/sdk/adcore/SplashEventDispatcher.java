/*
 * Relays splash ad events from any thread to an LXSplashEventListener on the main thread. onEvent
 * saves the event's payload, if it has one, in a field (lastError for 102, remainingMillis for
 * 112) and posts an empty message with the same code to SplashHandler, which reads that field and
 * calls the matching listener method. Event codes other than the seven handled are dropped on both
 * sides.
 */
package com.lenovo.sdk.adcore;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.lenovo.sdk.ads.splash.LXSplashEventListener;

import java.lang.ref.WeakReference;

public class SplashEventDispatcher implements AdEventListener {

	public LXSplashEventListener listener;
	public long remainingMillis;
	public AdError lastError;

	/**
	 * Runs on the main looper and holds the dispatcher only weakly, so a pending message does not
	 * keep it alive; messages that arrive after it is collected are dropped.
	 */
	public static class SplashHandler extends Handler {

		public WeakReference<SplashEventDispatcher> outerRef;

		public SplashHandler(SplashEventDispatcher eventDispatcher) {
			super(Looper.getMainLooper());
			outerRef = new WeakReference<>(eventDispatcher);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (null == outerRef) {
				return;
			}
			SplashEventDispatcher eventDispatcher = outerRef.get();
			if (null == eventDispatcher) {
				return;
			}

			switch (msg.what) {
				case 101:
					if (eventDispatcher.listener != null) {
						eventDispatcher.listener.onADLoaded();
					}
					break;
				case 103:
					if (eventDispatcher.listener != null) {
						eventDispatcher.listener.onADPresent();
					}
					break;
				case 102:
					if (eventDispatcher.listener != null) {
						// A failure without a saved error still reaches the listener, with a
						// default AdError wrapped in AdError3.
						AdError error = eventDispatcher.lastError;
						if (null == error) {
							error = new AdError();
						}
						eventDispatcher.listener.onADFailed(new AdError3(error));
					}
					break;
				case 112:
					if (eventDispatcher.listener != null) {
						eventDispatcher.listener.onADTick(eventDispatcher.remainingMillis);
					}
					break;
				case 114:
					if (eventDispatcher.listener != null) {
						eventDispatcher.listener.onDismissed();
					}
					break;
				case 104:
					if (eventDispatcher.listener != null) {
						eventDispatcher.listener.onADExposed();
					}
					break;
				case 105:
					if (eventDispatcher.listener != null) {
						eventDispatcher.listener.onADClicked();
					}
					break;
			}
		}
	}

	public SplashHandler handler;

	/**
	 * The handler is created here and bound to this dispatcher; if listener is null, messages are
	 * still handled but nothing is called.
	 */
	public SplashEventDispatcher(LXSplashEventListener listener) {
		this.listener = listener;
		handler = new SplashHandler(this);
	}

	@Override
	public void bindListener(AdEventListener listener) {
		// do nothing
	}

	@Override
	public void onEvent(AdEvent2 event) {
		if (event == null) {
			return;
		}

		switch (event.getType()) {
			case 101:
				if (handler != null) {
					handler.sendEmptyMessage(101);
				}
				break;
			case 103:
				if (handler != null) {
					handler.sendEmptyMessage(103);
				}
				break;
			case 102:
				// Stored before posting so the handler sees it; the payload lives in a shared
				// field, not the message, so a later failure that overwrites it before the handler
				// runs makes both messages report the later error.
				lastError = event.getError();
				if (handler != null) {
					handler.sendEmptyMessage(102);
				}
				break;
			case 112:
				// Same field-based handoff: ticks of 3000 and then 2000 ms posted before the
				// handler runs both report 2000.
				remainingMillis = event.getRemainingMillis();
				if (handler != null) {
					handler.sendEmptyMessage(112);
				}
				break;
			case 114:
				if (handler != null) {
					handler.sendEmptyMessage(114);
				}
				break;
			case 104:
				if (handler != null) {
					handler.sendEmptyMessage(104);
				}
				break;
			case 105:
				if (handler != null) {
					handler.sendEmptyMessage(105);
				}
				break;
		}
	}
}
