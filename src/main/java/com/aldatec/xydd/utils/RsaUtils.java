/*
 * Encrypts a string with an RSA public key supplied as Base64 X.509 data and returns Base64
 * ciphertext. The public method turns the string into bytes. The private overload builds the key
 * and an RSA/ECB/PKCS1Padding cipher, and encryptAndDecryptOfSubsection feeds the bytes through
 * that cipher in blocks, because one RSA operation accepts only a limited input length.
 */
package com.aldatec.xydd.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {

    private static final String KEY_ALGORITHM = "RSA";

    private static final int INITIALIZE_LENGTH = 1024;

    private static final String ALGORITHMS = "RSA/ECB/PKCS1Padding";

    /**
     * 最大解密大小
     */
    private static final int MAX_DECRYPT_BLOCK = 128;

    /**
     * 最大加密大小
     */
    private static final int MAX_ENCRYPT_BLOCK = 117;

    /**
     * 公钥加密方法
     * @param data 原始数据
     * @param publicKey 公钥
     * @return RSA公钥加密后的数据
     */
    public static String encryptByPublicKey(String data,String publicKey){
        // getBytes uses the platform default charset, and Base64.DEFAULT inserts line breaks into
        // long output.
        return Base64.encodeToString(
                encryptByPublicKey(data.getBytes(),publicKey),
                Base64.DEFAULT);
    }


    /**
     * 用公钥对数据进行加密
     *
     * @param data 原文
     */
    private static byte[] encryptByPublicKey(byte[] data, String publicKey){
        X509EncodedKeySpec x509KeySpec = null;
        try {
            // 得到公钥
            byte[] keyBytes =Base64.decode(publicKey,Base64.DEFAULT);
            // 修改密钥编码方式
            x509KeySpec = new X509EncodedKeySpec(keyBytes);
            // 取公钥匙对象
            KeyFactory keyFactory = null;
            keyFactory = KeyFactory.getInstance(KEY_ALGORITHM);
            PublicKey pubKey = null;

            pubKey = keyFactory.generatePublic(x509KeySpec);
            // 对数据加密
            Cipher cipher = null;
            cipher = Cipher.getInstance(ALGORITHMS);
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            // 分段加密
            byte[] enbytes = encryptAndDecryptOfSubsection(data, cipher, MAX_ENCRYPT_BLOCK);
            return enbytes;
        } catch (Exception e) {
            // Any key parsing or cipher failure is wrapped in an unchecked exception, so callers
            // see a RuntimeException rather than a checked one.
            throw new RuntimeException(e);
        }

    }

    /**
     *  采用RSA的最大加密长度最大为117字节，解密最大长度为128字节。
     *  如果数据大于117字节则需采用分段加密的方法
     * @param bytes 待加密或者解密的数据
     * @param cipher 加密处理类
     * @param maxSize 最大加密或者解密大小
     * @return byte[] 加密或者解密后的结果
     * @throws Exception 异常错误信息
     */
    private static byte[] encryptAndDecryptOfSubsection(byte[] bytes, Cipher cipher, int maxSize) throws Exception {
        int inputLen = bytes.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int offLen = 0;
        int i = 0;
        // Each doFinal call encrypts one block on its own. With a 1024-bit key, 300 bytes become
        // blocks of 117, 117 and 66, each yielding 128 bytes, for 384 bytes in all. Empty input
        // skips the loop and returns an empty array.
        while (inputLen - offLen > 0) {
            byte[] cache;
            if (inputLen - offLen > maxSize) {
                cache = cipher.doFinal(bytes, offLen, maxSize);
            } else {
                cache = cipher.doFinal(bytes, offLen, inputLen - offLen);
            }
            out.write(cache, 0, cache.length);
            i++;
            // The offset is recomputed from the block count rather than accumulated, which gives
            // the same sequence 0, 117, 234.
            offLen = i * maxSize;
        }
        byte[] res = out.toByteArray();
        out.close();
        return res;
    }
}
