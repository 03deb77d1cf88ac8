package com.zalrevan.bean;

/**
 * 短信验证码返回值; the app reads nothing from it beyond success.
 */
public class CodeEntity {
}
