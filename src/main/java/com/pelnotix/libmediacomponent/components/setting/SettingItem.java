/*
 * Holds the display data for one row of a settings list: icon and title resource ids, optional
 * value text, divider and arrow flags, a checked state and an optional group id and name. Each
 * constructor picks the row's SettingItemType from its arguments. The two value-taking
 * constructors choose ARROW or BASE from showArrow, while the two checked-taking constructors
 * always choose SWITCH. The setters change fields independently, so changing showArrow after
 * construction does not recompute the type.
 */
package com.pelnotix.libmediacomponent.components.setting;

public class SettingItem {
    // == 设置项类型===
    private SettingItemType settingItemType;
    // == 设置组id===
    private int groupId;
    // == 设置组名称===
    private String groupName = null;
    // == 设置项图标id===
    private int itemIcon;
    // == 设置项名称id===
    private int titleResId;
    // == 设置项值===
    private String value;
    // == 设置项顶部是否显示分割线===
    private boolean showDividerTop;
    // == 设置项底部是否显示分割线===
    private boolean showDividerBottom;
    // == 设置项右侧是否显示箭头===
    private boolean showArrow;
    // == 设置项是否被选中===
    private boolean checked = false;

    /**
     * === 基础设置项的构造函数===
     */
    public SettingItem(int itemIcon, int titleResId, String value, boolean showDividerTop, boolean showDividerBottom, boolean showArrow) {
        // Without group arguments, groupId stays 0 and groupName stays null, and checked keeps its
        // false default.
        this.itemIcon = itemIcon;
        this.titleResId = titleResId;
        this.value = value;
        this.showDividerTop = showDividerTop;
        this.showDividerBottom = showDividerBottom;
        this.showArrow = showArrow;
        // 根据showArrow参数选择类型
        if (this.showArrow) {
            // For example, showArrow true gives SETTING_TYPE_ARROW and false gives
            // SETTING_TYPE_BASE; the type is fixed here and not re-derived later.
            this.settingItemType = SettingItemType.SETTING_TYPE_ARROW;
        } else {
            this.settingItemType = SettingItemType.SETTING_TYPE_BASE;
        }
    }

    /**
     * switch组件的设置项的构造函数
     */
    public SettingItem(int itemIcon, int titleResId, boolean showDividerTop, boolean showDividerBottom, boolean checked) {
        // This form never sets value or showArrow, so value stays null and showArrow false;
        // checked carries the initial switch state.
        this.itemIcon = itemIcon;
        this.titleResId = titleResId;
        this.showDividerTop = showDividerTop;
        this.showDividerBottom = showDividerBottom;
        this.checked = checked;

        // The type is SWITCH whatever checked is; checked only decides the switch's starting
        // position.
        this.settingItemType = SettingItemType.SETTING_TYPE_SWITCH;


    }

    /**
     * switch组件的设置项的构造函数
     *
     */
    public SettingItem(int groupId, String groupName, int itemIcon, int titleResId, boolean showDividerTop, boolean showDividerBottom, boolean checked) {
        // Same as the ungrouped switch constructor but also records group membership; groupName is
        // stored exactly as passed, null included.
        this.groupId = groupId;
        this.groupName = groupName;
        this.itemIcon = itemIcon;
        this.titleResId = titleResId;
        this.showDividerTop = showDividerTop;
        this.showDividerBottom = showDividerBottom;
        this.checked = checked;

        this.settingItemType = SettingItemType.SETTING_TYPE_SWITCH;
    }

    /**
     * 带有分组组名称的基础设置项的构造函数
     */
    public SettingItem(int groupId, String groupName, int itemIcon, int titleResId, String value, boolean showDividerTop, boolean showDividerBottom, boolean showArrow) {
        // Grouped counterpart of the first constructor; the type choice below follows the same
        // showArrow rule.
        this.groupId = groupId;
        this.groupName = groupName;
        this.itemIcon = itemIcon;
        this.titleResId = titleResId;
        this.value = value;
        this.showDividerTop = showDividerTop;
        this.showDividerBottom = showDividerBottom;
        this.showArrow = showArrow;

        // 根据showArrow参数选择类型
        if (this.showArrow) {
            this.settingItemType = SettingItemType.SETTING_TYPE_ARROW;
        } else {
            this.settingItemType = SettingItemType.SETTING_TYPE_BASE;
        }
    }


    /**
     * Returns the type chosen by the constructor or by the last setSettingItemType call.
     */
    public SettingItemType getSettingItemType() {
        return settingItemType;
    }

    public void setSettingItemType(SettingItemType settingItemType) {
        this.settingItemType = settingItemType;
    }
    /**
     * Returns 0 for items built without a group id.
     */
    public int getGroupId() {
        return groupId;
    }
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }
    public String getGroupName() {
        return groupName;
    }
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
    public int getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public int getTitleResId() {
        return titleResId;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

    /**
     * Null for switch items unless setValue was called.
     */
    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isShowDividerTop() {
        return showDividerTop;
    }

    public void setShowDividerTop(boolean showDividerTop) {
        this.showDividerTop = showDividerTop;
    }

    public boolean isShowDividerBottom() {
        return showDividerBottom;
    }

    public void setShowDividerBottom(boolean showDividerBottom) {
        this.showDividerBottom = showDividerBottom;
    }

    /**
     * False for base and arrow items unless setChecked was called.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    /**
     * Only the flag changes; settingItemType keeps what the constructor chose, so call
     * setSettingItemType as well if the row kind should change.
     */
    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }
}
