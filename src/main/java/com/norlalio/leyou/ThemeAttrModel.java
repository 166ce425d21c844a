/*
 * Wraps a single linkKey string; it has no setter, so its value comes from deserialization.
 */
package com.norlalio.leyou;

/**
 * Attribute of a banner item; linkKey is the id of the article it opens.
 */
public class ThemeAttrModel {
    private String linkKey;

    public String getLinkKey() {
        return linkKey;
    }
}
