/*
 * Models a player status response in three levels: an int code and an InfoBean at the top. The
 * InfoBean holds the current PlayItemBean, a PlayerBean with the play mode, and a speed number
 * kept as a string. Every accessor passes the field through, so each nested object is null until
 * it is set. Callers going from info to play_item or player must null-check at each step. The code
 * field reads 0 when unset.
 */
package com.sdk.orion.bean;

public class MediaPlayerInfoBean {

    private int code;
    private InfoBean info;

    public int getCode() {
        return code;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    /**
     * Accessor names here mix styles: getPlay_item keeps the underscore but getSpeedNumber drops
     * it. Do not assume either pattern when adding fields.
     */
    public static class InfoBean {
        private PlayItemBean play_item;
        private PlayerBean player;
        private String speed_number;

        public PlayItemBean getPlay_item() {
            return play_item;
        }

        public PlayerBean getPlayer() {
            return player;
        }

        /**
         * The speed is returned as raw text. Any numeric use needs parsing by the caller, which
         * must also handle null and non-numeric values.
         */
        public String getSpeedNumber() {
            return speed_number;
        }

        public void setPlay_item(PlayItemBean play_item) {
            this.play_item = play_item;
        }

        public void setPlayer(PlayerBean player) {
            this.player = player;
        }

        public void setSpeedNumber(String speed_number) {
            this.speed_number = speed_number;
        }

        /**
         * Describes the item being played: album, artist and track with their string ids, an
         * image, source and sub_source, an item type string and a collected flag. is_collected is
         * the only primitive and defaults to false. Every string is null until set.
         */
        public static class PlayItemBean {
            private String album;
            private String album_id;
            private String artist;
            private String artist_id;
            private String image;
            private boolean is_collected;
            private String item_type;
            private String source;
            private String sub_source;
            private String track;
            private String track_id;

            public String getAlbum() {
                return album;
            }

            public String getAlbumId() {
                return album_id;
            }

            public String getArtist() {
                return artist;
            }

            public String getArtistId() {
                return artist_id;
            }

            public String getImage() {
                return image;
            }

            /**
             * This boolean getter uses the get prefix instead of is, so bean-style introspection
             * names the property isCollected, not collected.
             */
            public boolean getIsCollected() {
                return is_collected;
            }

            public String getItemType() {
                return item_type;
            }

            public String getSource() {
                return source;
            }

            /**
             * getSource and getSub_source keep the field spelling, while the album, artist and
             * track id accessors switch to camel case. All the fields themselves keep underscores.
             */
            public String getSub_source() {
                return sub_source;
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

            public void setArtist(String artist) {
                this.artist = artist;
            }

            public void setArtistId(String artist_id) {
                this.artist_id = artist_id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIsCollected(boolean is_collected) {
                this.is_collected = is_collected;
            }

            public void setItemType(String item_type) {
                this.item_type = item_type;
            }

            public void setSource(String source) {
                this.source = source;
            }

            public void setSub_source(String sub_source) {
                this.sub_source = sub_source;
            }

            public void setTrack(String track) {
                this.track = track;
            }

            public void setTrackId(String track_id) {
                this.track_id = track_id;
            }
        }

        /**
         * Holds only the play mode as a string. No fixed set of values is enforced here.
         */
        public static class PlayerBean {
            private String play_mode;

            public String getPlay_mode() {
                return play_mode;
            }

            public void setPlay_mode(String play_mode) {
                this.play_mode = play_mode;
            }
        }
    }
}
