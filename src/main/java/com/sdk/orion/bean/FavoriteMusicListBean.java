/*
 * Holds a count and a list of FavoriteMusic entries, each describing one track along with
 * selectable and selected flags. FavoriteMusic's accessor names differ from its field names:
 * getSound_id and setSound_id use track_id, getSound_name uses title, getAlbum_name uses album and
 * getArtist_name uses artist. The count is a separate field and is not kept in step with the list
 * size.
 */
package com.sdk.orion.bean;

import java.util.List;

public class FavoriteMusicListBean {

    private int count;
    /**
     * Null until setData runs, and returned by reference.
     */
    private List<FavoriteMusic> data;

    public int getCount() {
        return count;
    }

    public List<FavoriteMusic> getData() {
        return data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setData(List<FavoriteMusic> data) {
        this.data = data;
    }

    public static class FavoriteMusic {

        private String id;
        private String track_id;
        private String title;
        private String artist;
        private String album;
        private int copyright = 1;
        private String duration;
        /**
         * selectable and selected both start false. No rule here ties selected to selectable.
         */
        private boolean selectable;
        private boolean selected;

        public String getAlbum_name() {
            return album;
        }

        public String getArtist_name() {
            return artist;
        }

        public int getCopyright() {
            return copyright;
        }

        public String getDuration() {
            return duration;
        }

        public String getId() {
            return id;
        }

        public String getSound_id() {
            return track_id;
        }

        public String getSound_name() {
            return title;
        }

        public boolean isSelectable() {
            return selectable;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setAlbum_name(String album_name) {
            this.album = album_name;
        }

        public void setArtist_name(String artist_name) {
            this.artist = artist_name;
        }

        public void setCopyright(int copyright) {
            this.copyright = copyright;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSelectable(boolean selectable) {
            this.selectable = selectable;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setSound_id(String sound_id) {
            this.track_id = sound_id;
        }

        public void setSound_name(String sound_name) {
            this.title = sound_name;
        }
    }
}
