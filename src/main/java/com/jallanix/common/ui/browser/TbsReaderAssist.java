/*
 * Declares an empty class with no fields or methods.
 */
package com.jallanix.common.ui.browser;

public class TbsReaderAssist {
}
