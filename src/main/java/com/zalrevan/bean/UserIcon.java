package com.zalrevan.bean;

import java.io.Serializable;

/**
 * User avatar held by AppManager; nothing reads a field of it.
 */
public class UserIcon implements Serializable {
}
