package com.syvaren.sdk;

/**
 * Declares no members or behaviour of its own.
 */
public class Reserved {}
