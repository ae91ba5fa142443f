/*
 * Stand-in for the WebObjects framework's NSArray, which no registry here serves: the members this
 * project calls, over a list.
 */
package com.webobjects.foundation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

public class NSArray {

    protected final List<Object> objets = new ArrayList<Object>();

    public Enumeration objectEnumerator() {
        return Collections.enumeration(objets);
    }
}
