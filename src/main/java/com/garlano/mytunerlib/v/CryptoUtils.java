/*
 * Runs data through a Cipher in one pass: transform creates it from the algorithm string,
 * initialises it with opmode and key, and returns the output of doFinal.
 */
package com.garlano.mytunerlib.v;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public abstract class CryptoUtils {
    public static final byte[] transform(int opmode, Key key, byte[] data, String algorithm) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Each call gets a new Cipher, so calls share no cipher state.
        Cipher cipher = Cipher.getInstance(algorithm);
        cipher.init(opmode, key);
        return cipher.doFinal(data);
    }
}
