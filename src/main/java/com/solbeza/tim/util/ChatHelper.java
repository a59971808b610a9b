/*
 * Declares an empty class with no fields or methods.
 */
package com.solbeza.tim.util;

public class ChatHelper {
}
