/*
 * Holds one string token per instance, read once at construction from either an encrypted file or
 * a preferences entry. The constructor picks the backing store by mode and puts it in storage, and
 * readSession and generateId cast storage back to that type, so each works only on an instance
 * built in the matching mode. Session blobs are AES-GCM ciphertext under a keystore key that
 * getOrCreateKey reuses, so earlier files stay decryptable.
 */
package unnamed;

import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.bratavex.vpnbolt.BoltApp;

public final class SessionStore {
    /**
     * Holds a set, a File or SharedPreferences, depending on the constructor used; casting it to
     * the wrong type throws ClassCastException.
     */
    public final Object storage;
    /**
     * Volatile, so a token assigned on one thread is seen by readers on others.
     */
    public volatile Object token;

    public SessionStore() {
        storage = new CopyOnWriteArraySet<>();
    }

    // Mode 2 loads the encrypted session token; any other mode loads or creates the install id.
    public SessionStore(BoltApp app, byte mode) {
        switch (mode) {
            case 2: {
                File file = new File(app.getNoBackupFilesDir(), "session.bin");
                storage = file;
                String saved;

                try {
                    saved = readSession();
                } catch (Throwable t) {
                    // Any failure, such as a corrupt file or a failed GCM tag check, leaves token
                    // null instead of failing construction.
                    saved = null;
                }
                token = saved;
                return;
            }
            default: {
                SharedPreferences prefs = app.getSharedPreferences("install", 0);
                storage = prefs;

                String stored = prefs.getString("id", null);
                String id = null;

                // A stored id is kept only if it has the 32 characters that generateId writes;
                // anything else is replaced by a new id.
                if (stored != null && stored.length() == 32) {
                    id = stored;
                }
                if (id == null) {
                    id = generateId();
                }
                token = id;
                return;
            }
        }
    }

    public static SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The keystore must be loaded before lookup; null passes no stream or password, as
        // AndroidKeyStore expects.
        keyStore.load(null);
        Key existing = keyStore.getKey("vpnbolt-session", null);
        SecretKey existing2 = null;

        if (existing instanceof SecretKey) {
            existing2 = (SecretKey) existing;
        }
        if (existing2 != null) {
            return existing2;
        }

        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        // Purpose 3 combines encrypt and decrypt; reusing the same alias lets later calls find
        // this key instead of making another.
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("vpnbolt-session", 3)
                .setBlockModes("GCM").setEncryptionPaddings("NoPadding")
                .setKeySize(256).build();
        keyGenerator.init(spec);
        SecretKey secretKey = keyGenerator.generateKey();
        return secretKey;
    }

    public final String generateId() {
        String id;

        byte[] bytes = new byte[16];

        SecureRandom secureRandom = new SecureRandom();

        secureRandom.nextBytes(bytes);

        StringBuilder sb = new StringBuilder();
        sb.append("");
        int i = 0;

        for (byte b : bytes) {

            if (++i > 1) {
                sb.append("");
            }

            // %02x on a Byte gives its unsigned value in two digits, so -1 becomes "ff" and 16
            // bytes always make 32 characters.
            sb.append(String.format("%02x", Arrays.copyOf(new Object[]{b}, 1)));

        }

        sb.append("");

        id = sb.toString();

        SharedPreferences prefs = (SharedPreferences) storage;

        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("id", id);
        // apply writes in the background, so the id is returned before it reaches disk.
        editor.apply();
        return id;
    }

    public final String readSession() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException,
            CertificateException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        File file = (File) this.storage;
        if (!file.exists()) return null;

        // The stored blob is a 12-byte IV followed by the GCM ciphertext.
        byte[] data = Base64.decode(FileIo.invoke(file), Base64.NO_WRAP);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        // Decrypt mode; the tag is 128 bits, and the IV is taken from the first 12 bytes of
        // data.
        cipher.init(Cipher.DECRYPT_MODE, getOrCreateKey(), new GCMParameterSpec(128, data, 0, 12));
        // Decrypts everything after the IV; a blob shorter than 12 bytes, or one whose tag fails,
        // throws.
        byte[] decrypted = cipher.doFinal(data, 12, data.length - 12);
        return new String(decrypted, Encodings.CHARSET);
    }

}
