/*
 * Singleton tag identifying the Facebook provider in requests and results.
 */
package login

object FacebookLoginType : LoginProviderType()
