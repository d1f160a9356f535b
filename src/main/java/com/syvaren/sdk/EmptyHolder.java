package com.syvaren.sdk;

/**
 * Has no members.
 */
public class EmptyHolder {
}
