/*
 * Turns a drawable name from config into its resource id by a name lookup in the app's own
 * package.
 */
package com.obdara.app.utils;

import android.content.Context;
import android.text.TextUtils;

public class ResourceUtils {
    /**
     * 按名称取drawable的id，名称为空或找不到时为0
     */
    public static int getDrawableId(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
