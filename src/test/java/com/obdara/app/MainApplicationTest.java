/*
 * Robolectric tests of app start. They check that the shipped config files end up in the AppConfig
 * singleton, that getIpList reads IP rows in id order and keeps the first successful result, and
 * that the page title and URL setters store their values. tearDown clears the singleton after each
 * test.
 */
package com.obdara.app;

import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;

import com.obdara.app.config.AppConfig;
import com.obdara.app.db.entity.IpEntity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    @After
    public void tearDown() {
        AppConfig.setInstance(null);
    }

    @Test
    public void startLoadsShippedConfig() {
        // Robolectric has created and started MainApplication, so the singleton fetched next
        // already holds the config.xml values.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        AppConfig config = AppConfig.getInstance(RuntimeEnvironment.getApplication());
        assertEquals("https://example.com/", config.mainUrl);
        assertTrue(config.nav && config.bottomMenu && config.leftMenu);
        assertEquals(Arrays.asList("guide_1", "guide_2"), config.guideImages.images);
        assertTrue(config.navTitle);
        assertEquals(100, config.cacheLimitSize);
        assertEquals(Color.parseColor("#303F9F"), config.statusBarColorInt);
        assertEquals(3, config.uiConfig.getBottomMenuConfig().getTabItems().size());

        // getInstance alone reads no XML: once the singleton is cleared, it returns a new instance
        // whose mainUrl is null.
        AppConfig.setInstance(null);
        AppConfig fresh = AppConfig.getInstance(RuntimeEnvironment.getApplication());
        assertNotSame(config, fresh);
        assertNull(fresh.mainUrl);
    }

    @Test
    public void ipListIsReadCachedAndRetriedAfterFailure() {
        AppConfig config = AppConfig.getInstance(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = MainApplication.ipDao.getWritableDatabase();
        // With the table dropped the query fails, and getIpList is expected to return null rather
        // than throw.
        db.execSQL("DROP TABLE ip");
        assertNull(config.getIpList());

        // Recreates the table and inserts the ids out of order; findAll's ORDER BY id puts 1
        // first. Since the failed call above cached nothing, this call reads the table again.
        MainApplication.ipDao.onCreate(db);
        db.execSQL("INSERT INTO ip (id, ip) VALUES (?, ?)", new Object[]{2, "127.0.0.2"});
        db.execSQL("INSERT INTO ip (id, ip) VALUES (?, ?)", new Object[]{1, "127.0.0.1"});
        List<IpEntity> ipList = config.getIpList();
        assertEquals(2, ipList.size());
        assertEquals(1, ipList.get(0).id);
        assertEquals("127.0.0.1", ipList.get(0).ip);
        assertEquals("127.0.0.2", ipList.get(1).ip);

        // The rows are deleted, yet the same list object comes back: a successful read is kept and
        // not repeated.
        db.execSQL("DELETE FROM ip");
        assertSame(ipList, config.getIpList());
    }

    @Test
    public void pageStateIsKept() {
        AppConfig config = AppConfig.getInstance(RuntimeEnvironment.getApplication());
        config.setPageTitle("Home");
        config.setCurrentUrl("https://example.com/a");
        config.setPlaceholder("ignored");
        assertEquals("Home", config.getPageTitle());
        assertEquals("https://example.com/a", config.getCurrentUrl());
        // The tab URL list is expected to be null on a freshly started config.
        assertNull(config.getTabUrlList());
    }
}
