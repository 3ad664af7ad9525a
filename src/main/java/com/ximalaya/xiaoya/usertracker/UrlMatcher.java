/*
 * Sorts URLs into groups by checking whether they contain the path part of one of four primary or
 * four secondary URLs from ApiUrls. Both path lists are filled once, when the class initializes,
 * from the URLs ApiUrls returns at that moment.
 */
package com.ximalaya.xiaoya.usertracker;

import android.text.TextUtils;

import com.ximalaya.evtaria.UrlConstants.ApiUrls;

import java.util.ArrayList;
import java.util.List;

public class UrlMatcher {
    public static List<String> primaryPaths = new ArrayList<String>(){
        {
            add(extractPath(ApiUrls.getInstance().getFirstPrimaryUrl()));
            add(extractPath(ApiUrls.getInstance().getSecondPrimaryUrl()));
            add(extractPath(ApiUrls.getInstance().getThirdPrimaryUrl()));
            add(extractPath(ApiUrls.getInstance().getFourthPrimaryUrl()));
        }
    };

    public static List<String> secondaryPaths = new ArrayList<String>(){
        {
            add(extractPath(ApiUrls.getInstance().getFirstSecondaryUrl()));
            add(extractPath(ApiUrls.getInstance().getSecondSecondaryUrl()));
            add(extractPath(ApiUrls.getInstance().getThirdSecondaryUrl()));
            add(extractPath(ApiUrls.getInstance().getFourthSecondaryUrl()));
        }
    };

    // Returns 1 if the url contains a primary path, 2 for a secondary path, -1 otherwise.
    public static int matchGroup(String url){
        if (TextUtils.isEmpty(url)) return -1;
        // Primary paths are checked first, so a URL that contains paths from both groups returns
        // 1.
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
        return url.substring(url.indexOf("/", url.indexOf("://") + 3), url.length());
    }
}
