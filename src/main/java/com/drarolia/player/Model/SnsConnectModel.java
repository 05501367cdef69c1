/*
 * Request pair of sns_type and id_token, set together through the only constructor.
 */
package com.drarolia.player.Model;

public class SnsConnectModel {
    public String sns_type;
    public String id_token;

    public SnsConnectModel(String sns_type, String id_token) {
        this.sns_type = sns_type;
        this.id_token = id_token;
    }
}
