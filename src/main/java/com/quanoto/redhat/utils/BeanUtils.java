/*
 * Declares an empty class with no fields or methods.
 */
package com.quanoto.redhat.utils;

public class BeanUtils {
}
