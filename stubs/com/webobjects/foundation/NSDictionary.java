/*
 * Stand-in for the WebObjects framework's NSDictionary, which no registry here serves: the members
 * this project calls, over a map kept in insertion order.
 */
package com.webobjects.foundation;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

public class NSDictionary {

    protected final Map<Object, Object> table = new LinkedHashMap<Object, Object>();

    public Object objectForKey(Object key) {
        return table.get(key);
    }

    public Enumeration objectEnumerator() {
        return Collections.enumeration(table.values());
    }
}
