/*
 * Holds FAQ categories two levels deep: each Category has a main code, a title and a list of Sub
 * entries, each with its own code and title.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class FaqCategoryModel {

    public int result_code;
    public String error_message;
    public ArrayList<Category> category;

    public class Category{

        public String main_code;
        public String main_title;
        public ArrayList<Sub> subs;


    }

    public class Sub{
        public String sub_code;
        public String sub_title;


    }

}
