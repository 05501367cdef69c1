/*
 * Income rate value set through its constructor, with the same six fields as
 * IncomeRateListModel.IncomeRates minus created and modified.
 */
package com.drarolia.player.Model;

public class IncomeRateModel {

    public int income_rate_id;
    public String title;
    public String income_creator;
    public String income_viewer;
    public String income_down_provider;
    public String income_agency;

    /**
     * Five parameters in a row are Strings, so swapped arguments compile silently; keep call sites
     * in this exact order.
     */
    public IncomeRateModel(int income_rate_id, String title, String income_creator, String income_viewer, String income_down_provider, String income_agency) {
        this.income_rate_id = income_rate_id;
        this.title = title;
        this.income_creator = income_creator;
        this.income_viewer = income_viewer;
        this.income_down_provider = income_down_provider;
        this.income_agency = income_agency;
    }
}
