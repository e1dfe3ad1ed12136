/*
 * Encrypts and decrypts strings with one static AES key. Each call first rebuilds the key from
 * Base64 key text, which is read once from a system property or else a built-in default. It then
 * runs a Cipher in the configured mode and carries the results as Base64 text without line breaks.
 * Any exception is printed and turned into a null return.
 */
package com.obnotia.misentinel.util;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESCrypt {


    private static final String KEY = System.getProperty("misentinel.aes.key", "AES_KEY_PLACEHOLDER");
    private static SecretKeySpec secretKey;
    private static final String AES_MODE="AES_256/ECB/PKCS5Padding";

    /**
     * Decodes the Base64 text into raw key bytes and stores them in the shared secretKey field,
     * which encrypt and decrypt read right after calling this method.
     */
    public static void setKey(String key1){
        byte[] encodeByte=null;
        try {
            encodeByte = Base64.decode(key1.getBytes("UTF-8"), Base64.NO_WRAP);
            secretKey = new SecretKeySpec(encodeByte,"AES_256");
        }catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public static String encrypt(String strToencrypt){
        try
        {
            setKey(KEY);
            Cipher cipher = Cipher.getInstance(AES_MODE);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            // The input is encoded as UTF-8 before encryption, and the ciphertext becomes NO_WRAP
            // Base64, so the result is a single line that decrypt can read back.
            return Base64.encodeToString(cipher.doFinal(strToencrypt.getBytes("UTF-8")), Base64.NO_WRAP);

        }catch(Exception e){
            System.out.println("Error while encrypting: "+e.toString());
        }
        return null;
    }

    public static String decrypt(String strTodecrypt){
        try
        {
            setKey(KEY);
            Cipher cipher = Cipher.getInstance(AES_MODE);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // Reverses encrypt: the input is decoded from Base64 first, and the plaintext bytes
            // are then turned back into a String.
            String decryptedString = new String(cipher.doFinal(Base64.decode(strTodecrypt,Base64.NO_WRAP)));
            return decryptedString;

        }catch(Exception e){
            System.out.println("Error while decrypting: "+e.toString());
        }
        return null;
    }
}
