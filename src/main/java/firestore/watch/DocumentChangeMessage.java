/*
 * Defines a protobuf message carrying a document string, a read time of type O0_2 and removed
 * target ids of type S, at field numbers 1, 4 and 6. The protobuf runtime drives the class through
 * j(), which builds instances and DocumentChangeMessageBuilder objects, supplies the field-name
 * schema and hands out one shared, lazily built parser. Every branch that needs a prototype uses
 * DEFAULT_INSTANCE, which the static block sets up when the class loads.
 */
package firestore.watch;

import builders.DocumentChangeMessageBuilder;
import com.google.protobuf.J_2;
import com.google.protobuf.K_2;
import com.google.protobuf.O0_2;
import com.google.protobuf.S;

public final class DocumentChangeMessage extends K_2 {
    private static final DocumentChangeMessage DEFAULT_INSTANCE;
    public static final int DOCUMENT_FIELD_NUMBER = 1;
    /**
     * Volatile so that the double-checked locking in j() publishes a fully built parser to other
     * threads.
     */
    private static volatile com.google.protobuf.v0_2 PARSER = null;
    public static final int READ_TIME_FIELD_NUMBER = 4;
    public static final int REMOVED_TARGET_IDS_FIELD_NUMBER = 6;
    private int bitField0_;
    private O0_2 readTime_;
    private S removedTargetIds_;
    private int removedTargetIdsMemoizedSerializedSize;
    private String document_ = "";
    public DocumentChangeMessage() {
        com.google.protobuf.O_2 emptyList = com.google.protobuf.O_2.d;
        this.removedTargetIds_ = emptyList;
        this.removedTargetIdsMemoizedSerializedSize = -1;
    }

    public static DocumentChangeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Protobuf runtime dispatch: instances, builder, schema info and parser.
    @Override
    public final Object j(J_2 method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DocumentChangeMessage();
            case NEW_BUILDER:
                return new DocumentChangeMessageBuilder(DEFAULT_INSTANCE);
            case BUILD_MESSAGE_INFO:
                // Names must match the field declarations exactly, with bitField0_ first and the
                // rest in field-number order 1, 4, 6, since the runtime binds fields by these
                // names.
                Object[] objArr = {"bitField0_", "document_", "readTime_", "removedTargetIds_"};
                DocumentChangeMessage documentChangeMessage = DEFAULT_INSTANCE;
                return new com.google.protobuf.A0_2(documentChangeMessage, "", objArr);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                com.google.protobuf.v0_2 parser = PARSER;
                // The first check skips the lock once the parser exists; the second, under the
                // class lock, stops two racing threads from each building one.
                if (parser == null) {
                    synchronized (DocumentChangeMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.I_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Answers 1 on every call and ignores SET, so no initialization state is kept per
                // instance.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getDocument() {
        return this.document_;
    }

    public final O0_2 getReadTime() {
        O0_2 readTime = this.readTime_;
        // Returns O0_2.x() instead of null when the field was never set.
        return readTime == null ? O0_2.x() : readTime;
    }

    public final S getRemovedTargetIdsList() {
        return this.removedTargetIds_;
    }

    static {
        // DEFAULT_INSTANCE is assigned before being passed to K_2.t, so j() never hands out null
        // as the prototype.
        DocumentChangeMessage documentChangeMessage = new DocumentChangeMessage();
        DEFAULT_INSTANCE = documentChangeMessage;
        K_2.t(DocumentChangeMessage.class, documentChangeMessage);
    }
}
