/*
 * Stand-in for the WebObjects framework's EOEditingContext, which no registry here serves: an
 * in-memory context holding the objects that the start loads, with the members this project calls.
 */
package com.webobjects.eocontrol;

import com.webobjects.foundation.NSArray;
import com.webobjects.foundation.NSMutableArray;

public class EOEditingContext {

    private final NSMutableArray objets = new NSMutableArray();

    public void insertObject(Object object) {
        objets.addObject(object);
    }

    public NSArray registeredObjects() {
        return objets;
    }
}
