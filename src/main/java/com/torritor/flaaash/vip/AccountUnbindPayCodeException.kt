/*
 * Unchecked exception whose message Jw.a produces from one fixed numeric constant.
 */
package com.torritor.flaaash.vip

import unnamed.Jw

class AccountUnbindPayCodeException : RuntimeException(Jw.a(-55860324421269L))
