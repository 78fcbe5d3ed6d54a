/*
 * Holds the text returned for the introduction and statement screens, which display list_data.
 */
package com.mivilia.cover.systemsetting;

public class CoverSystemSettingAbout {
    public String list_data;
}
