/*
 * The five outcomes that BmobPayCode.resolveStatus can return for a pay code.
 */
package com.torritor.flaaash.bmob.model;

public enum PayCodeStatus {

    CanActive,
    CanRestore,
    DeviceBound,
    AccountBound,
    Invalid;

}
