/*
 * Wraps javax.crypto DESede in ECB mode with PKCS5 padding. Text is encoded as UTF-8, encrypted,
 * then Base64-encoded without line breaks, and decrypt reverses those steps. The static encrypt
 * always uses YouRenSdkUtil.SIGNKEY, while decrypt uses the key the instance was built with, so
 * both must hold the same 24 bytes. A new Cipher is created on every call rather than kept in a
 * field.
 */
package com.dalritro.blap.sign;

import android.util.Base64;

import com.dalritro.blap.utils.YouRenSdkUtil;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 3DES (DESede) with a 24-byte key; the cipher text travels as Base64.
 */
public class DES3edeHelper {
    /**
     * DESedeKeySpec needs at least 24 bytes and uses the first 24; a shorter key makes cipher()
     * throw InvalidKeyException.
     */
    private final byte[] key;

    public DES3edeHelper(byte[] key) {
        this.key = key;
    }

    /**
     * Encrypts with YouRenSdkUtil.SIGNKEY.
     */
    public static String encrypt(String plainText) throws Exception {
        Cipher cipher = new DES3edeHelper(YouRenSdkUtil.SIGNKEY.getBytes()).cipher(Cipher.ENCRYPT_MODE);
        // PKCS5 pads up to whole 8-byte blocks, so a 5-byte text becomes 8 cipher bytes and 12
        // Base64 characters; NO_WRAP keeps them on one line, and decrypt decodes with the same
        // flag.
        return Base64.encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    /**
     * The plain text back, or "解密失败" when the text can't be decrypted.
     */
    public String decrypt(String cipherText) {
        try {
            // Bad Base64, a wrong key, bad padding or a length that is not a multiple of 8 all
            // throw here and end in the catch.
            byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "解密失败";
        }
    }

    private Cipher cipher(int mode) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(new DESedeKeySpec(key)));
        return cipher;
    }
}
