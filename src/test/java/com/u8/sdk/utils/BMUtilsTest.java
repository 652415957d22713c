package com.u8.sdk.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.u8.sdk.R;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BMUtilsTest {

    @Test
    public void loadingDialogShowsItsProgressBarAndCannotBeCancelled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = BMUtils.createLoadingDialog(activity);
        dialog.show();

        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        LinearLayout content = (LinearLayout) dialog.findViewById(R.id.dialog_view);
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0) instanceof ProgressBar);
    }

    @Test
    public void localIPAddressIsANonLoopbackIPv4AddressOrEmpty() throws Exception {
        List<String> addresses = new ArrayList<String>();
        for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(intf.getInetAddresses())) {
                if (address instanceof Inet4Address && !address.isLoopbackAddress()) {
                    addresses.add(address.getHostAddress());
                }
            }
        }

        String ip = BMUtils.getLocalIPAddress();
        if (addresses.isEmpty()) {
            assertEquals("", ip);
        } else {
            assertTrue(ip, addresses.contains(ip));
        }
    }

    @Test
    public void jsonObjectToStringKeepsValuesAndKeyOrder() throws Exception {
        String json = "{\"id\":7,\"name\":\"gold\",\"list\":[1,\"a\"],\"ok\":true,\"inner\":{\"x\":1}}";

        assertEquals(json, BMUtils.JsonObjectToString(new JSONObject(json)));
        assertEquals("{}", BMUtils.JsonObjectToString(new JSONObject()));
    }
}
