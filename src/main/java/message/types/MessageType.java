/*
 * Annotation grouping message type strings for system messages, likes, applies and follows. The
 * nested MessageTypes holds the constants, and the annotation's fields alias them along with its
 * single INSTANCE.
 */
package message.types;

import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;


/**
 * Retention is SOURCE in both Java and Kotlin form, so the annotation is not kept in compiled
 * classes.
 */
@Retention(RetentionPolicy.SOURCE)
@kotlin.annotation.Retention(AnnotationRetention.SOURCE)
public @interface MessageType {
    final class MessageTypes {
        @NonNull
        public static final String SYS_MSG = "sys_msg";     //系统消息
        @NonNull
        public static final String RECEIVED_LIKES = "received_likes";
        @NonNull
        public static final String MSG_APPLY = "msg_apply";
        @NonNull
        public static final String MSG_FOLLOW = "msg_follow";
        public static final MessageTypes INSTANCE = new MessageTypes();
    }
    @NonNull
    String sysMsg = MessageTypes.SYS_MSG;
    @NonNull
    String receivedLikes = MessageTypes.RECEIVED_LIKES;
    @NonNull
    String msgApply = MessageTypes.MSG_APPLY;
    @NonNull
    String msgFollow = MessageTypes.MSG_FOLLOW;
    @NonNull
    MessageTypes types = MessageTypes.INSTANCE;
}
