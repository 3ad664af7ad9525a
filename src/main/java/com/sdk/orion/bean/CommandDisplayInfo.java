package com.sdk.orion.bean;

/**
 * How a custom command shows in the lists (the command's display_info JSON): what the user says
 * (request_info) and what the speaker answers or plays (response_info: a sentence, or a track /
 * album / programme with its picture).
 */
public class CommandDisplayInfo {
    private RequestInfo request_info;
    private ResponseInfo response_info;

    public CommandDisplayInfo(RequestInfo requestInfo, ResponseInfo responseInfo) {
        this.request_info = requestInfo;
        this.response_info = responseInfo;
    }

    public RequestInfo getRequest_info() {
        return request_info;
    }

    public ResponseInfo getResponse_info() {
        return response_info;
    }

    public static class RequestInfo {
        private String text;

        public RequestInfo(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    public static class ResponseInfo {
        private String text;
        private String title;
        private String artist;
        private String album;
        private String image;

        public ResponseInfo(String text, String title, String artist, String album, String image) {
            this.text = text;
            this.title = title;
            this.artist = artist;
            this.album = album;
            this.image = image;
        }

        public String getText() {
            return text;
        }

        public String getTitle() {
            return title;
        }

        public String getArtist() {
            return artist;
        }

        public String getAlbum() {
            return album;
        }

        public String getImage() {
            return image;
        }
    }
}
