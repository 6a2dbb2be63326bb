/*
 * Configures TLS sockets through Conscrypt. When the socket is a Conscrypt socket, it turns on
 * session tickets and sets the application protocol names from the li1 list, and later reads back
 * the protocol the handshake chose. Every socket method checks Conscrypt.isConscrypt first, so
 * other sockets are left as they are and yield null.
 */
package unnamed

import javax.net.ssl.SSLSocket
import org.conscrypt.Conscrypt

/** 使用 Conscrypt 进行 TLS 扩展处理的实现 */
internal class ConscryptAdapter : n22 {
  
  // 判断底层SSLSocket是否是Conscrypt socket
  override fun a(sslSocket: SSLSocket): Boolean =
          Conscrypt.isConscrypt(sslSocket)

  // 当前环境是否支持 Conscrypt
  override fun b() = yq.f.c()
  
  // 配置相关参数
  override fun d(
    sslSocket: SSLSocket,
    hostname: String?,
    protocols: List<li1>
  ) {
    if (a(sslSocket)) {
      // 启动TLS的session ticket
      Conscrypt.setUseSessionTickets(sslSocket, true)

      // 协议名转为数组
      val names = bd1.c.b(protocols).toTypedArray()
      // 设置协议
      Conscrypt.setApplicationProtocols(sslSocket, names)
    }
  }
  
  // 获取选择的协议
  override fun c(sslSocket: SSLSocket): String? =
          if (a(sslSocket)) {
    Conscrypt.getApplicationProtocol(sslSocket)
  } else {
    null
  }
    
  companion object {
    /**
     * The factory matches only when both yq.f.c() and the Conscrypt socket check hold, and each
     * match builds a fresh adapter, which keeps no state.
     */
    val factory: qx.a = object : qx.a {
      // 支持 Conscrypt 且为 Conscrypt socket 时匹配
      override fun a(sslSocket: SSLSocket): Boolean {
        return yq.f.c() && Conscrypt.isConscrypt(sslSocket)
      }
      
      // 返回新的适配器实例
      override fun b(sslSocket: SSLSocket): n22 = ConscryptAdapter()
    }
  }
}
