/*
 * Stand-in for the WebObjects framework's NSMutableArray, which no registry here serves: the
 * members this project calls.
 */
package com.webobjects.foundation;

public class NSMutableArray extends NSArray {

    public void addObject(Object object) {
        objets.add(object);
    }
}
