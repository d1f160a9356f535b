/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, carrying ciphertext as
 * Base64 without line breaks and taking the key and IV from the UTF-8 bytes of the given strings.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/*
 * AES算法加密、解码
 */
public class AesUtil {

    private static final String ALGORITHM = "AES";

    /**
     * The UTF-8 key must be 16, 24 or 32 bytes and the IV exactly 16 bytes, or init throws; a
     * 20-character ASCII key is rejected.
     */
    public static String encrypt(String data, String key, String iv) throws Exception{
        Cipher cipher=Cipher.getInstance("AES/CBC/PKCS5Padding");//算法/模式/补码方式
        cipher.init(Cipher.ENCRYPT_MODE,new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8),ALGORITHM),new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        byte [] encrypted=cipher.doFinal(data.getBytes());
        String encodeToString = Base64.encodeToString(encrypted, Base64.NO_WRAP);
        return encodeToString;
    }

    /**
     * Expects NO_WRAP Base64 from encrypt with the same key and IV; a mismatch usually fails the
     * padding check and throws.
     */
    public static String decrypt(String data, String key, String iv) throws Exception{
        Cipher cipher=Cipher.getInstance("AES/CBC/PKCS5Padding");//算法/模式/补码方式
        cipher.init(Cipher.DECRYPT_MODE,new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), ALGORITHM),new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
        byte [] decrypted=cipher.doFinal(Base64.decode(data,Base64.NO_WRAP));
        return new String(decrypted);
    }
}
