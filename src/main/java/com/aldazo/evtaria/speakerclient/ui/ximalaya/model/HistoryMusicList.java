/*
 * Holds a list of Item entries, each giving a track's title, artist, album, album and track ids,
 * source and image as strings. Item has getters only, so its fields are filled from outside the
 * class and stay null otherwise.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.model;

import java.util.List;

/** The speaker's music play history (getHistoryPlaylist reply). */
public class HistoryMusicList {
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    /**
     * Keeps the given list object as is; null is accepted.
     */
    public void setList(List<Item> list) {
        this.list = list;
    }

    public static class Item {
        private String title;
        private String artist;
        private String album;
        private String album_id;
        private String track_id;
        private String source;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getArtist() {
            return artist;
        }

        public String getAlbum() {
            return album;
        }

        public String getAlbum_id() {
            return album_id;
        }

        public String getTrack_id() {
            return track_id;
        }

        public String getSource() {
            return source;
        }

        public String getImage() {
            return image;
        }
    }
}
