/*
 * Static helpers with no shared state, callable in any order: one builds a loading dialog from an
 * inflated layout, one finds the device's first non-loopback IPv4 address, and one turns a
 * JSONObject into a JSON-style string by hand.
 */
package com.u8.sdk.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.u8.sdk.R;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class BMUtils {
    //创建加载过度的进度条
    public static Dialog createLoadingDialog(Context context){
        //得到布局填充器
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        //得到视图
        View view = layoutInflater.inflate(R.layout.loading_progress_layout,null);
        //找到里面的LinearLayout控件的id
        LinearLayout contentView = view.findViewById(R.id.dialog_view);
        //创建加载框
        Dialog progressDialog = new Dialog(context,R.style.LoadingDialog);
        //设置不可退出
        progressDialog.setCancelable(false);

        //设置内容视图
        progressDialog.setContentView(contentView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
    return progressDialog;
    }

    /**
     * Walks the interfaces and their addresses in the order the enumerations give them and returns
     * the first match, so a device with several IPv4 interfaces gets whichever is listed first;
     * returns "" when nothing matches or a SocketException is thrown.
     */
    public static String getLocalIPAddress() {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface intf = interfaces.nextElement();
                Enumeration<InetAddress> enumIPAddr = intf.getInetAddresses();
                while (enumIPAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIPAddr.nextElement();
                    if (!(inetAddress instanceof Inet6Address)) {
                        if (!inetAddress.isLoopbackAddress()) {
                            return inetAddress.getHostAddress();
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            System.err.print("error");
        }
        return "";
    }

    /**
     * Keys are written in the JSONObject's iteration order; Integer values are appended bare,
     * String values are placed between quotes as they are, and any other value uses its own
     * toString, so {"a":1,"b":"x"} becomes {"a":1,"b":"x"} and an empty object becomes "{}".
     */
    public static String JsonObjectToString(JSONObject jsonParam) {
        Log.d("JsonObjectToString","JsonObjectToString jsonParam" + jsonParam.toString());
        String JsonStr = "";
        Iterator<String> sIterator = jsonParam.keys();
        int i = 0;
        try {
            JsonStr += "{";
            while (sIterator.hasNext()) {
                i++;
                String key = sIterator.next();
                Object param = jsonParam.get(key);
                // The counter makes the comma go only before the second and later pairs.
                if (i != 1) {
                    JsonStr += ",";
                }
                JsonStr += "\"" + key + "\":";
                if (param instanceof Integer) {
                    JsonStr += param;
                } else if (param instanceof String) {
                    JsonStr += "\"" + param + "\"";
                } else {
                    JsonStr += param.toString();
                }
            }
            JsonStr += "}";
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Log.d("JsonObjectToString","JsonObjectToString JsonStr" + JsonStr);
        return JsonStr;
    }


}
