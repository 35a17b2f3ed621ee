/*
 * Checks that AesKeyCipher, once initialised on a key directory, encrypts equal strings to
 * different bytes and decrypts each of them back. It also checks that raw AES/CBC bytes made
 * directly from the key file still decrypt. For that, the test treats the file's first 32 bytes as
 * the key and the next 16 bytes as the IV.
 */
package com.anchorfree.hydrasdk.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AesKeyCipherTest {

    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void equalValuesEncryptDifferentlyAndAllDecrypt() throws Exception {
        File dir = folder.newFolder();
        // Initialising on a new temporary folder means the key file read further down is created
        // in that folder, separate from any other run.
        AesKeyCipher.init(dir);
        byte[] first = AesKeyCipher.encrypt("alice-pass");
        byte[] second = AesKeyCipher.encrypt("alice-pass");
        // Different outputs for the same input mean equal secrets cannot be matched by comparing
        // their stored bytes.
        assertFalse(Arrays.equals(first, second));
        assertEquals("alice-pass", AesKeyCipher.decrypt(first));
        assertEquals("alice-pass", AesKeyCipher.decrypt(second));

        // A value written earlier with the key file's own IV still decrypts.
        byte[] keyFile = Files.readAllBytes(new File(dir, "rndseq").toPath());
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
        // A 32-byte key means AES-256. The IV comes from bytes 32 to 47 of the same file, so the
        // file must hold at least 48 bytes or this line throws.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyFile, 0, 32, "AES"), new IvParameterSpec(keyFile, 32, 16));
        // The ciphertext has no prefix or other framing, so decrypt has to accept the plain CBC
        // output for this to pass.
        assertEquals("alice-pass", AesKeyCipher.decrypt(cipher.doFinal("alice-pass".getBytes())));
    }
}
