/*
 * Frame layout that holds a Cocos2dxVideoView and an optional semi-transparent skip button in the
 * top-right corner. The constructor creates the video view and passes it this layout. enbaleButton
 * creates the button on its first call and only shows it again on later calls, disableButton hides
 * it, and a click calls skipVideo on the video view.
 */
package org.cocos2dx.lib;

import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

public class Cocos2dxVideoViewLayout extends FrameLayout {

	private String TAG = "Cocos2dxVideoView";
    private Handler mHandler = new Handler();
    protected Cocos2dxActivity mCocos2dxActivity = null;
    public Button mConfirm = null;
    public Cocos2dxVideoView mVideoView = null;
    
    private int mViewTag = 0;
    /**
     * Set false by disableButton and true when enbaleButton shows an existing button; the first
     * creation leaves it at its starting true.
     */
    private boolean _isEnableButton = true;
    

    public Cocos2dxVideoViewLayout(Cocos2dxActivity activity, int tag){
        super(activity);
        this.mViewTag = tag;
        this.mCocos2dxActivity = activity;	
        mVideoView = new Cocos2dxVideoView(activity, tag, this);            	
    	FrameLayout.LayoutParams lParams = new FrameLayout.LayoutParams(                                
                ViewGroup.LayoutParams.WRAP_CONTENT,                               
                ViewGroup.LayoutParams.WRAP_CONTENT);  
        addView(mVideoView, lParams);
    }    
    
    public void enbaleButton() {
		Log.d(TAG, "enbaleButton");
        // The button is built once, and later calls reuse it, so repeated calls never add a second
        // button.
        if(mConfirm == null){
            mConfirm = new Button(getContext());
            mConfirm.setText(getContext().getString(R.string.cocosvideoview_skip_label));
            mConfirm.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
	                mVideoView.skipVideo();
				}
			});            
            // An alpha of 150 out of 255 leaves the button background partly see-through over the
            // video.
            mConfirm.getBackground().setAlpha(150);
            
            FrameLayout.LayoutParams lParamsBtn = new FrameLayout.LayoutParams(                                
                    ViewGroup.LayoutParams.WRAP_CONTENT,                               
                    ViewGroup.LayoutParams.WRAP_CONTENT);  	            
            // The margins are in pixels, 20 from the right and 40 from the top.
            lParamsBtn.gravity = Gravity.RIGHT | Gravity.TOP;            
            lParamsBtn.rightMargin = 20;
            lParamsBtn.topMargin = 40;
            addView(mConfirm, lParamsBtn);            
        } else {            
            _isEnableButton = true;
            mConfirm.setVisibility(View.VISIBLE);
        }
	}	
	
	public void disableButton() {
		Log.d(TAG, "disableButton");
	    // Calling this before enbaleButton has created the button does nothing.
	    if(mConfirm != null){
	    	Log.d(TAG, "disableButton111");
	        // INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
	        mConfirm.setVisibility(View.INVISIBLE);
	        _isEnableButton = false;
	    }
	}	    

	/**
	 * Passes the listener straight to the video view this layout owns.
	 */
	public void setOnCompletionListener(Cocos2dxVideoView.OnVideoEventListener l) {
		mVideoView.setOnCompletionListener(l);
	}
    
}
