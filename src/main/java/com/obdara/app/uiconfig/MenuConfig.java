/*
 * Root object for the menu JSON: a bottom tab bar with its selected index and tabs, and a left
 * menu with its items. Gson calls the implicit no-argument constructors, so keys the JSON leaves
 * out keep these empty defaults instead of becoming null.
 */
package com.obdara.app.uiconfig;

import java.util.ArrayList;
import java.util.List;

public class MenuConfig {
    private BottomMenuConfig bottomMenuConfig = new BottomMenuConfig();//底部tab
    private LeftMenuConfig   leftMenuConfig   = new LeftMenuConfig();//左侧菜单

    public BottomMenuConfig getBottomMenuConfig() {
        return bottomMenuConfig;
    }

    public LeftMenuConfig getLeftMenuConfig() {
        return leftMenuConfig;
    }

    public static class BottomMenuConfig {
        /**
         * Index into tabItems; nothing here checks it against the list size, and it is 0 when the
         * JSON omits it.
         */
        private int              menuIndex;//选中的tab
        private List<LayoutItem> tabItems = new ArrayList<>();

        public List<LayoutItem> getTabItems() {
            return tabItems;
        }

        public void setTabItems(List<LayoutItem> tabItems) {
            this.tabItems = tabItems;
        }

        public int getMenuIndex() {
            return menuIndex;
        }

        public void setMenuIndex(int menuIndex) {
            this.menuIndex = menuIndex;
        }
    }

    public static class LeftMenuConfig {
        private List<LayoutItem> menuItems = new ArrayList<>();

        public List<LayoutItem> getMenuItems() {
            return menuItems;
        }
    }
}
