/* Stand-in for Firebase's database read callback (Firebase is not served here). */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);
}
