package unnamed

/** The store a build is published to (ChannelHelper.getChannel). */
enum class Channel { GooglePlay, CoolApk, Xiaomi, Ali, QQ, Huawei, Qihoo, OPPO, Vivo }
