/*
 * Supplies a fallback value, computed from an argument, when EqualsUtils.get finds no usable
 * entry.
 */
package com.belvabex.doctor.util;

public interface GetPickInterface {
    Object pick(Object arg);
}
