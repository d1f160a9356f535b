package com.syvaren.sdk;

/**
 * Has no members.
 * Empty class with no fields or methods to maintain.
 */
public class EmptyHolder {
}
