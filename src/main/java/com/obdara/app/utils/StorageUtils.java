/*
 * Reads asset files as UTF-8 text and converts opacity strings to two hex digits.
 */
package com.obdara.app.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class StorageUtils {
    /**
     * 读取assets下的文件，没有时返回null
     */
    public static String readFile(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 透明度0~1转为两位十六进制，如0.5 -> 80；为空或不是数字时为FF
     */
    public static String convertAlpha(String alpha) {
        try {
            // Scales to 0..255 and rounds: 0.2 gives 51, which prints as 33. The input is not
            // clamped, so 2 gives 510, which prints as 1FE.
            return String.format("%02X", Math.round(Float.parseFloat(alpha) * 255));
        } catch (NullPointerException | NumberFormatException e) {
            // Reached when parseFloat gets null, or text that is empty or not a number.
            return "FF";
        }
    }
}
