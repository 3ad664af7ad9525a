/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model;

/** Something the player can play (a track, a radio); Track extends it. */
public class PlayableModel {
}
