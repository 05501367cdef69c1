/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, and carries the
 * ciphertext as Base64 text. Both the key and the IV come from the shared CM key string. The
 * constructor takes the first 16 characters of that string as the IV. It takes the UTF-8 bytes,
 * cut or zero-padded to 32, as the key. So every instance uses the same pair, and aesDecode
 * reverses what aesEncode produced.
 */
package com.drarolia.player.common;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public class AES256Util {

    String iv; // 16byte
    Key keySpec; // 32byte

    public AES256Util() throws UnsupportedEncodingException {
        // Throws StringIndexOutOfBoundsException if the key is shorter than 16 characters. The 16
        // characters must also encode to 16 bytes, as ASCII does, because an AES IV must be
        // exactly one 16-byte block.
        this.iv = CM.get().key.substring(0, 16); // 16byte
        byte[] keyBytes = new byte[32];
        byte[] b = CM.get().key.getBytes("UTF-8");

        int len = b.length;
        // A key longer than 32 bytes is cut. A shorter one is padded with zeros: a 20-byte key
        // gives 20 key bytes followed by 12 zeros, which is still a 256-bit key.
        if (len > keyBytes.length) {
            len = keyBytes.length;
        }

        System.arraycopy(b, 0, keyBytes, 0, len);
        keySpec = new SecretKeySpec(keyBytes, "AES");
    }

    // 암호화
    public String aesEncode(String s) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {

        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes()));

        // A 5-byte UTF-8 input is padded to one 16-byte block, which Base64 turns into a
        // 24-character string.
        byte[] encrypted = c.doFinal(s.getBytes("UTF-8"));
        return new String(Base64.encodeBase64(encrypted));
    }

    // 복호화
    public String aesDecode(String s) throws UnsupportedEncodingException, NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {


        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(iv.getBytes("UTF-8")));

        byte[] byteStr = Base64.decodeBase64(s.getBytes());

        // A wrong key or corrupted input typically shows up here as a BadPaddingException from the
        // padding check.
        return new String(c.doFinal(byteStr), "UTF-8");
    }

}
