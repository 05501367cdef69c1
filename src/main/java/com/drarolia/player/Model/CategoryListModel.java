/*
 * Carries a result code, an error message and a list of CategoryModel entries.
 */
package com.drarolia.player.Model;

import java.util.ArrayList;

public class CategoryListModel {


    public String result_code;
    public String error_message;
    public ArrayList<CategoryModel> list;

}
