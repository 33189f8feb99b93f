package com.eltemex.aCamdots.ui.adapter;

/**
 * @description: 语言的adapter
 */
public class AppLanguageAdapter {
}
