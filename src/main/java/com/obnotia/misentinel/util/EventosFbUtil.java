/*
 * Empty class marked deprecated. It has no members or behaviour.
 */
package com.obnotia.misentinel.util;

@Deprecated
public class EventosFbUtil {
}
