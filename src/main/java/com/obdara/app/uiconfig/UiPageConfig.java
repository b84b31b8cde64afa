/*
 * Has no fields, so Gson maps the page JSON onto an empty object.
 */
package com.obdara.app.uiconfig;

public class UiPageConfig {
}
