/*
 * Prints the state that app start leaves in AppConfig and ReplaceConfig, without asserting
 * anything. The output covers the main URL, the tabs with the selected one marked, left menu
 * actions, colours, alpha strings, cache time, switches, the replacement map and the IP row count.
 * It fails only if one of these reads throws.
 */
package com.obdara.app;

import com.obdara.app.common.ReplaceConfig;
import com.obdara.app.config.AppConfig;
import com.obdara.app.uiconfig.LayoutItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric (mvn -q test -Dtest=Launch) and prints what it loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() {
        AppConfig config = AppConfig.getInstance(RuntimeEnvironment.getApplication());
        System.out.println("mainUrl: " + config.mainUrl);
        int index = config.uiConfig.getBottomMenuConfig().getMenuIndex();
        int i = 0;
        for (LayoutItem tab : config.uiConfig.getBottomMenuConfig().getTabItems()) {
            // i++ compares the current i with the saved index and then advances, so with index 1
            // the second tab printed is marked.
            System.out.println("tab " + i + ": " + tab.getText() + " " + tab.getUrl() + (i++ == index ? " (selected)" : ""));
        }
        for (LayoutItem item : config.uiConfig.getLeftMenuConfig().getMenuItems()) {
            System.out.println("left menu: " + item.getAction());
        }
        // %08X prints each colour int as eight hex digits, alpha first, so an opaque #303F9F
        // appears as #FF303F9F.
        System.out.printf("nav colour: #%08X, nav text colour: #%08X, status bar colour: #%08X%n",
                config.navColorValue, config.navTextColorValue, config.statusBarColorInt);
        System.out.println("navBarAlphaValue: " + config.navBarAlphaValue + ", tabBarAlphaValue: " + config.tabBarAlphaValue);
        System.out.println("cacheTimeMillis: " + config.cacheTimeMillis);
        System.out.println("pushToAudio: " + config.pushToAudio + ", shareInstall: " + config.shareInstall);
        System.out.println("replaceData: " + ReplaceConfig.replaceData);
        System.out.println("ipList size: " + config.getIpList().size());
    }
}
