package com.ximalaya.ting.android.configurecenter.model;

import java.util.List;

/** A named group of configuration items. */
public class Group {
    public String name;
    public List<Item> items;
}
