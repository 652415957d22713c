package com.u8.sdk.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import stubs.PayOrderServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PayRequestServerTest {

    private Activity activity;
    private HttpServer server;
    private String[] answer;

    private final PayRequestServer.PayRequestServerCallBack callback = new PayRequestServer.PayRequestServerCallBack() {
        public void onCallBack(String result_code, String result_info, String result) {
            answer = new String[] {result_code, result_info, result};
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Idles the main looper until the request's onPostExecute has called back. */
    private void awaitAnswer() throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (answer == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void requestWithCallbackShowsTheDialogAndPassesTheServerAnswerOn() throws Exception {
        server = PayOrderServer.start(8090);
        String order = "{\"orderId\":\"A1\",\"price\":600,\"SanBox\":\"1\"}";

        assertTrue(PayRequestServer.getInstance().requsetServerPayInfoWithCallBack(activity, order, "extra", "alipay", callback));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(PayRequestServer.s_isSanBox);

        awaitAnswer();
        assertFalse(dialog.isShowing());
        assertEquals("0", answer[0]);
        assertEquals("", answer[1]);
        JSONObject sent = new JSONObject(answer[2]);
        assertEquals(order, sent.getString("data"));
        assertEquals("extra", sent.getString("out_data"));
        assertEquals("alipay", sent.getString("type"));
    }

    @Test
    public void requestWithSharedCallbackReachesTheServer() throws Exception {
        server = PayOrderServer.start(8090);
        PayRequestServer.getInstance().init(activity);
        PayRequestServer.getInstance().setRequsetServerCallBack(callback);

        assertTrue(PayRequestServer.getInstance().requsetServerPayInfo("{\"orderId\":\"B2\"}", "", "wechat"));
        awaitAnswer();
        assertEquals("0", answer[0]);
        assertEquals("wechat", new JSONObject(answer[2]).getString("type"));
    }

    @Test
    public void badJsonIsRefusedAndAnUnreachableServerIsReported() throws Exception {
        assertFalse(PayRequestServer.getInstance().requsetServerPayInfoWithCallBack(activity, "not json", "", "alipay", callback));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(answer);
        assertNull(ShadowDialog.getLatestDialog());

        assertTrue(PayRequestServer.getInstance().requsetServerPayInfoWithCallBack(activity, "{}", "", "alipay", callback));
        awaitAnswer();
        assertEquals("1", answer[0]);
        assertEquals("请求不到sdk服务器", answer[1]);
        assertNull(answer[2]);
    }
}
