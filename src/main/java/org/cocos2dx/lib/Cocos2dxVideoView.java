package org.cocos2dx.lib;

import android.media.MediaPlayer;
import android.widget.VideoView;

/**
 * Video view that tells its listener its tag when the video completes or is skipped.
 */
public class Cocos2dxVideoView extends VideoView {

    public interface OnVideoEventListener {
        void onVideoEvent(int tag);
    }

    private int mViewTag = 0;
    private OnVideoEventListener mOnVideoEventListener = null;

    public Cocos2dxVideoView(Cocos2dxActivity activity, int tag, Cocos2dxVideoViewLayout layout) {
        super(activity);
        this.mViewTag = tag;
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            public void onCompletion(MediaPlayer mp) {
                sendVideoEvent();
            }
        });
    }

    public void setOnCompletionListener(OnVideoEventListener l) {
        mOnVideoEventListener = l;
    }

    public void skipVideo() {
        stopPlayback();
        sendVideoEvent();
    }

    private void sendVideoEvent() {
        if (mOnVideoEventListener != null) {
            mOnVideoEventListener.onVideoEvent(mViewTag);
        }
    }
}
