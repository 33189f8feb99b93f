package com.eltemex.aCamdots.ui.adapter;

/**
 * @description: 语言Holder
 */
public class AppLanguageHolder {
}
