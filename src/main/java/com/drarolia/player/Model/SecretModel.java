/*
 * Wraps a single secret string, which is set through the only constructor.
 */
package com.drarolia.player.Model;

public class SecretModel {
    public String secret;

    public SecretModel(String secret) {
        this.secret = secret;
    }
}
