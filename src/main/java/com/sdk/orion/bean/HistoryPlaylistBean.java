/*
 * Models a playlist history response. It is an outer list of ListBean entries, and each entry
 * holds album, artist, image and track strings with their ids. Every accessor passes the field
 * through, so any value left unset comes back as null.
 */
package com.sdk.orion.bean;

import java.util.List;

public class HistoryPlaylistBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Accessor names use camel case (getAlbumId, getArtistId, getTrackId) while the fields keep
     * underscores. Code that maps by field name and code that maps by property name therefore see
     * different keys for the same value.
     */
    public static class ListBean {
        private String album;
        private String album_id;
        /**
         * The field and both of its accessors are spelled aritst. Renaming only one side breaks
         * any lookup that matches the two by name.
         */
        private String aritst;
        private String artist_id;
        private String image;
        private String track;
        private String track_id;

        public String getAlbum() {
            return album;
        }

        public String getAlbumId() {
            return album_id;
        }

        public String getAritst() {
            return aritst;
        }

        public String getArtistId() {
            return artist_id;
        }

        public String getImage() {
            return image;
        }

        public String getTrack() {
            return track;
        }

        public String getTrackId() {
            return track_id;
        }

        public void setAlbum(String album) {
            this.album = album;
        }

        public void setAlbumId(String album_id) {
            this.album_id = album_id;
        }

        public void setAritst(String aritst) {
            this.aritst = aritst;
        }

        public void setArtistId(String artist_id) {
            this.artist_id = artist_id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setTrack(String track) {
            this.track = track;
        }

        public void setTrackId(String track_id) {
            this.track_id = track_id;
        }
    }
}
