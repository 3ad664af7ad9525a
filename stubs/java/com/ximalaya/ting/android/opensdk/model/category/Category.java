/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model.category;

/** A content category. */
public class Category {
    private long id;
    private String categoryName;
    private String coverUrlMiddle;

    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public String getCategoryName() { return categoryName; }
    public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
    public String getCoverUrlMiddle() { return coverUrlMiddle; }
}
