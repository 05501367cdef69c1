/*
 * Request body whose fields are set only by the constructor. The fields are package-private and
 * have no getters, so code outside this package can't read them back, and every income value is
 * passed as a string.
 */
package com.drarolia.player.Model;

public class RatePutModel {
    String title;
    String income_creator;
    String income_viewer;
    String income_down_provider;
    String income_agency;

    public RatePutModel(String title, String income_creator, String income_viewer, String income_down_provider, String income_agency) {
        this.title = title;
        this.income_creator = income_creator;
        this.income_viewer = income_viewer;
        this.income_down_provider = income_down_provider;
        this.income_agency = income_agency;
    }
}
