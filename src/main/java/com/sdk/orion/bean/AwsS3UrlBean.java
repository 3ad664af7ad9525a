package com.sdk.orion.bean;

/**
 * Desc      : AwsS3 基础 Bean
 */
public class AwsS3UrlBean {
    /**
     * No setter exists, so put_url stays null unless it is filled reflectively.
     */
    private String put_url;

    public String getPutUrl() {
        return put_url;
    }
}
