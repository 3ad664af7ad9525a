package com.sdk.orion.bean;

/**
 * The speaker's upgrade notice: its id (a closed notice stays closed per id), title and the H5 page it links to.
 */
public class SpeakerUpdateInfo {

    public int id;
    public String title;
    public String h5_link;
}
