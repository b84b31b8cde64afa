/*
 * Static holder for the app-wide text replacement map; it is null until something assigns it.
 */
package com.obdara.app.common;

import java.util.Map;

public class ReplaceConfig {
    public static Map<String, String> replaceData;//全局替换：原文本 -> 替换文本
}
