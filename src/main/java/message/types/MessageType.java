package message.types;

import nullability.NonNull2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.annotation.AnnotationRetention;

import meta.KotlinRetention;

/**
 * Source retention means this annotation never reaches class files. The String members are
 * compile-time constants and are inlined at use sites.
 */
@Retention(RetentionPolicy.SOURCE)
@KotlinRetention(AnnotationRetention.SOURCE)
public @interface MessageType {
    /**
     * Holds the values behind the interface constants, which read the same strings as the class
     * fields.
     */
    final class MessageTypes {
        @NonNull2
        public static final String SYS_MSG = "sys_msg";     //系统消息
        @NonNull2
        public static final String RECEIVED_LIKES = "received_likes";
        @NonNull2
        public static final String MSG_APPLY = "msg_apply";
        @NonNull2
        public static final String MSG_FOLLOW = "msg_follow";
        public static final MessageTypes INSTANCE = new MessageTypes();
    }
    @NonNull2
    String sysMsg = MessageTypes.SYS_MSG;
    @NonNull2
    String receivedLikes = MessageTypes.RECEIVED_LIKES;
    @NonNull2
    String msgApply = MessageTypes.MSG_APPLY;
    @NonNull2
    String msgFollow = MessageTypes.MSG_FOLLOW;
    @NonNull2
    MessageTypes types = MessageTypes.INSTANCE;
}
