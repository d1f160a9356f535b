/*
 * Declares an empty public class with no fields, constructors or behaviour.
 */
package com.syvaren.sdk;

public class Filler {}
