/*
 * Static helpers that convert between bytes and hex or Base64 text using Apache Commons Codec. The
 * String variants go through UTF-8.
 */
package com.zalrevan.utils;

import java.io.UnsupportedEncodingException;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.binary.Hex;

public class Encodes {

	/**
	 * UTF-8编码
	 */
	private static final String DEFAULT_URL_ENCODING = "UTF-8";

	/**
	 * Hex编码, byte[]->String.
	 */
	public static String encodeHex(byte[] input) {
        return new String(Hex.encodeHex(input));
	}

	/**
	 * Hex解码, String->byte[].
	 */
	public static byte[] decodeHex(String input) {
		try {
			return Hex.decodeHex(input.toCharArray());
		} catch (DecoderException e) {
			// Malformed hex, such as an odd-length string or a non-hex character, becomes an
			// unchecked exception with an empty message and no cause, so callers never handle
			// DecoderException.
			throw new RuntimeException("");
		}
	}

	/**
	 * Base64编码.
	 */
	public static String encode(byte[] input) {
		return new String(Base64.encodeBase64(input));
	}

	/**
	 * Base64编码。！支持中文
	 * @param input 需要编码的字符串
	 * @return Base64编码后的字符串
	 */
	public static String encode(String input) {
		String result = "";
		try {
			// UTF-8 is a charset every Java platform must support, so this catch does not run in
			// practice and the initial value is replaced.
			result = new String(Base64.encodeBase64(input.getBytes(DEFAULT_URL_ENCODING)));
		} catch (UnsupportedEncodingException e) {
		}
		return result;
	}

	/**
	 * Base64解码.
	 */
	public static byte[] decode(String input) {
		// getBytes() uses the platform default charset, which is harmless here because Base64 text
		// is plain ASCII.
		return Base64.decodeBase64(input.getBytes());
	}

    /**
     * Base64解码，结果按UTF-8转为字符串
     * @param input 需要解码的字符串
     * @return 解码后的字符串
     */
	public static String decodeString(String input) {
        String result = "";
        try {
            result = new String(Base64.decodeBase64(input.getBytes()), DEFAULT_URL_ENCODING);
        } catch (UnsupportedEncodingException e) {
        }
        return result;
	}

}
