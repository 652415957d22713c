package org.cocos2dx.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Cocos2dxVideoViewLayoutTest {

    private Cocos2dxVideoViewLayout layout;

    @Before
    public void setUp() {
        Cocos2dxActivity activity = Robolectric.buildActivity(Cocos2dxActivity.class).setup().get();
        layout = new Cocos2dxVideoViewLayout(activity, 7);
    }

    @Test
    public void skipButtonEndsTheVideoAndTellsTheListenerTheTag() {
        final List<Integer> tags = new ArrayList<Integer>();
        layout.setOnCompletionListener(new Cocos2dxVideoView.OnVideoEventListener() {
            public void onVideoEvent(int tag) {
                tags.add(tag);
            }
        });
        assertSame(layout.mVideoView, layout.getChildAt(0));

        layout.enbaleButton();
        assertSame(layout.mConfirm, layout.getChildAt(1));
        assertEquals(View.VISIBLE, layout.mConfirm.getVisibility());
        assertEquals("Skip", layout.mConfirm.getText().toString());

        layout.mConfirm.performClick();
        assertEquals(1, tags.size());
        assertEquals(7, (int) tags.get(0));
    }

    @Test
    public void disableHidesTheButtonAndEnableShowsItWithoutAddingAnother() {
        layout.disableButton();
        assertNull(layout.mConfirm);
        assertEquals(1, layout.getChildCount());

        layout.enbaleButton();
        layout.disableButton();
        assertEquals(View.INVISIBLE, layout.mConfirm.getVisibility());

        layout.enbaleButton();
        assertEquals(View.VISIBLE, layout.mConfirm.getVisibility());
        assertEquals(2, layout.getChildCount());
    }
}
