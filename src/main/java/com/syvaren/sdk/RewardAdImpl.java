/*
 * Reward video ad that opens a full-screen RewardAdActivity and turns numbered Handler messages
 * into Status changes on the base ad. The constructor registers the instance as a callback with
 * EventTracker. handleMessage maps message codes 1 to 9 and 16 to 19 to presentation, exposure,
 * reward, click, close and the video lifecycle, and ignores any other code. show() starts only
 * when a video URL is set, and it prefers a locally cached file over the remote URL.
 */
package com.syvaren.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.syvaren.sdk.api.view.RewardAdActivity;

import org.json.JSONObject;

public class RewardAdImpl extends BaseAd implements RewardAd, Handler.Callback {

    public RewardAdImpl(JSONObject config, AdData data) {
        super(config, data);
        EventTracker.getInstance().addCallback(this);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case 1:
                // The content parent is stored before onStatusChanged, so the field is already
                // current when PRESENTED is handled.
                contentParent = SystemUtils.getContentParent();
                onStatusChanged(Status.PRESENTED);
                break;
            case 2:
                onStatusChanged(Status.EXPOSED);
                break;
            case 3:
                onStatusChanged(Status.REWARDS);
                break;
            case 4:
                onStatusChanged(Status.CLICKED);
                break;
            case 5:
                onStatusChanged(Status.CLOSED);
                break;
            case 6:
                // msg.obj is parsed through toString, so a Long or a numeric String both work. A
                // null, non-numeric or otherwise failing value gives 0, and "15000" gives 15000.
                long videoDuration;
                try {
                    Object o = msg.obj;
                    if (o != null) {
                        videoDuration = Long.parseLong(o.toString());
                    } else {
                        videoDuration = 0;
                    }
                } catch (Throwable e) {
                    videoDuration = 0;
                }
                onStatusChanged(Status.VIDEO_READY.setVariable(videoDuration));
                break;
            case 7:
                onStatusChanged(Status.VIDEO_CACHED);
                break;
            case 8:
                onStatusChanged(Status.VIDEO_START);
                break;
            case 9:
                // Same parsing as case 6: a failing or missing value gives 0.
                try {
                    Object o = msg.obj;
                    if (o != null) {
                        videoDuration = Long.parseLong(o.toString());
                    } else {
                        videoDuration = 0;
                    }
                } catch (Throwable e) {
                    videoDuration = 0;
                }
                onStatusChanged(Status.VIDEO_RESUME.setVariable(videoDuration));
                break;
            case 16:
                onStatusChanged(Status.VIDEO_PAUSE);
                break;
            case 17:
                onStatusChanged(Status.VIDEO_STOP);
                break;
            case 18:
                onStatusChanged(Status.VIDEO_COMPLETE);
                break;
            case 19:
                // The code and message are read from the Bundle, and missing keys give Bundle's
                // defaults of 0 and null.
                BaseBundle bundle = msg.getData();
                if (bundle != null) {
                    onStatusChanged(Status.VIDEO_ERROR.apply(bundle.getInt("code"), bundle.getString("message")));
                } else {
                    onStatusChanged(Status.VIDEO_ERROR);
                }
                break;
        }
        // Returning false lets the Handler run its own handleMessage after this one.
        return false;
    }

    @Override
    public boolean show() {
        try {
            // With no video URL nothing is started and show() returns false.
            if (!TextUtils.isEmpty(videoUrl)) {
                Context context = SystemUtils.getApplication();
                Intent intent = new Intent(context, RewardAdActivity.class);
                intent.setFlags(0x10000000);
                String videoPath;
                // Any throw during the cache lookup, including a null file, falls back to
                // streaming the remote URL.
                try {
                    videoPath = VideoCache.getInstance().getFile(videoUrl).getAbsolutePath();
                } catch (Throwable e) {
                    videoPath = videoUrl;
                }
                intent.putExtra("videoPath", videoPath);
                intent.putExtra("imageUrl", getMainImage());
                intent.putExtra("icon", getIcon());
                intent.putExtra("title", getTitle());
                intent.putExtra("desc", getDesc());
                intent.putExtra("mark", getMark());
                // A missing rewardTime is sent as 0.
                intent.putExtra("rewardTime", config.optInt("rewardTime", 0));
                // Ad type 4 is sent as actionType 2, and every other type as 1.
                intent.putExtra("actionType", getAdType() == 4 ? 2 : 1);
                context.startActivity(intent);
                return true;
            }
        } catch (Throwable ignored) {
        }
        return false;
    }
}
