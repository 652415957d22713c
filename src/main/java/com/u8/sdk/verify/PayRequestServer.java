/*
 * Asks the SDK server for pay information on a background AsyncTask and reports the reply through
 * a callback. A caller either passes a callback with each request or registers the shared static
 * one with setRequsetServerCallBack before calling requsetServerPayInfo. Each request parses the
 * pay JSON to set the static sandbox flag, reads the order URL from the SDK params and shows the
 * progress bar. The task then sends a GET, removes the progress bar, and calls back with code "0"
 * and the response, or "1" when the response is null.
 */
package com.u8.sdk.verify;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.u8.sdk.U8SDK;
import com.u8.sdk.utils.Base64;
import com.u8.sdk.utils.U8HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PayRequestServer {
    public static final String url_sdkServerGetPayInfo_zhifubao = "";

    /**
     * Once a request with SanBox "1" sets this to true, nothing here sets it back to false.
     */
    public static boolean s_isSanBox = false;
    public static boolean is_debug = false;
    private Activity m_context;

    private static PayRequestServer s_instance = null;
    public static PayRequestServer getInstance() {
        if (s_instance == null) {
            s_instance = new PayRequestServer();
        }
        return s_instance;
    }

    /**
     * Static, so it is shared by every instance; tasks started without their own callback report
     * here.
     */
    private static PayRequestServerCallBack m_callback;
    public interface PayRequestServerCallBack {
        void onCallBack(String result_code,String result_info,String result);
    }
    public static class RequestServerParams
    {
        public String data ;
        public String out_data;
        public String type;
    }

    /**
     * Stores the activity that requsetServerPayInfo uses for the progress bar, so it should be
     * called before that method.
     */
    public void init(Activity context) {
        m_context = context;
    }

    public void setRequsetServerCallBack( PayRequestServerCallBack callback) {
        m_callback = callback;
    }



    //请求服务器商品信息
    public boolean requsetServerPayInfoWithCallBack(Activity context, String JsonPayInfo,String outData,String channelType,PayRequestServerCallBack callback) {
        // Replaces any activity stored by init.
        m_context = context;
        Log.d("requsetServerInBackGround", JsonPayInfo + " " + outData + " " + channelType);
        try {
            JSONObject jsonObject = new JSONObject(JsonPayInfo);
            String SanBox = jsonObject.optString("SanBox");
            // optString gives "" for a missing key, so only a value that reads "1" after trimming,
            // such as " 1 ", turns on sandbox mode.
            if (SanBox != null && SanBox.trim().equalsIgnoreCase("1")) {// SanBox字段，1代表沙盒模式。
                s_isSanBox = true;
            }
        } catch (Exception e) {
            // JSON that does not parse returns false before any progress bar or network work.
            return false;
        }
        Log.d("s_isSanBox", s_isSanBox + "");

        String payOrderUrl = U8SDK.getInstance().getSDKParams().getString("PAY_Order_URL");
        Log.d("PayRequestServer","payOrderUrl = " + payOrderUrl);
        U8SDK.getInstance().loadProgressBar(m_context);
        RequestOrderTask queryTask = new RequestOrderTask();
        // The order matters: doInBackground reads the URL, data, out_data, type and callback by
        // position.
        queryTask.execute(payOrderUrl,JsonPayInfo,outData,channelType,callback);
        return true;
    }

    //请求服务器商品信息
    public boolean requsetServerPayInfo(String JsonPayInfo,String outData,String channelType) {
        Log.d("requsetServerInBackGround", JsonPayInfo + " " + outData + " " + channelType);
        try {
            JSONObject jsonObject = new JSONObject(JsonPayInfo);
            String SanBox = jsonObject.optString("SanBox");
            if (SanBox != null && SanBox.trim().equalsIgnoreCase("1")) {// SanBox字段，1代表沙盒模式。
                s_isSanBox = true;
            }
        } catch (Exception e) {
            return false;
        }
        Log.d("s_isSanBox", s_isSanBox + "");

        String payOrderUrl = U8SDK.getInstance().getSDKParams().getString("PAY_Order_URL");
        Log.d("PayRequestServer","payOrderUrl = " + payOrderUrl);
        U8SDK.getInstance().loadProgressBar(m_context);
        RequestOrderTask queryTask = new RequestOrderTask();
        // No fifth argument is passed, so the task reports through the static m_callback.
        queryTask.execute(payOrderUrl,JsonPayInfo,outData,channelType);
        return true;
    }

    class RequestOrderTask extends AsyncTask<Object, Void, String> {
        /**
         * Set on the background thread in doInBackground and read in onPostExecute on the UI
         * thread; AsyncTask publishes the background work to onPostExecute.
         */
        private PayRequestServerCallBack m_innerCallback = null;
        @Override
        protected String doInBackground(Object... params) {
            String url = (String) params[0];
            String data = (String) params[1];
            String out_data = (String) params[2];
            String channelType = (String)params[3];
            if (params.length > 4 && params[4] != null)
            {
                m_innerCallback = (PayRequestServerCallBack)params[4];
            }
            Map<String, String> mapParam = new HashMap<String, String>();
            // data and out_data are sent as Base64 of their default-charset bytes, while type is
            // sent as it is.
            mapParam.put("data", Base64.encode(data.getBytes()));
            mapParam.put("out_data", Base64.encode(out_data.getBytes()));
            mapParam.put("type", channelType);
            String respond = U8HttpUtils.httpGet(url,mapParam);
            return respond;
        }

        @Override
        protected void onPostExecute(String respond) {
            Log.d("RequestOrderTask","onPostExecute json" + respond );
            //请求结束取消掉进度条
            U8SDK.getInstance().removeProgressBar();
            // A callback passed with the request takes precedence over the shared static one.
            if (m_innerCallback != null) {
                if (respond == null) {
                    m_innerCallback.onCallBack("1", "请求不到sdk服务器", respond);
                }else {
                    m_innerCallback.onCallBack("0", "", respond);
                }
            }else {
                if (respond == null) {
                    m_callback.onCallBack("1", "请求不到sdk服务器", respond);
                }else {
                    m_callback.onCallBack("0", "", respond);
                }
            }
        }
    }

}
