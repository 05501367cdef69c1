/*
 * Carries a result code, an error message and a Body holding one account name.
 */
package com.drarolia.player.Model;

public class AccountNickNameGetModel {

    public String result_code;
    public Body body;
    public String error_message;

    public class Body{
        public String account_name;
    }

}
