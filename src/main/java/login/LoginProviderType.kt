/*
 * Sealed root of the provider tags that each login handler matches against.
 */
package login

sealed class LoginProviderType
