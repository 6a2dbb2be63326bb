/*
 * Maps a channel name string, fixed here as a literal, to a Channel constant. It also answers
 * yes/no questions about that channel by comparing the same literal with other names.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelHelper {
    /**
     * A singleton instance is needed because isSpecialChannel is an instance method, while every
     * other check is static.
     */
    public static final ChannelHelper instance=new ChannelHelper();

    private ChannelHelper() {
    }

    public static final Channel getChannel() {
        Channel channel;
        // Each test compares one fixed literal with a candidate name. The literal equals the
        // second candidate, so getChannel returns that branch's constant every time. The later
        // branches and the final default are never reached.
        if(Intrinsics.areEqual("CoolApk","GooglePlay")) {
            channel=Channel.GooglePlay;
        } else {
            if(Intrinsics.areEqual("CoolApk","CoolApk")) {
                channel=Channel.CoolApk;
            } else {
                if(Intrinsics.areEqual("CoolApk","Xiaomi")) {
                    channel=Channel.Xiaomi;
                } else {
                    if(Intrinsics.areEqual("CoolApk","Ali")) {
                        channel=Channel.Ali;
                    } else {
                        if(Intrinsics.areEqual("CoolApk","QQ")) {
                            channel=Channel.QQ;
                        } else {
                            if(Intrinsics.areEqual("CoolApk","Huawei")) {
                                channel=Channel.Huawei;
                            } else {
                                if(Intrinsics.areEqual("CoolApk","360")) {
                                    channel=Channel.Qihoo;
                                } else {
                                    if(Intrinsics.areEqual("CoolApk","OPPO")) {
                                        channel=Channel.OPPO;
                                    } else {
                                        if(Intrinsics.areEqual("CoolApk","vivo")) {
                                            channel=Channel.Vivo;
                                        } else {
                                            channel=Channel.CoolApk;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return channel;
    }

    /**
     * Each is* check compares the fixed literal with a different name. As written, every one of
     * them returns false.
     */
    public static final boolean isAli() {
        return Intrinsics.areEqual("CoolApk","Ali");
    }

    public static final boolean isGooglePlay() {
        return Intrinsics.areEqual("CoolApk","GooglePlay");
    }

    public static final boolean isHuawei() {
        return Intrinsics.areEqual("CoolApk","Huawei");
    }

    public final boolean isSpecialChannel() {
        // This ORs five of the is* checks, and not every name that getChannel knows has one here.
        // With the current literal, all five are false, so the result is false.
        return isHuawei()||isQq()||isAli()||isGooglePlay()||isOppo();
    }

    public static final boolean isOppo() {
        return Intrinsics.areEqual("CoolApk","OPPO");
    }

    public static final boolean isQq() {
        return Intrinsics.areEqual("CoolApk","QQ");
    }
}
