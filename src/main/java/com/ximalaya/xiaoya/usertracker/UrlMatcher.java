package com.ximalaya.xiaoya.usertracker;

import android.text.TextUtils;

import com.ximalaya.xiaoya.UrlConstants;

import java.util.ArrayList;
import java.util.List;

public class UrlMatcher {
    /**
     * Built once at class load from what ApiUrls returns then; later URL changes are not
     * reflected.
     */
    public static List<String> primaryPaths = new ArrayList<String>(){
        {
            add(extractPath(UrlConstants.ApiUrls.getInstance().getFirstPrimaryUrl()));
            add(extractPath(UrlConstants.ApiUrls.getInstance().getSecondPrimaryUrl()));
            add(extractPath(UrlConstants.ApiUrls.getInstance().getThirdPrimaryUrl()));
            add(extractPath(UrlConstants.ApiUrls.getInstance().getFourthPrimaryUrl()));
        }
    };

    public static List<String> secondaryPaths = new ArrayList<String>(){
        {
            add(extractPath(UrlConstants.ApiUrls.getInstance().getFirstSecondaryUrl()));
            add(extractPath(UrlConstants.ApiUrls.getInstance().getSecondSecondaryUrl()));
            add(extractPath(UrlConstants.ApiUrls.getInstance().getThirdSecondaryUrl()));
            add(extractPath(UrlConstants.ApiUrls.getInstance().getFourthSecondaryUrl()));
        }
    };

    // Returns 1 if the url contains a primary path, 2 for a secondary path, -1 otherwise.
    public static int matchGroup(String url){
        if (TextUtils.isEmpty(url)) return -1;
        // Primary paths are checked first, so a url containing both kinds returns 1; contains()
        // matches anywhere.
        for (String path: primaryPaths){
            if (url.contains(path)){
                return 1;
            }
        }
        for (String path: secondaryPaths){
            if (url.contains(path)){
                return 2;
            }
        }
        return -1;
    }

    public static String extractPath(String url){
        return url.substring(url.indexOf("/", 7), url.length());
    }
}
