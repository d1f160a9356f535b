/*
 * Declares an empty public class with no fields or methods.
 */
package com.syvaren.sdk;

public class EmptyPlaceholder {
}
