/*
 * Unchecked exception that takes its message from Jw.a, given a fixed constant.
 */
package com.torritor.flaaash.vip

import unnamed.Jw

class PayCodeInvalidException : RuntimeException(Jw.a(-55551086775957L))
