/*
 * Holds one category: a key, Korean and English names, and flags and order kept as strings.
 */
package com.drarolia.player.Model;

public class CategoryModel {


  public String  key;
  public String  name_ko;
  public String  name_en;
  public String  is_main;
  public String  status;
  public String  seq;
  public String   created;




}
