/*
 * Stacks a full-size VideoView with a mute checkbox in the bottom-end corner. Taps on the video
 * and changes to the checkbox go to listener objects that receive this view, and those can reach
 * the player through getPlayer.
 */
package com.syvaren.sdk.api.view.video;

import android.content.Context;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.syvaren.sdk.MediaMuteListener;
import com.syvaren.sdk.MediaPlayClickListener;

/**
 * 信息流视频素材的播放视图：点按画面暂停 / 继续，角上的勾选框切换静音
 */
public class MediaView extends FrameLayout {
    public final VideoView player;
    public final CheckBox muteBox;

    public MediaView(Context context) {
        super(context);
        player = new VideoView(context);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        player.setOnClickListener(new MediaPlayClickListener(this));
        muteBox = new CheckBox(context);
        addView(muteBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM));
        muteBox.setOnCheckedChangeListener(new MediaMuteListener(this));
    }

    /**
     * Static accessor for code that holds only the MediaView.
     */
    public static VideoView getPlayer(MediaView view) {
        return view.player;
    }
}
