/*
 * Holds the settings and text for one content item: category, language, flags, income shares,
 * title, description, keywords, and a thumbnail given as a File with its name and URL.
 */
package com.drarolia.player.Model;

import java.io.File;

public class ContentPutModel {


    public String category;
    public String lang;
    public boolean adult;
    public boolean allow_comment;
    public boolean oversea;
    public String income_creator;
    public String income_viewer;
    public String income_down_provider;
    public String income_agency;

    public String title;
    public String description;
    public String keywords;

    public File thumb_img;
    public String thumb_img_name;

    public String thumb_bucket_url;
    public String income_title;
    public String playtime;

    /**
     * Sets only the category, language, flag and income fields; title, description, keywords, the
     * thumbnail fields, income_title and playtime stay null until they are assigned.
     */
    public ContentPutModel(String category, String lang, boolean adult, boolean allow_comment, boolean oversea, String income_creator, String income_viewer, String income_down_provider, String income_agency) {
        this.category = category;
        this.lang = lang;
        this.adult = adult;
        this.allow_comment = allow_comment;
        this.oversea = oversea;
        this.income_creator = income_creator;
        this.income_viewer = income_viewer;
        this.income_down_provider = income_down_provider;
        this.income_agency = income_agency;
    }

}
