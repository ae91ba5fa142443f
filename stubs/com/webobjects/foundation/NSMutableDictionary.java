/*
 * Stand-in for the WebObjects framework's NSMutableDictionary, which no registry here serves: the
 * members this project calls.
 */
package com.webobjects.foundation;

public class NSMutableDictionary extends NSDictionary {

    public void setObjectForKey(Object object, Object key) {
        table.put(key, object);
    }
}
