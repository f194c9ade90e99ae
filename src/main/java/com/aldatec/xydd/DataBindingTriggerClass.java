package com.aldatec.xydd;

/**
 * Declares no members, so nothing here is read or called.
 */
public class DataBindingTriggerClass {

}
