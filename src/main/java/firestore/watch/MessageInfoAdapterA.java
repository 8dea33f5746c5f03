/*
 * Extends H_2, passing its K_2 argument straight to H_2's constructor.
 */
package firestore.watch;

import com.google.protobuf.H_2;
import com.google.protobuf.K_2;

public final class MessageInfoAdapterA extends H_2 {
    public MessageInfoAdapterA(K_2 placeholder) {
        super(placeholder);
    }
}
