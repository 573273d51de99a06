// Stand-in for RongCloud's VoiceMessage (io.rong.message): a voice clip.
package io.rong.message;

public class VoiceMessage extends MediaMessageContent {
}
