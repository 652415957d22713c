package com.u8.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;

import com.u8.sdk.utils.BMUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Holds the SDK params read from developer_config.properties and the loading dialog shown while a
 * request waits.
 */
public class U8SDK {

    private static U8SDK instance = null;
    private SDKParams sdkParams;
    private Dialog mProgressDialog = null;

    private U8SDK() {
        Properties configs = new Properties();
        try {
            InputStream in = U8SDK.class.getClassLoader().getResourceAsStream("developer_config.properties");
            if (in != null) {
                configs.load(in);
                in.close();
            }
        } catch (IOException e) {
            Log.e("U8SDK", "developer_config.properties can't be read", e);
        }
        sdkParams = new SDKParams(configs);
    }

    /**
     * Lazy singleton without locking, like PayRequestServer's.
     */
    public static U8SDK getInstance() {
        if (instance == null) {
            instance = new U8SDK();
        }
        return instance;
    }

    public SDKParams getSDKParams() {
        return sdkParams;
    }

    public void loadProgressBar(Activity activity) {
        mProgressDialog = BMUtils.createLoadingDialog(activity);
        mProgressDialog.show();
    }

    public void removeProgressBar() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
            mProgressDialog = null;
        }
    }
}
