/*
 * Unchecked exception for an invalid token, always carrying the same fixed message.
 */
package com.torritor.flaaash.data

import unnamed.Jw

class TokenInvalidException : RuntimeException(Jw.a(-534268141588117L))
