/*
 * Reads the ui_page_config.json asset into a UiPageConfig; a missing or empty asset gives null.
 */
package com.obdara.app.uiconfig;

import android.content.Context;

import com.google.gson.Gson;
import com.obdara.app.utils.StorageUtils;

public class UiPageConfigLoader {
    public static UiPageConfig load(Context context) {
        return new Gson().fromJson(StorageUtils.readFile(context, "ui_page_config.json"), UiPageConfig.class);
    }
}
