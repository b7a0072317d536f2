package login

/**
 * GoogleLogin.login acts only on requests whose provider is this object.
 */
object GoogleLoginType : LoginProviderType()
