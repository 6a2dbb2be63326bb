/*
 * Declares no members; BmobFeatureFlag implements it.
 */
package com.torritor.flaaash.bmob.model;

public interface BmobObject {
}
