/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model.category;

import com.google.gson.annotations.SerializedName;

/** A content category. */
public class Category {
    private long id;
    @SerializedName("category_name")
    private String categoryName;
    @SerializedName("cover_url_middle")
    private String coverUrlMiddle;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public String getCoverUrlMiddle() { return coverUrlMiddle; }
}
