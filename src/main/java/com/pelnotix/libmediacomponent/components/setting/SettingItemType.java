package com.pelnotix.libmediacomponent.components.setting;

/**
 * How a SettingItem is shown: a plain row with its value, a row with an arrow, or a switch row.
 */
public enum SettingItemType {
    SETTING_TYPE_BASE,
    SETTING_TYPE_ARROW,
    SETTING_TYPE_SWITCH
}
