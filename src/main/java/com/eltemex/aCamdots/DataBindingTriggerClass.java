/*
 * Empty class with no members and no behavior of its own.
 */
package com.eltemex.aCamdots;

public class DataBindingTriggerClass {}
