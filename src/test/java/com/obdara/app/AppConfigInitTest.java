/*
 * Robolectric tests of AppConfig.init against the singleton that app start has already filled from
 * config.xml. Each test changes public fields or swaps in a menu config built from inline JSON,
 * calls init, and checks the values init derives; tearDown clears the singleton so changes made
 * here are not handed on.
 */
package com.obdara.app;

import android.content.Context;
import android.graphics.Color;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.obdara.app.common.ReplaceConfig;
import com.obdara.app.config.AppConfig;
import com.obdara.app.uiconfig.LayoutItem;
import com.obdara.app.uiconfig.MenuConfig;
import com.obdara.app.uiconfig.UiPageConfig;
import com.obdara.app.utils.JsonUtils;
import com.qiannian.jiaoyuwu.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;

/**
 * Re-runs init on the started app's config after setting its fields, as a new config.xml would.
 */
@RunWith(RobolectricTestRunner.class)
public class AppConfigInitTest {
    private final Context   context = RuntimeEnvironment.getApplication();
    /**
     * Holds the values app start loaded, since MainApplication.onCreate fills this same singleton.
     */
    private final AppConfig config  = AppConfig.getInstance(context);

    @After
    public void tearDown() {
        AppConfig.setInstance(null);
    }

    /**
     * Swaps in a MenuConfig parsed from inline JSON and reruns init. Gson reads leniently, so the
     * unquoted keys and values parse; tabs and leftItems are comma-separated object literals, and
     * an empty string gives an empty list.
     */
    private void initMenus(int menuIndex, String tabs, String leftItems) {
        config.uiConfig = new Gson().fromJson("{bottomMenuConfig: {menuIndex: " + menuIndex + ", tabItems: [" + tabs
                + "]}, leftMenuConfig: {menuItems: [" + leftItems + "]}}", MenuConfig.class);
        config.init(context);
    }

    @Test
    public void invalidTabsAreDroppedAndSavedIndexPicksMainUrlTab() {
        // Only A (text, url, icon) and E (selectedIcon in place of icon) are complete; B lacks
        // text, C lacks url and D lacks any icon, so those three are dropped.
        initMenus(1, "{text: A, url: a, icon: i}, {url: b, icon: i}, {text: C, icon: i}, {text: D, url: d},"
                + "{text: E, url: e, selectedIcon: s}", "");
        List<LayoutItem> tabs = config.uiConfig.getBottomMenuConfig().getTabItems();
        assertEquals(2, tabs.size());
        assertEquals("A", tabs.get(0).getText());
        assertEquals("a", tabs.get(0).getUrl());
        // Index 1 counts in the kept list, so E is the selected tab and its url is replaced by
        // mainUrl.
        assertEquals("E", tabs.get(1).getText());
        assertEquals(config.mainUrl, tabs.get(1).getUrl());
        assertTrue(config.bottomMenu);

        // Index 5 is past the two tabs, so init resets it to 0; tab 0 takes mainUrl while tab 1
        // keeps b.
        initMenus(5, "{text: A, url: a, icon: i}, {text: B, url: b, icon: i}", "");
        assertEquals(0, config.uiConfig.getBottomMenuConfig().getMenuIndex());
        assertEquals(config.mainUrl, config.uiConfig.getBottomMenuConfig().getTabItems().get(0).getUrl());
        assertEquals("b", config.uiConfig.getBottomMenuConfig().getTabItems().get(1).getUrl());
    }

    @Test
    public void bottomMenuOffOrNoValidTabGivesOneDefaultTab() {
        // With the bottom menu off, init replaces the given tabs with one tab on mainUrl at index
        // 0.
        config.bottomMenu = false;
        initMenus(1, "{text: A, url: a, icon: i}, {text: B, url: b, icon: i}", "");
        List<LayoutItem> tabs = config.uiConfig.getBottomMenuConfig().getTabItems();
        assertEquals(1, tabs.size());
        assertEquals(config.mainUrl, tabs.get(0).getUrl());
        assertEquals(0, config.uiConfig.getBottomMenuConfig().getMenuIndex());

        config.bottomMenu = true;
        // The tab has no icon and is dropped, leaving none valid; init falls back to the single
        // default tab and switches the bottom menu off.
        initMenus(0, "{text: A, url: a}", "");
        assertEquals(1, config.uiConfig.getBottomMenuConfig().getTabItems().size());
        assertFalse(config.bottomMenu);
    }

    @Test
    public void invalidLeftMenuItemsAreDroppedAndEmptyMenuTurnsOff() {
        // A left item needs an action plus an icon or image, so only the c and e items qualify.
        initMenus(0, "", "{action: a}, {action: b}, {image: m, action: c}, {icon: i}, {icon: i, action: e}");
        List<LayoutItem> items = config.uiConfig.getLeftMenuConfig().getMenuItems();
        assertEquals(2, items.size());
        assertEquals("c", items.get(0).getAction());
        assertEquals("e", items.get(1).getAction());
        assertTrue(config.leftMenu);

        // An item with no action is dropped, and an empty left menu turns leftMenu off.
        initMenus(0, "", "{icon: i}");
        assertFalse(config.leftMenu);
    }

    @Test
    public void lookValuesAreDerived() {
        config.navColor = "#112233";
        config.navBarAlpha = "0.5";
        config.tabbarAlpha = "";
        config.leftBgImage = "js_link";
        config.init(context);
        assertEquals(Color.parseColor("#112233"), config.navColorValue);
        // 0.5 × 255 = 127.5, which rounds to 128, hex 80; the empty tab bar alpha gives FF.
        assertEquals("80", config.navBarAlphaValue);
        assertEquals("FF", config.tabBarAlphaValue);
        assertEquals(R.drawable.js_link, config.leftBgImageId);
        assertEquals(R.drawable.js_share, (int) config.iconMap.get("0"));
        assertEquals(R.drawable.js_back, (int) config.iconMap.get("16"));
        assertEquals(R.drawable.js_slide, (int) config.iconMap.get("9"));

        // With nav off, an unparsable navColor does not stop init, and an unknown image name gives
        // id 0.
        config.nav = false;
        config.navColor = "bad";
        config.leftBgImage = "no_such_image";
        config.init(context);
        assertEquals(0, config.leftBgImageId);

        // An unparsable status bar colour makes init throw IllegalArgumentException.
        config.statusBarColor = "bad";
        assertThrows(IllegalArgumentException.class, () -> config.init(context));
    }

    @Test
    public void switchesNeedTheirResourceStrings() {
        // Both switches are set on, yet pushToAudio and shareInstall are expected false after init
        // with this build's resources.
        config.ttsVoice = true;
        config.shareInstall = true;
        config.init(context);
        assertFalse(config.pushToAudio);
        assertFalse(config.shareInstall);
    }

    @Test
    public void cacheTimeIsDaysInMillisOrMinusOne() {
        // 2 days is 2 × 24 × 60 × 60 × 1000 = 172,800,000 ms; non-numeric text gives -1, and so
        // does a valid value when clearCache is off.
        config.cacheTime = "2";
        config.init(context);
        assertEquals(2L * 24 * 60 * 60 * 1000, config.cacheTimeMillis);
        config.cacheTime = "soon";
        config.init(context);
        assertEquals(-1, config.cacheTimeMillis);
        config.cacheTime = "2";
        config.clearCache = false;
        config.init(context);
        assertEquals(-1, config.cacheTimeMillis);
    }

    @Test
    public void replaceFileIsParsed() {
        // The replacement map from app start has one entry; parseReplace rejects a JSON array.
        assertEquals(Collections.singletonMap("http://example.com/", "https://example.com/"), ReplaceConfig.replaceData);
        assertThrows(JsonSyntaxException.class, () -> JsonUtils.parseReplace("[1, 2]"));
    }

    @Test
    public void pageConfigIsLoadedOnce() {
        // The page config is loaded at start and kept: a later init leaves the same object in
        // place.
        UiPageConfig loaded = config.uiExtraConfig;
        assertNotNull(loaded);
        config.init(context);
        assertSame(loaded, config.uiExtraConfig);
    }
}
