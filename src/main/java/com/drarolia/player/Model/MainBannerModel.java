/*
 * Banner entry with header and footer texts, a link and its type, a title, and two image strings.
 */
package com.drarolia.player.Model;

public class MainBannerModel {

    public String head_text;
    public String footer_text;
    public String link_type;
    public String link;
    public String image;
    public String title;
    public String image_mobile;
}
