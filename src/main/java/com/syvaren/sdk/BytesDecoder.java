/*
 * Offers a decode entry point that always throws UnsupportedOperationException, whatever bytes it
 * is given.
 */
package com.syvaren.sdk;

/**
 * SignatureHelper 用它还原隐藏的地址与密钥；此副本中这些数据为空，解码器本身缺失，
 * 这里不做任何解码：调用一律抛出，SignatureHelper 自己的 catch 使地址与密钥保持为空
 */
public class BytesDecoder {

    public static byte[] decode(byte[] data) {
        throw new UnsupportedOperationException("hidden data is not decoded in this copy");
    }
}
