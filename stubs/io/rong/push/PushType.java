// Stand-in for RongCloud push's PushType (io.rong.push): the phone maker's push channel.
package io.rong.push;

public enum PushType {
    XIAOMI, MEIZU
}
