package com.anchorfree.hydrasdk.store;

import android.util.Log;
import android.util.Pair;

import com.anchorfree.vpnsdk.utils.SdkLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts and decrypts strings with AES/CBC, using one key kept in the "rndseq" file. Each
 * encryption takes a fresh random IV; the file's IV still decrypts values written with it.
 */
public class AesKeyCipher {

	static final Random random = new SecureRandom();
	static final SdkLogger logger = SdkLogger.create("Ntv");
	private static Pair<String, String> keyIvPair;

	// The key file holds a 32-byte key followed by a 16-byte IV; it is created on first use.
	private static Pair<String, String> loadKeyPair(File rndseqFile) {
		byte[] key = new byte[32];
		byte[] iv = new byte[16];

		Log.d("Ntv", "File " + rndseqFile.getAbsolutePath() + " exists: " + rndseqFile.exists());

		if (!rndseqFile.exists()) {
			generateKeyFile(rndseqFile, 32, 16, 'a', key, iv);
		} else {
			try (FileInputStream fis = new FileInputStream(rndseqFile)) {
				fis.read(key);
				Log.d("Ntv", "key length: " + key.length);
				fis.read(iv);
				Log.d("Ntv", "key length: " + iv.length);
			} catch (Throwable t) {
				logger.error(t);
			}
		}

		Log.d("Ntv", "read key: " + key.length + " iv: " + iv.length);
		// For a file written by generateKeyFile, the bytes are ASCII letters, so the String round
		// trip gives back 32 key bytes (AES-256) and the 16-byte IV that CBC needs.
		return Pair.create(new String(key), new String(iv));
	}

	/**
	 * Returns null on any failure, such as bad padding from a ciphertext made with another key
	 * file.
	 */
	public static String decrypt(byte[] encrypted) {
		try {
			// encrypt writes a marker byte, its IV and the ciphertext, one byte more than whole
			// blocks; a value written with the file's IV is whole blocks only.
			boolean ownIv = encrypted.length % 16 == 1;
			IvParameterSpec iv = ownIv ? new IvParameterSpec(encrypted, 1, 16)
					: new IvParameterSpec(keyIvPair.second.getBytes());
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
			cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyIvPair.first.getBytes(Charset.forName("UTF-8")), "AES"),
					iv);
			byte[] decryptedBytes = ownIv ? cipher.doFinal(encrypted, 17, encrypted.length - 17)
					: cipher.doFinal(encrypted);
			return new String(decryptedBytes);
		} catch (Throwable e) {
			logger.error(e);
		}
		return null;
	}

	private static void generateKeyFile(File file, int keyLen, int ivLen, char base, byte[] key, byte[] iv) {
		char[] r = "abcdefghijklmnopqrstuvwxyz".toCharArray();
		for (int i = 0; i < keyLen; i++) {
			// nextInt() % 26 lies in -25..25, so Math.abs always gives an index 0..25, and every
			// byte is a lowercase ASCII letter.
			key[i] = (byte) r[Math.abs(random.nextInt() % r.length)];
		}
		for (int i = 0; i < ivLen; i++) {
			iv[i] = (byte) r[Math.abs(random.nextInt() % r.length)];
		}

		Log.d("Ntv", "Generate key: " + key.length + " iv: " + iv.length);

		try (FileOutputStream fos = new FileOutputStream(file)) {
			fos.write(key);
			fos.write(iv);
			fos.flush();
		} catch (Throwable t) {
			logger.error(t);
		}
	}

	public static byte[] encrypt(String password) {
		try {
			byte[] ivBytes = new byte[16];
			random.nextBytes(ivBytes);
			IvParameterSpec iv = new IvParameterSpec(ivBytes);
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyIvPair.first.getBytes(Charset.forName("UTF-8")), "AES"), iv);
			byte[] encrypted = cipher.doFinal(password.getBytes());
			return ByteBuffer.allocate(17 + encrypted.length).put((byte) 1).put(ivBytes).put(encrypted).array();
		} catch (Throwable t) {
			logger.error(t);
		}
		return null;
	}

	public static void init(File path) {
		File rndseqFile = new File(path, "rndseq");
		// Must run before encrypt or decrypt; until then keyIvPair is null and both return null.
		keyIvPair = loadKeyPair(rndseqFile);
		Log.d("Ntv", "i");
	}
}
