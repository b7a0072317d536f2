package login

/**
 * A request for a sign-in token from one provider. Each LoginHandler acts only on requests whose
 * provider is its own.
 */
class LoginTokenRequest(val provider: LoginProviderType)
