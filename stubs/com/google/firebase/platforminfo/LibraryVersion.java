// Stand-in for the public type LibraryVersion of the Firebase SDK.
package com.google.firebase.platforminfo;

public abstract class LibraryVersion {
}
