/*
 * Empty final class with no members or behavior.
 */
package com.aldatec.xydd.ui.mine.settled.tools;

public final class IdFrontParser$$ExternalSyntheticBackport2 {}
