/*
 * Guide image names, read from repeated image elements with no wrapping list element.
 */
package com.obdara.app.modes;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

public class GuideImages {
    @XStreamImplicit(itemFieldName = "image")
    public List<String> images;//引导图名称
}
