// Stand-in for the Facebook login behaviour setting (com.facebook.login.LoginBehavior).
package com.facebook.login;

public enum LoginBehavior { NATIVE_WITH_FALLBACK }
