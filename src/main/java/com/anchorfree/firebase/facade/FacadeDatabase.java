/*
 * Reads one value at a nested database path through a listener.
 */
package com.anchorfree.firebase.facade;

import com.google.firebase.database.ValueEventListener;

public interface FacadeDatabase {

    void readSingleValue(String[] childs, ValueEventListener singleValueEventListener);
}
