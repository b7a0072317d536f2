// Stand-in for the Facebook login audience setting (com.facebook.login.DefaultAudience).
package com.facebook.login;

public enum DefaultAudience { FRIENDS }
