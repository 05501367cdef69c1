/*
 * Outgoing payload of eight string values, each set once by the constructor.
 */
package com.drarolia.player.Model;

public class JoinSendModel {
    public String type;
    public String email;
    public String password;
    public String name;
    public String birthday;
    public String country;
    public String lang;
    public String token;

    /**
     * All eight parameters are Strings, so the compiler cannot catch a misordered call; pass them
     * exactly in declared order.
     */
    public JoinSendModel(String type, String email, String password, String name, String birthday, String country, String lang, String token) {
        this.type = type;
        this.email = email;
        this.password = password;
        this.name = name;
        this.birthday = birthday;
        this.country = country;
        this.lang = lang;
        this.token = token;
    }
}
