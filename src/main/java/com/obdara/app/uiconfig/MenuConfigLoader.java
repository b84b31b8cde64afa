/*
 * Reads the menu_config.json asset into a MenuConfig; a missing or empty asset gives null from
 * Gson.
 */
package com.obdara.app.uiconfig;

import android.content.Context;

import com.google.gson.Gson;
import com.obdara.app.utils.StorageUtils;

public class MenuConfigLoader {
    public static MenuConfig load(Context context) {
        return new Gson().fromJson(StorageUtils.readFile(context, "menu_config.json"), MenuConfig.class);
    }
}
