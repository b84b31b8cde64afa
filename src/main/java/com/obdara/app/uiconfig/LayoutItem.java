/*
 * One entry of a bottom tab bar or left menu, filled from JSON by Gson, which writes the private
 * fields directly by their names, so renaming a field changes which JSON key it reads.
 */
package com.obdara.app.uiconfig;

public class LayoutItem {
    private String  url;
    private String  name;
    private String  text;
    private String  icon;
    private String  selectedIcon;
    private String  image;
    private String  action;
    private boolean selected;

    public String getIcon() {
        return icon;
    }

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getAction() {
        return action;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
