/*
 * Starts the app: opens the SQLite helper for IP rows into a static field, then fills the
 * AppConfig singleton from the config.xml asset with XStream and runs its init.
 */
package com.obdara.app;

import android.app.Application;

import com.obdara.app.config.AppConfig;
import com.obdara.app.db.dao.IpDao;
import com.obdara.app.utils.StorageUtils;
import com.thoughtworks.xstream.XStream;

public class MainApplication extends Application {
    public static IpDao ipDao;

    @Override
    public void onCreate() {
        super.onCreate();
        ipDao = new IpDao(this);
        XStream xStream = new XStream();
        xStream.processAnnotations(AppConfig.class);
        xStream.allowTypesByWildcard(new String[]{"com.obdara.app.**"});
        AppConfig config = AppConfig.getInstance(this);
        // Unmarshals into the existing instance rather than a new object, so init on the next line
        // sees the file's values.
        xStream.fromXML(StorageUtils.readFile(this, "config.xml"), config);
        config.init(this);
    }
}
